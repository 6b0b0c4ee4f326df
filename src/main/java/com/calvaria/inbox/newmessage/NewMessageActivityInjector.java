/*
 * Static helpers that each assign one dependency (the permissions manager, the toast factory or
 * the view model factory) straight into the matching field of a NewMessageActivity.
 */
package com.calvaria.inbox.newmessage;

import com.calvaria.base.ViewModelFactory;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

public final class NewMessageActivityInjector {
  public static void injectPermissionsManager(NewMessageActivity target, PermissionsManager permissionsManager) {
    target.permissionsManager = permissionsManager;
  }

  public static void injectToaster(NewMessageActivity target, ToastFactory toaster) {
    target.toaster = toaster;
  }

  public static void injectViewModelFactory(NewMessageActivity target, ViewModelFactory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
