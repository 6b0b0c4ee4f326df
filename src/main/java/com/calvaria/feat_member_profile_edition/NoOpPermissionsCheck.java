/*
 * Default for BaseEditFragment's multi-permission check. It takes a permission list and a callback
 * and returns Unit without running the callback, so gated work is skipped until
 * setCheckPermissions installs a real one.
 */
package com.calvaria.feat_member_profile_edition;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpPermissionsCheck extends Lambda<Unit> implements Function2<List<String>, Function0<Unit>, Unit> {
    public static final NoOpPermissionsCheck INSTANCE = new NoOpPermissionsCheck();

    NoOpPermissionsCheck() {
        super(2);
    }

    @Override
    public Unit invoke(List<String> permissions, Function0<Unit> callback) {
        doNothing(permissions, callback);
        return Unit.INSTANCE;
    }

    public final void doNothing(List<String> permissions, Function0<Unit> callback) {
        // A null list or a null callback is rejected with an exception.
        Intrinsics.checkNotNullParameter(permissions, "$noName_0");
        Intrinsics.checkNotNullParameter(callback, "$noName_1");
    }
}
