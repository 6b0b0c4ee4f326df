/*
 * Builds the user-id listener by wrapping the Braze SDK instance for the given context in a new
 * BrazeUserIdSetter.
 */
package com.calvaria.core.di.module;

import android.content.Context;

import com.braze.Braze;
import com.calvaria.lib_braze.BrazeUserIdSetter;
import com.calvaria.lib_braze.UserIdListener;

public final class BrazeModule {
    public final UserIdListener provideBrazeTracker(Context context) {
        BrazeUserIdSetter brazeUserIdSetter = new BrazeUserIdSetter(Braze.getInstance(context));
        return brazeUserIdSetter;
    }
}
