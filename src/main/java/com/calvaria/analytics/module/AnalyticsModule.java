/*
 * Supplies the AnalyticsLogger binding: the method checks the context, then returns an
 * AnalyticsTracker built around it.
 */
package com.calvaria.analytics.module;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsModule {

    @NotNull
    public final AnalyticsLogger provideAnalytics(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new tracker is built on every call, so callers never share one through this method.
        return new AnalyticsTracker(context);
    }
}
