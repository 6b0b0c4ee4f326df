package com.calvaria.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calvaria.ui.ColorIds;

/**
 * A row of page dots, centred in the view; the dot at the selection is drawn in the active colour.
 */
public final class DotsView extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numberOfDots;
    private int selection;

    public DotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activePaint.setColor(ContextCompat.getColor(context, ColorIds.progressActive));
        inactivePaint.setColor(ContextCompat.getColor(context, ColorIds.progressInactive));
    }

    public final int getNumberOfDots() {
        return numberOfDots;
    }

    public final void setNumberOfDots(int numberOfDots) {
        this.numberOfDots = numberOfDots;
        invalidate();
    }

    public final int getSelection() {
        return selection;
    }

    public final void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (numberOfDots <= 0) {
            return;
        }
        // Each dot takes a cell as wide as the view is tall; the radius leaves a gap between dots.
        float cell = getHeight();
        float radius = cell / 4f;
        float start = (getWidth() - cell * numberOfDots) / 2f;
        for (int i = 0; i < numberOfDots; i++) {
            canvas.drawCircle(start + cell * i + cell / 2f, cell / 2f, radius, i == selection ? activePaint : inactivePaint);
        }
    }
}
