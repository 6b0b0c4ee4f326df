/*
 * Builds an anti-aliased Paint in the owner's background colour, read through
 * CalvariaProgressView.getBackgroundColorRes. The colour is resolved against the owner's context
 * when invoke runs, so the owner must hold that resource by then.
 */
package com.calvaria.ui.custom.progress_view;

import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProgressPaint extends Lambda<Paint> implements Function0<Paint> {
    final CalvariaProgressView owner;

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(owner.getContext(), CalvariaProgressView.getBackgroundColorRes(owner)));
        paint.setAntiAlias(true);

        return paint;
    }

    ProgressPaint(CalvariaProgressView owner) {
        super(0);
        this.owner = owner;
    }
}
