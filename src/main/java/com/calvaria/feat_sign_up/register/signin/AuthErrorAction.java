/*
 * Adapts a login failure to the host activity. When invoked with an AuthFailureReason, it forwards
 * that reason to RegisterCallbacks.onSignUpError on the fragment's current activity.
 */
package com.calvaria.feat_sign_up.register.signin;

import com.calvaria.feat_sign_up.register.RegisterCallbacks;
import com.calvaria.lib_network_auth.AuthService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AuthErrorAction extends Lambda implements Function1 {
  final SignInFragment fragment;

  AuthErrorAction(SignInFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  public final void onAuthError(AuthService.AuthFailureReason it) {
    Intrinsics.checkNotNullParameter(it, "it");
    Object activity = fragment.getActivity();
    Object callbacks = null;
    // A detached fragment gives a null activity, which fails this test, as does a host that lacks
    // RegisterCallbacks; either way the error is dropped.
    if(activity instanceof RegisterCallbacks) {
      callbacks = activity;
    }
    if(callbacks != null) {
      ((RegisterCallbacks)callbacks).onSignUpError(it);
    }
  }

  @Override
  public Object invoke(Object reason) {
    AuthErrorAction.this.onAuthError(((AuthService.AuthFailureReason)reason));
    return Unit.INSTANCE;
  }
}
