/*
 * Default unsaved-changes callback for BaseEditFragment; it accepts the flag and ignores it.
 */
package com.calvaria.feat_member_profile_edition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpUnsavedChanges extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpUnsavedChanges INSTANCE = new NoOpUnsavedChanges();

    NoOpUnsavedChanges() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean hasUnsavedChanges) {
        // Passing the Boolean to a primitive parameter unboxes it, so a null flag throws
        // NullPointerException.
        doNothing(hasUnsavedChanges);
        return Unit.INSTANCE;
    }

    public final void doNothing(boolean unused) {
    }
}
