package com.calvaria.feat_sign_up.register.signin;

import com.calvaria.feat_sign_up.register.RegisterCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback passed to login; it clears the host's loading state.
 */
final class DismissAction extends Lambda implements Function0 {
  final SignInFragment fragment;

  DismissAction(SignInFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  public final void onDismissed() {
    // Does nothing when the fragment is detached or the host is not a RegisterCallbacks.
    Object obj1 = fragment.getActivity();
    Object obj = null;
    if(obj1 instanceof RegisterCallbacks) {
      obj = obj1;
    }
    if(((RegisterCallbacks)obj) != null) {
      ((RegisterCallbacks)obj).setLoading(false, false);
    }
  }

  @Override
  public Object invoke() {
    this.onDismissed();
    return Unit.INSTANCE;
  }
}
