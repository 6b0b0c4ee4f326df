/*
 * A Kotlin zero-argument function whose call does nothing and returns Unit; its one shared
 * instance is the eligibility dialog's default confirm action.
 */
package com.calvaria.feat_job_page.eligibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction NoOpAction = new NoOpAction();

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }

    public final void perform() {
    }
}
