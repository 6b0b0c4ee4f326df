/*
 * Sets the view-model factory field on a LanguagesFragment from outside the fragment, for the
 * component's injection.
 */
package com.calvaria.feat_member_registration_funnel.languages;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentInjector {
  public static void setViewModelFactory(LanguagesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
