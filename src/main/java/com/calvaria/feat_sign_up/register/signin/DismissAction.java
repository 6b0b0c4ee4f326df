/*
 * Carries a successful login back to the host through RegisterCallbacks.onAuthenticated. invoke
 * runs the notification and then returns Unit.
 */
package com.calvaria.feat_sign_up.register.signin;

import com.calvaria.feat_sign_up.register.RegisterCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback passed to login; it tells the host that sign-in succeeded.
 */
final class DismissAction extends Lambda implements Function0 {
  final SignInFragment fragment;

  DismissAction(SignInFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final void notifyAuthenticated() {
    Object activity = fragment.getActivity();
    Object callbacks = null;
    // The activity is looked up at call time. A null activity or one not implementing
    // RegisterCallbacks fails this test, and the success is silently dropped.
    if(activity instanceof RegisterCallbacks) {
      callbacks = activity;
    }
    if(callbacks != null) {
      ((RegisterCallbacks)callbacks).onAuthenticated(false, false);
    }
  }

  @Override
  public Object invoke() {
    this.notifyAuthenticated();
    return Unit.INSTANCE;
  }
}
