/*
 * Factory that builds a new anti-aliased Paint in colour r for a gradual progress view. The colour
 * is resolved through the owner's context at the moment invoke runs.
 */
package com.calvaria.ui.custom.progress_view;

import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.calvaria.ui.ColorIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GradualBackgroundPaint extends Lambda<Paint> implements Function0<Paint> {
    final CalvariaGradualProgressView owner;

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(owner.getContext(), ColorIds.r));
        paint.setAntiAlias(true);
        return paint;
    }

    GradualBackgroundPaint(CalvariaGradualProgressView owner) {
        super(0);
        this.owner = owner;
    }
}
