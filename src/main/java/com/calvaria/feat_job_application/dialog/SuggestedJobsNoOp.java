/*
 * Shared stateless default for SuggestedJobsDialog's checkSuggestedJobs; invoking it does nothing
 * and returns Unit, so accept needs no null check.
 */
package com.calvaria.feat_job_application.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SuggestedJobsNoOp extends Lambda implements Function0 {
    public static final SuggestedJobsNoOp INSTANCE = new SuggestedJobsNoOp();

    SuggestedJobsNoOp() {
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
