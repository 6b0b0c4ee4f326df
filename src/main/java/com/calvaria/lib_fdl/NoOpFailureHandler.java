/*
 * A single shared Function1 that DynamicLinks.DefaultImpls substitutes for an omitted failure
 * callback. Its invoke passes the error to the empty handleError and returns Unit.
 */
package com.calvaria.lib_fdl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default failure callback that ignores the error.
final class NoOpFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public static final NoOpFailureHandler instance = new NoOpFailureHandler();

  NoOpFailureHandler() {
    super(1);
  }

  public final void handleError(Throwable error) {
  }

  @Override
  public Unit invoke(Throwable error) {
    handleError(error);
    return Unit.INSTANCE;
  }
}
