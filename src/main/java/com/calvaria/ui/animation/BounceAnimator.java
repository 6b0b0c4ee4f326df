/*
 * Plays a one-shot scale bounce on an object while blending its color filter between two colors.
 * playBounce picks one of two keyframe orders for scaleX and scaleY and adds an ARGB color
 * animator. It starts all three together as an AnimatorSet and returns that set already running.
 * Callers go through the shared instance, and the set runs for 500 ms with linear timing.
 */
package com.calvaria.ui.animation;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public final class BounceAnimator {
    public static final BounceAnimator instance = new BounceAnimator();

    private static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    private static final long animationDuration = 500;

    private BounceAnimator() {}

    private ObjectAnimator createBounceX(Object target) {
        // Four keyframes spread evenly over 500 ms make three segments of about 167 ms each:
        // shrink to 0.2, overshoot to 1.5, then settle at 1.
        ObjectAnimator bounceAnimX = ObjectAnimator
                .ofFloat(target, "scaleX", 1f, .2f, 1.5f, 1f);
        bounceAnimX.setDuration(animationDuration);
        bounceAnimX.setInterpolator(linearInterpolator);
        return bounceAnimX;
    }

    private ObjectAnimator createScaleX(Object target) {
        // Runs in the opposite order to the bounce: grow to 1.5, drop to 0.2, then return to 1.
        ObjectAnimator scaleAnimX = ObjectAnimator
                .ofFloat(target, "scaleX",
                        1f, 1.5f, .2f, 1f);
        scaleAnimX.setDuration(instance.getAnimationDuration());
        scaleAnimX.setInterpolator(linearInterpolator);
        return scaleAnimX;
    }

    private ObjectAnimator createBounceY(Object target) {
        ObjectAnimator bounceAnimY = ObjectAnimator
                .ofFloat(target, "scaleY", 1f, .2f, 1.5f, 1f);
        bounceAnimY.setDuration(animationDuration);
        bounceAnimY.setInterpolator(linearInterpolator);
        return bounceAnimY;
    }

    private ObjectAnimator createScaleY(Object target) {
        ObjectAnimator scaleAnimY = ObjectAnimator
                .ofFloat(target, "scaleY",
                        1f, 1.5f, .2f, 1f);
        scaleAnimY.setDuration(instance.getAnimationDuration());
        scaleAnimY.setInterpolator(linearInterpolator);
        return scaleAnimY;
    }

    public final AnimatorSet playBounce(
            @NonNull Object target, int colorStart, int colorEnd, boolean isNegative) {
        // ObjectAnimator finds setters by property name, so target needs scaleX, scaleY and
        // colorFilter setters; ArgbEvaluator blends the two packed ARGB colors.
        AnimatorSet bouncer = new AnimatorSet();
        // Shrinks first when negative, grows first otherwise; the color filter fades alongside.
        bouncer.play(isNegative ? instance.createBounceX(target) : instance.createScaleX(target))
                .with(isNegative ? instance.createBounceY(target) : instance.createScaleY(target))
                .with(ObjectAnimator.ofObject(target, "colorFilter", new ArgbEvaluator(), colorStart, colorEnd));
        // The duration and interpolator set here override each child's, including the color
        // animator, which was built without either.
        bouncer.setDuration(instance.getAnimationDuration());
        bouncer.setInterpolator(linearInterpolator);

        bouncer.start();
        return bouncer;
    }

    public final long getAnimationDuration() {
        return animationDuration;
    }
}
