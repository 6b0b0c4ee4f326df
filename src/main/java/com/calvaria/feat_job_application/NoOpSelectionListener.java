/*
 * Shared one-argument Kotlin function for the attachments adapter: invoke unboxes the count to an
 * int and returns Unit with no other effect.
 */
package com.calvaria.feat_job_application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Selection callback that ignores changes.
final class NoOpSelectionListener extends Lambda implements Function1 {
    public static final NoOpSelectionListener INSTANCE;

    NoOpSelectionListener() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int count) {
    }

    static {
        // Built once when the class loads.
        INSTANCE = new NoOpSelectionListener();
    }
}
