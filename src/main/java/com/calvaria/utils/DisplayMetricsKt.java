/*
 * Converts a density-independent length to whole pixels for the given display metrics, using the
 * platform conversion and dropping the fraction; for example 10 dp at density 2.75 gives 27 px.
 */
package com.calvaria.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayMetricsKt {
    public static final int dpToPx(final DisplayMetrics displayMetrics, final float dp) {
        Intrinsics.checkNotNullParameter(displayMetrics, "<this>");
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
        );
    }
}
