/*
 * Sets ShareJobDialogFragment's view-model factory, which its getter requires before first use.
 */
package com.calvaria.feat_share_job;

public final class ShareJobDialogFragmentInjector {
  public static void setViewModelFactory(ShareJobDialogFragment instance,
      ShareJobViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
