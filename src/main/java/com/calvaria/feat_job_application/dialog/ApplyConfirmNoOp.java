/*
 * Shared stateless default for ApplyConfirmDialog.onConfirm: invoking it does nothing and returns
 * Unit, so the dismiss path needs no null check.
 */
package com.calvaria.feat_job_application.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplyConfirmNoOp extends Lambda implements Function0 {
    public static final ApplyConfirmNoOp INSTANCE = new ApplyConfirmNoOp();

    ApplyConfirmNoOp() {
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
