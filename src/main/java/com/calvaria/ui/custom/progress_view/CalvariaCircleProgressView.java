/*
 * Draws a ring progress indicator: a full circle in the background colour and, over it, an arc in
 * the progress colour. The arc starts at twelve o'clock and sweeps clockwise by completion times
 * 3.6 degrees. The constructor reads both colours from styled attributes, with fallbacks. Both
 * paints are built lazily on first draw, so they use those resolved colours. setCompletion stores
 * the value and invalidates to trigger a redraw.
 */
package com.calvaria.ui.custom.progress_view;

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
import com.calvaria.utils.DisplayUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CalvariaCircleProgressView extends View {

    //region Fields
    //================================================================================

    private final float strokeWidth = DisplayUtils.INSTANCE.dpToPx(getContext(), 12f);
    private int backgroundColorRes;
    private int progressColorRes;
    /**
     * Lazy because field initializers run before the constructor body; built eagerly, this paint
     * would read backgroundColorRes while it is still 0.
     */
    private final Lazy backgroundPaint = LazyKt.lazy(() -> {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        return paint;
    });
    /**
     * Same stroke width as the background so the arc lies exactly on the ring; round caps round
     * off both ends of the arc.
     */
    private final Lazy progressPaint = LazyKt.lazy(() -> {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), progressColorRes));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        return paint;
    });
    /**
     * Reset on every draw rather than allocated inside onDraw.
     */
    private RectF arcBounds = new RectF();
    /**
     * Percentage: 100 gives a 360-degree sweep, 0 draws no arc.
     */
    private float completion = 0;

    //endregion

    //region Constructor
    //================================================================================

    public CalvariaCircleProgressView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalvariaCircleProgressView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.y0);
        backgroundColorRes = a.getResourceId(StyleableIds.z0, 0);
        // getResourceId returns the default 0 when the attribute is absent, so 0 means fall back
        // to colour o.
        if (backgroundColorRes == 0) {
            backgroundColorRes = ColorIds.o;
        }
        progressColorRes = a.getResourceId(StyleableIds.A0, 0);
        if (progressColorRes == 0) {
            progressColorRes = ColorIds.p;
        }
        // The values are already copied into fields, so the TypedArray can be returned to the
        // pool.
        a.recycle();
    }

    //endregion

    //region Properties
    //================================================================================

    private Paint getBackgroundPaint() {
        return (Paint) backgroundPaint.getValue();
    }

    private Paint getProgressPaint() {
        return (Paint) progressPaint.getValue();
    }

    //endregion

    //region Events
    //================================================================================

    @Override
    protected void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the stroke because a stroke is centred on its path; with width 200 and a
        // 24 px stroke, the arc spans 12 to 188 and stays inside the view.
        arcBounds.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        if (canvas != null) {
            // The radius uses the width only, so the circle matches the arc bounds only when the
            // view is square.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    (getWidth() - strokeWidth) / 2f, getBackgroundPaint());
        }
        if (canvas != null) {
            // -90 degrees is twelve o'clock; completion 25 gives a 90-degree clockwise sweep, and
            // the value is not clamped here.
            canvas.drawArc(arcBounds, -90, completion * 3.6f, false, getProgressPaint());
        }
    }

    //endregion

    //region Public methods
    //================================================================================

    public void setCompletion(float completion) {
        this.completion = completion;
        // invalidate schedules onDraw, which reads the new completion.
        invalidate();
    }

    //endregion
}
