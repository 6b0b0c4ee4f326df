/*
 * Draws a pie of completion percent that starts at 12 o'clock and runs clockwise. The filled wedge
 * uses the status color DrawableBitmaps gives for that value, and the remaining wedge uses
 * ColorIds.r. The value comes from a styleable attribute (default 0), and setCompletion replaces
 * it and invalidates so the view redraws.
 */
package com.calvaria.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calvaria.ui.ColorIds;
import com.calvaria.ui.StyleableIds;
import com.calvaria.ui.DrawableBitmaps;

public final class CompletionBackgroundRingView extends View {

    private final Paint backgroundPaint;
    private final Paint progressPaint;
    private int completion;
    private final RectF bounds = new RectF(); // reuse

    public CompletionBackgroundRingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletionBackgroundRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), ColorIds.r));
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.L);

        completion = ta.getInt(StyleableIds.M, 0);

        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The color is looked up on every draw so it follows the current completion.
        progressPaint.setColor(DrawableBitmaps.INSTANCE.getStatusColor(getContext(), completion));

        // Bounds span the whole view, so a non-square view gives an elliptical pie.
        bounds.set(0, 0, getWidth(), getHeight());

        float sweep = completion * 360f / 100;

        if (canvas != null) {
            canvas.drawArc(bounds, -90f, sweep, true, progressPaint);
        }

        // Example: completion 25 gives a 90° wedge from -90°, and the rest starts at 0° and sweeps
        // 270°. Values are not clamped: 120 gives sweeps of 432° and -72°.
        float remainingStart = completion * 360f / 100 - 90;
        float remainingSweep = 360f * (100 - completion) / 100;

        if (canvas != null) {
            canvas.drawArc(bounds, remainingStart, remainingSweep, true, backgroundPaint);
        }
    }

    public final void setCompletion(int completion) {
        this.completion = completion;
        invalidate();
    }
}
