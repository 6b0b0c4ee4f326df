/*
 * A shared no-op Function0 that does nothing and returns Unit. AdviceAdapter uses it as the retry
 * action when the default-argument constructor leaves one out.
 */
package com.calvaria.feat_advice.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
