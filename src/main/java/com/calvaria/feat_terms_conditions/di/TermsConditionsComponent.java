/*
 * Declares how the terms-and-conditions component is assembled: a builder that takes a context and
 * a core component. It also declares the two injection entry points, one for the dialog and one
 * for the activity.
 */
package com.calvaria.feat_terms_conditions.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_terms_conditions.TermsConditionsActivity;
import com.calvaria.feat_terms_conditions.TermsConditionsDialog;

public interface TermsConditionsComponent {

  interface Builder {
    Builder context(Context context);

    Builder coreComponent(CoreComponent coreComponent);

    TermsConditionsComponent build();
  }

  void injectFragment(TermsConditionsDialog dialog);

  void inject(TermsConditionsActivity termsConditionsActivity);
}
