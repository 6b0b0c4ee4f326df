/*
 * Shared stateless default for ApplicationStoryFragment.onSuccess; it does nothing and returns
 * Unit, so DismissAndSucceed can always call onSuccess.
 */
package com.calvaria.feat_job_application.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StoryNoOp extends Lambda implements Function0 {
    public static final StoryNoOp INSTANCE = new StoryNoOp();

    StoryNoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
