/*
 * Shared stateless default for ApplyPromptDialog.onConfirm; invoking it does nothing and returns
 * Unit, so the dismiss choice can call it without a check.
 */
package com.calvaria.feat_job_application.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplyPromptNoOp extends Lambda implements Function0 {
    public static final ApplyPromptNoOp INSTANCE = new ApplyPromptNoOp();

    ApplyPromptNoOp() {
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
