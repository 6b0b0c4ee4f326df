/*
 * Adapts the pendingLink subject's events to the two callbacks given to resolveIntent: each
 * emitted Uri goes to success and an error goes to failure, while completion and subscription are
 * ignored.
 */
package com.calvaria.lib_fdl;

import android.net.Uri;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingLinkListener implements Observer<Uri> {
  final Function1<Throwable, Unit> failure;
  final Function1<Uri, Unit> success;

  PendingLinkListener(Function1<? super Uri, Unit> success, Function1<? super Throwable, Unit> failure) {
    // These unchecked casts hold because this class only ever passes a Uri to success and a
    // Throwable to failure.
    this.success = (Function1<Uri, Unit>) success;
    this.failure = (Function1<Throwable, Unit>) failure;
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    Intrinsics.checkNotNullParameter(disposable, "d");
  }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");
    failure.invoke(e);
  }

  @Override
  public void onNext(Uri t) {
    Intrinsics.checkNotNullParameter(t, "t");
    success.invoke(t);
  }
}
