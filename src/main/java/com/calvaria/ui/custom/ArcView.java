/*
 * Draws a filled circular cap in color ColorIds.n. The cap's chord runs along the view's top edge
 * and its lowest point touches the bottom edge. onSizeChanged clears radius, recomputes the circle
 * and installs an oval outline that shares the arcBounds rectangle. onDraw recomputes only while
 * radius is still zero, then fills the lower half of that circle.
 */
package com.calvaria.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;

import com.calvaria.ui.ColorIds;

public final class ArcView extends View {

    private final RectF arcBounds = new RectF();
    private final Paint arcPaint;
    private final PointF center = new PointF();
    private float radius;

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arcPaint = new Paint();
        arcPaint.setColor(ContextCompat.getColor(getContext(), ColorIds.n));
        arcPaint.setAntiAlias(true);
    }

    private void updateArcGeometry() {
        // Geometry is computed while radius is zero; a size change resets radius so it is
        // recomputed. A zero height before layout would divide by zero.
        if (radius == 0f) {
            float chordLength = getWidth();

            // Circle whose chord spans the view width, with the view height as the arc's depth
            radius = (float) (getHeight() / 2f + (chordLength * chordLength) / (8f * getHeight()));

            // Example: width 200 and height 50 give radius 25 + 40000/400 = 125 and center (100,
            // -75), so the circle's bottom touches y = 50 and at y = 0 its width is 2·√(125² −
            // 75²) = 200.
            center.x = getWidth() / 2f;
            center.y = getHeight() - radius;

            arcBounds.set(
                    center.x - radius,
                    center.y - radius,
                    center.x + radius,
                    center.y + radius
            );
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateArcGeometry();

        if (canvas != null) {
            // Angles run clockwise from 3 o'clock, so 0 to 180 covers the lower half, and
            // useCenter closes it through the center into a filled half-disc.
            canvas.drawArc(arcBounds, 0f, 180f, true, arcPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        radius = 0f;
        updateArcGeometry();

        setOutlineProvider(new OvalOutlineProvider(arcBounds));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static final class OvalOutlineProvider extends ViewOutlineProvider {
        private RectF bounds;

        public OvalOutlineProvider(RectF rectF) {
            super();
            // Keeps the very RectF passed in, so later geometry updates show in the outline.
            this.bounds = rectF;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // The int casts truncate, and the outline covers the whole circle, not only the drawn
            // half.
            outline.setOval(
                    (int) bounds.left,
                    (int) bounds.top,
                    (int) bounds.right,
                    (int) bounds.bottom
            );
        }
    }
}
