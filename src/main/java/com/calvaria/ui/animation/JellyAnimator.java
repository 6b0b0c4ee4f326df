/*
 * Plays a 500 ms wobble on a view, scaling both axes together through 1, 1.4, 0.8, 1.2, 0.9 and
 * back to 1 with accelerate-decelerate easing.
 */
package com.calvaria.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class JellyAnimator implements ViewAnimator {
    @Override
    public void animate(View view) {
        AnimatorSet set = new AnimatorSet();
        // Six keyframes split the eased timeline into five even segments.
        set.play(ObjectAnimator.ofFloat(view, "scaleX",1, 1.4f, 0.8f, 1.2f,0.9f, 1))
                .with(ObjectAnimator.ofFloat(view, "scaleY", 1, 1.4f, 0.8f, 1.2f, 0.9f,1));
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }
}
