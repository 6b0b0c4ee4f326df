/*
 * Zero-argument Kotlin function whose invoke runs the empty perform and returns Unit; the dialog
 * starts with it as its deactivate callback.
 */
package com.calvaria.settings.notifications.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// No-op default for the deactivate callback.
final class DefaultDeactivateAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * One shared instance, which holds no state.
     */
    public static final DefaultDeactivateAction INSTANCE = new DefaultDeactivateAction();

    DefaultDeactivateAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
