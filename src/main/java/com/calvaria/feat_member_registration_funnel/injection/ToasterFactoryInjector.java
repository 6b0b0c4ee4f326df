/*
 * Static setters that store a ToastFactory and a ViewModelProvider.Factory in a
 * PersonalInformationFragment; the toaster goes into its formatter field, and both must be set
 * before the fragment reads them.
 */
package com.calvaria.feat_member_registration_funnel.injection;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.utils.toast.ToastFactory;

public final class ToasterFactoryInjector {
   public static final void injectToaster(PersonalInformationFragment receiver, ToastFactory toaster) {
      receiver.formatter = toaster;
   }

   public static final void injectViewModelFactory(
      PersonalInformationFragment receiver,
      ViewModelProvider.Factory viewModelFactory
   ) {
      receiver.viewModelFactory = viewModelFactory;
   }
}
