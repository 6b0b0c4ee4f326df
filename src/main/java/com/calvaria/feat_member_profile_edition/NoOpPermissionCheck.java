/*
 * Singleton two-argument function used as BaseEditFragment's default single-permission check. It
 * never runs the given callback, so code waiting on a granted permission does nothing until
 * setCheckPermission installs a real check.
 */
package com.calvaria.feat_member_profile_edition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpPermissionCheck extends Lambda<Unit> implements Function2<String, Function0<Unit>, Unit> {
    public static final NoOpPermissionCheck INSTANCE = new NoOpPermissionCheck();

    NoOpPermissionCheck() {
        super(2);
    }

    @Override
    public Unit invoke(String permission, Function0<Unit> callback) {
        doNothing(permission, callback);
        return Unit.INSTANCE;
    }

    public final void doNothing(String permission, Function0<Unit> callback) {
        // Null arguments still throw, even though nothing else happens.
        Intrinsics.checkNotNullParameter(permission, "$noName_0");
        Intrinsics.checkNotNullParameter(callback, "$noName_1");
    }
}
