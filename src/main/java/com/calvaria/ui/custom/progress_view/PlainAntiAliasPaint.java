/*
 * Shared factory that returns a new anti-aliased Paint on each invoke, with no colour or style
 * set, so Paint's defaults apply.
 */
package com.calvaria.ui.custom.progress_view;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlainAntiAliasPaint extends Lambda<Paint> implements Function0<Paint> {
    public static final PlainAntiAliasPaint instance = new PlainAntiAliasPaint();

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }

    PlainAntiAliasPaint() {
        super(0);
    }
}
