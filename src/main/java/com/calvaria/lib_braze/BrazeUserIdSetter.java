/*
 * Reports the user to Braze by passing the numeric id to changeUser as a decimal string.
 */
package com.calvaria.lib_braze;

import com.braze.Braze;

import kotlin.jvm.internal.Intrinsics;
public final class BrazeUserIdSetter implements UserIdListener {
    private final Braze braze;

    public BrazeUserIdSetter(Braze braze) {
        Intrinsics.checkNotNullParameter(braze, "braze");
        this.braze = braze;
    }

    @Override
    public void setUserId(long userId) {
        // For example, id 42 is sent as "42".
        braze.changeUser(String.valueOf(userId));
    }
}
