package com.calvaria.inbox.newmessage;

import com.calvaria.base.ViewModelFactory;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Assigns dependencies straight into the activity's fields; each method sets exactly one field.
 */
public final class NewMessageActivityInjector {
  public static void injectHelper(NewMessageActivity target, PermissionsManager helper) {
    target.permissionsManager = helper;
  }

  public static void injectFileHelper(NewMessageActivity target, ToastFactory helper) {
    target.toaster = helper;
  }

  public static void injectBaseHelper(NewMessageActivity target, ViewModelFactory helper) {
    target.viewModelFactory = helper;
  }
}
