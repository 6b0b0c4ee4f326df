/*
 * Adapts a one-argument Kotlin callback that receives a boxed number: the generic invoke unboxes
 * it to an int, forwards it to the wrapped callback and returns Unit.
 */
package com.calvaria.feat_job_searches;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class JobAlertCountCallback extends Lambda implements Function1 {
   final Function1 callback;

   @Override
   public Object invoke(Object count) {
      this.invoke(((Number)count).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int count) {
      this.callback.invoke(count);
   }

   JobAlertCountCallback(Function1 callback) {
      super(1);
      this.callback = callback;
   }
}
