/*
 * Provides a shared zero-argument callback that does nothing and returns Unit, so a dialog without
 * its own close callback can still invoke one without a null check.
 */
package com.calvaria.feat_password_recovery.recover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Close callback that does nothing, used until one is set.
 */
final class DefaultOnCloseCallback extends Lambda<Unit> implements Function0<Unit> {
  public static final DefaultOnCloseCallback INSTANCE = new DefaultOnCloseCallback();

  DefaultOnCloseCallback() {
    super(0);
  }

  public final void doNothing() {
  }

  @Override
  public Unit invoke() {
    doNothing();
    return Unit.INSTANCE;
  }
}
