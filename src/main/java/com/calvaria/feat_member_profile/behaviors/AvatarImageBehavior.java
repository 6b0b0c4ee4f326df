/*
 * Moves and shrinks the avatar container in step with a collapsing AppBarLayout inside a
 * CoordinatorLayout. On each app bar change, onDependentViewChanged turns the bar's offset into a
 * collapse fraction and derives scale and position from it with quadratic easing. The start and
 * end positions are computed on the first change and reused afterwards.
 */
package com.calvaria.feat_member_profile.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.calvaria.utils.DisplayUtils;

public final class AvatarImageBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    private float startX, startY, endX, endY;
    private final float avatarSize;
    private final float toolbarHeight;
    private final Context context;

    public AvatarImageBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        avatarSize = DisplayUtils.INSTANCE.dpToPx(context, 50);
        toolbarHeight = DisplayUtils.INSTANCE.dpToPx(context, 56);
    }

    /**
     * Quadratic curve from 1 at fraction 0 down to 0.36 at fraction 1; for example, fraction 0.5
     * gives 0.25 * 0.64 + 0.36 = 0.52.
     */
    private float scaleFor(float percentage) {
        float maxScale = 1f;
        float minScale = 0.36f;
        return (float) Math.pow(1 - percentage, 2) * (maxScale - minScale) + minScale;
    }

    private void initOffsets() {
        // A nonzero startX marks the offsets as already computed.
        if (startX != 0f) return;

        // Centres a 100dp-wide view; for example, on a 1080px screen where 100dp is 300px, startX
        // is 390px.
        startX = (DisplayUtils.INSTANCE.getScreenWidth(context)
                - DisplayUtils.INSTANCE.dpToPx(context, 100)) / 2;
        startY = DisplayUtils.INSTANCE.dpToPx(context, 36);
        endX = DisplayUtils.INSTANCE.dpToPx(context, 58);
        endY = DisplayUtils.INSTANCE.dpToPx(context, 10);
    }

    // Only the app bar drives this view.
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                     RelativeLayout child,
                     View dependency) {
        return (dependency instanceof AppBarLayout);
    }

    // Shrinks and moves the avatar as the app bar collapses.
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent,
                     RelativeLayout child,
                     View dependency) {
        initOffsets();
        // The bar's Y runs from 0 to minus (height minus the 56dp toolbar), so the fraction goes
        // from 0 when expanded to 1 when collapsed. For example, Y of -200 with a 600px bar and a
        // 168px toolbar gives 200 / 432, about 0.46.
        float percentage = -(dependency.getY() / (dependency.getHeight() - toolbarHeight ));
        float scale = scaleFor(percentage);
        child.setScaleX(scale);
        child.setScaleY(scale);
        // Subtracts the size lost to scaling from the target; at scale 0.36 the 50dp avatar's end
        // position shifts 32dp.
        child.setX(easedLerp(startX, endX - avatarSize * (1 - scale), percentage));
        child.setY(easedLerp(startY, endY - avatarSize * (1 - scale), percentage));

        return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     * Quadratic ease that returns start at 0 and end at 1; at 0.5 it gives 0.25 * start + 0.75 *
     * end.
     */
    private float easedLerp(float start, float end, float percentage) {
        float remaining = 1 - percentage;
        return (start - end) * remaining * remaining + end;
    }

}
