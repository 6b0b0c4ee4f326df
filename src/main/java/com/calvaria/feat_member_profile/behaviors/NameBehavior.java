/*
 * Moves and shrinks the name TextView as an AppBarLayout collapses, using the same collapse
 * fraction as the avatar but with cubic scaling and linear movement. The first change measures the
 * text with a Paint set to the name font at 24sp. That same first change fixes the start and end
 * positions and the minimum scale, which later changes reuse once startX is nonzero.
 */
package com.calvaria.feat_member_profile.behaviors;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.calvaria.feat_member_profile.R;
import com.calvaria.utils.DisplayUtils;

public final class NameBehavior extends CoordinatorLayout.Behavior<TextView> {

    private float startX, startY, endX, endY;
    private float minScale;
    private float textWidth;
    private final Context context;
    private final Paint paint;

    public NameBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        paint = new Paint();
        // The Paint mirrors the name's font and 24sp size so that measureText yields the width
        // used for centring.
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.name_font));
        paint.setTextSize(DisplayUtils.INSTANCE.spToPx(context, 24.f));
    }

    private float scaleFor(float percentage) {
        float maxScale = 1f;
        // Cubic curve from 1 down to minScale, which is 18sp over 24sp, or 0.75; fraction 0.5
        // gives 0.125 * 0.25 + 0.75, about 0.78.
        return (float) Math.pow(1 - percentage, 3) * (maxScale - minScale) + minScale;
    }

    private void initLayout(TextView view) {
        // The text is measured only on the first change, so the width and centring come from
        // whatever name was shown then.
        if (startX != 0f) return;

        textWidth = paint.measureText(view.getText().toString());
        startX = (DisplayUtils.INSTANCE.getScreenWidth(context) - textWidth) / 2;
        startY = DisplayUtils.INSTANCE.dpToPx(context, 142);
        endX = DisplayUtils.INSTANCE.dpToPx(context, 102);
        // Font ascent is negative, so adding two thirds of it raises the end position above the
        // 28dp line.
        endY = DisplayUtils.INSTANCE.dpToPx(context, 28) + 2 * paint.getFontMetrics().ascent / 3f;
        minScale = (float) DisplayUtils.INSTANCE.spToPx(context, 18.f) / DisplayUtils.INSTANCE.spToPx(context, 24.f);
    }

    // Only the app bar drives this view.
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                     TextView child,
                     View dependency) {
        return (dependency instanceof AppBarLayout);
    }

    // Shrinks and moves the name as the app bar collapses.
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                     TextView child,
                     View dependency) {
        initLayout(child);
        // The fraction is 0 when expanded and reaches 1 once the bar has moved its height minus
        // 56dp.
        float percentage = -(dependency.getY() / (dependency.getHeight() - DisplayUtils.INSTANCE.dpToPx(context, 56) ));
        float scale = scaleFor(percentage);
        child.setScaleX(scale);
        child.setScaleY(scale);
        // Blends linearly from startX to endX, offset by half the width lost to scaling, so the
        // scaled text's left edge lands on endX with the default centre pivot.
        child.setX(startX * (1 - percentage) + (endX - (textWidth - scale * textWidth) / 2) * percentage);
        child.setY(startY * (1 - percentage) + endY * percentage);

        return super.onDependentViewChanged(parent, child, dependency);
    }

}
