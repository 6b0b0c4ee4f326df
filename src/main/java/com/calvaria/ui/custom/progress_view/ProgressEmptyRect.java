/*
 * No-argument function that returns a new zero-sized RectF on each invoke, usable as a lazy
 * initializer for bounds that are filled in later.
 */
package com.calvaria.ui.custom.progress_view;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProgressEmptyRect extends Lambda<RectF> implements Function0<RectF> {
    public static final ProgressEmptyRect instance = new ProgressEmptyRect();

    @Override
    public final RectF invoke() {
        return new RectF(0f, 0f, 0f, 0f);
    }

    ProgressEmptyRect() {
        super(0);
    }
}
