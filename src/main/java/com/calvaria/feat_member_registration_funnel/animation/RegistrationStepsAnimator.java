/*
 * Runs the two transitions of a registration step indicator by animating view properties held in a
 * RegistrationStepsBinding. playEnterAnimation and playExitAnimation each build a new AnimatorSet
 * of ten ObjectAnimators that start together, and start delays stagger the rings behind the first
 * stretch. resetToFinalState writes the enter animation's end values directly. The exit
 * animation's pulse-ring shrink starts from 3.0, which is where the enter animation or
 * resetToFinalState leave that ring.
 */
package com.calvaria.feat_member_registration_funnel.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.calvaria.feat_member_registration_funnel.binding.RegistrationStepsBinding;

public final class RegistrationStepsAnimator {
    /**
     * One interpolator instance is shared by every animator in both methods, so all of them ease
     * in and out the same way.
     */
    private final AccelerateDecelerateInterpolator interpolator;
    /**
     * Every view animated here is read from this binding on each call, and the binding is never
     * null-checked, so the constructor needs a non-null binding.
     */
    private final RegistrationStepsBinding stepsBinding;

    public RegistrationStepsAnimator(RegistrationStepsBinding registrationStepsBinding) {
        this.stepsBinding = registrationStepsBinding;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * All ten animators start at once, and the longest runs 50 ms delay plus 300 ms, so the whole
     * transition lasts about 350 ms. Each call builds a new set whose start values are explicit,
     * so a repeat call restarts every property from its start value.
     */
    public final void playEnterAnimation() {
        // Stretch from the left edge
        this.stepsBinding.activeCircle.setPivotX(0.0f);
        AnimatorSet set = new AnimatorSet();
        // The array is sized to exactly the ten slots filled below, so adding an animator means
        // growing it as well.
        Animator[] animators = new Animator[10];
        // This 50 ms fade ends just as the 50 ms start delay of the pulse and ripple animators
        // runs out.
        ObjectAnimator activeCircleFade = ObjectAnimator.ofFloat(this.stepsBinding.activeCircle, "alpha", 0.0f, 1.0f);
        activeCircleFade.setInterpolator(this.interpolator);
        activeCircleFade.setDuration(50);
        animators[0] = activeCircleFade;
        // Because the pivot is 0 and only scaleX changes, the circle widens to the right from its
        // left edge to 60 times its width over 200 ms, while its height stays the same.
        ObjectAnimator activeCircleStretch = ObjectAnimator.ofFloat(
                this.stepsBinding.activeCircle,
                "scaleX",
                1.0f,
                60.0f
        );
        activeCircleStretch.setInterpolator(this.interpolator);
        activeCircleStretch.setDuration(200);
        animators[1] = activeCircleStretch;
        // The four values are spread evenly over the interpolated progress. The ring reaches 3 at
        // one third, overshoots to 3.3 at two thirds and settles back at 3, ending at 350 ms once
        // the 50 ms delay is counted.
        ObjectAnimator pulseScaleX = ObjectAnimator.ofFloat(
                this.stepsBinding.pulseRing,
                "scaleX",
                1.0f,
                3.0f,
                3.3f,
                3.0f
        );
        pulseScaleX.setInterpolator(this.interpolator);
        pulseScaleX.setDuration(300);
        pulseScaleX.setStartDelay(50);
        animators[2] = pulseScaleX;
        // This repeats the X keyframes, duration and delay so the ring grows evenly on both axes.
        // Change the two together.
        ObjectAnimator pulseScaleY = ObjectAnimator.ofFloat(
                this.stepsBinding.pulseRing,
                "scaleY",
                1.0f,
                3.0f,
                3.3f,
                3.0f
        );
        pulseScaleY.setInterpolator(this.interpolator);
        pulseScaleY.setDuration(300);
        pulseScaleY.setStartDelay(50);
        animators[3] = pulseScaleY;
        // The outer ripple grows 24 times on both axes over 300 ms. rippleFade shares the same 50
        // ms delay, so it becomes visible during the first 50 ms of that growth.
        ObjectAnimator rippleScaleX = ObjectAnimator.ofFloat(
                this.stepsBinding.rippleOuter,
                "scaleX",
                1.0f,
                24.0f
        );
        rippleScaleX.setInterpolator(this.interpolator);
        rippleScaleX.setDuration(300);
        rippleScaleX.setStartDelay(50);
        animators[4] = rippleScaleX;
        ObjectAnimator rippleScaleY = ObjectAnimator.ofFloat(
                this.stepsBinding.rippleOuter,
                "scaleY",
                1.0f,
                24.0f
        );
        rippleScaleY.setInterpolator(this.interpolator);
        rippleScaleY.setDuration(300);
        rippleScaleY.setStartDelay(50);
        animators[5] = rippleScaleY;
        ObjectAnimator rippleFade = ObjectAnimator.ofFloat(this.stepsBinding.rippleOuter, "alpha", 0.0f, 1.0f);
        rippleFade.setInterpolator(this.interpolator);
        rippleFade.setDuration(50);
        rippleFade.setStartDelay(50);
        animators[6] = rippleFade;
        // The step two icon shrinks to 80 percent with no delay, alongside the circle stretch.
        ObjectAnimator stepTwoIconScaleX = ObjectAnimator.ofFloat(
                this.stepsBinding.stepTwoIcon,
                "scaleX",
                1.0f,
                0.8f
        );
        stepTwoIconScaleX.setInterpolator(this.interpolator);
        stepTwoIconScaleX.setDuration(200);
        animators[7] = stepTwoIconScaleX;
        ObjectAnimator stepTwoIconScaleY = ObjectAnimator.ofFloat(
                this.stepsBinding.stepTwoIcon,
                "scaleY",
                1.0f,
                0.8f
        );
        stepTwoIconScaleY.setInterpolator(this.interpolator);
        stepTwoIconScaleY.setDuration(200);
        animators[8] = stepTwoIconScaleY;
        // Dims the step one label from full opacity to 70 percent over 200 ms.
        ObjectAnimator stepOneLabelFade = ObjectAnimator.ofFloat(this.stepsBinding.stepOneLabel, "alpha", 1.0f, 0.7f);
        stepOneLabelFade.setInterpolator(this.interpolator);
        stepOneLabelFade.setDuration(200);
        animators[9] = stepOneLabelFade;
        // playTogether starts every animator at the same moment, and the per-animator start delays
        // then offset the pulse and ripple.
        set.playTogether(animators);
        set.start();
    }

    /**
     * The final check icon stretches to 33 times its width in 100 ms. The step five ring then
     * pulses from a 100 ms delay, ending at 400 ms, which is the longest part of this set. The
     * step four ring grows and fades in from 50 ms, and the pulse ring shrinks from 3 to 2.
     */
    public final void playExitAnimation() {
        // Stretch from the left edge
        this.stepsBinding.finalCheckIcon.setPivotX(0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = new Animator[10];
        // Fades the check icon in over 50 ms, while the 100 ms stretch below is still running.
        ObjectAnimator finalCheckFade = ObjectAnimator.ofFloat(this.stepsBinding.finalCheckIcon, "alpha", 0.0f, 1.0f);
        finalCheckFade.setInterpolator(this.interpolator);
        finalCheckFade.setDuration(50);
        animators[0] = finalCheckFade;
        ObjectAnimator finalCheckStretch = ObjectAnimator.ofFloat(
                this.stepsBinding.finalCheckIcon,
                "scaleX",
                1.0f,
                33.0f
        );
        finalCheckStretch.setInterpolator(this.interpolator);
        finalCheckStretch.setDuration(100);
        animators[1] = finalCheckStretch;
        // The 100 ms delay matches the end of the check icon stretch, so the pulse, 1 to 3.3 and
        // back to 3, begins once the stretch has finished.
        ObjectAnimator stepFiveRingScaleX = ObjectAnimator.ofFloat(
                this.stepsBinding.stepFiveRing,
                "scaleX",
                1.0f,
                3.0f,
                3.3f,
                3.0f
        );
        stepFiveRingScaleX.setInterpolator(this.interpolator);
        stepFiveRingScaleX.setDuration(300);
        stepFiveRingScaleX.setStartDelay(100);
        animators[2] = stepFiveRingScaleX;
        ObjectAnimator stepFiveRingScaleY = ObjectAnimator.ofFloat(
                stepsBinding.stepFiveRing,
                "scaleY",
                1.0f,
                3.0f,
                3.3f,
                3.0f
        );
        stepFiveRingScaleY.setInterpolator(this.interpolator);
        stepFiveRingScaleY.setDuration(300);
        stepFiveRingScaleY.setStartDelay(100);
        animators[3] = stepFiveRingScaleY;
        // This mirrors the ripple of the enter animation: a 24 times growth over 300 ms and a 50
        // ms fade-in, both delayed by 50 ms.
        ObjectAnimator stepFourRingScaleX = ObjectAnimator.ofFloat(
                this.stepsBinding.stepFourRing,
                "scaleX",
                1.0f,
                24.0f
        );
        stepFourRingScaleX.setInterpolator(this.interpolator);
        stepFourRingScaleX.setDuration(300);
        stepFourRingScaleX.setStartDelay(50);
        animators[4] = stepFourRingScaleX;
        ObjectAnimator stepFourRingScaleY = ObjectAnimator.ofFloat(
                this.stepsBinding.stepFourRing,
                "scaleY",
                1.0f,
                24.0f
        );
        stepFourRingScaleY.setInterpolator(this.interpolator);
        stepFourRingScaleY.setDuration(300);
        stepFourRingScaleY.setStartDelay(50);
        animators[5] = stepFourRingScaleY;
        ObjectAnimator stepFourRingFade = ObjectAnimator.ofFloat(this.stepsBinding.stepFourRing, "alpha", 0.0f, 1.0f);
        stepFourRingFade.setInterpolator(this.interpolator);
        stepFourRingFade.setDuration(50);
        stepFourRingFade.setStartDelay(50);
        animators[6] = stepFourRingFade;
        // The explicit start of 3.0 equals the pulse ring's scale after playEnterAnimation or
        // resetToFinalState. If neither has run, the ring jumps to 3 at the start of this
        // animation.
        ObjectAnimator pulseShrinkY = ObjectAnimator.ofFloat(this.stepsBinding.pulseRing, "scaleY", 3.0f, 2.0f);
        pulseShrinkY.setInterpolator(this.interpolator);
        pulseShrinkY.setDuration(200);
        animators[7] = pulseShrinkY;
        ObjectAnimator pulseShrinkX = ObjectAnimator.ofFloat(this.stepsBinding.pulseRing, "scaleX", 3.0f, 2.0f);
        pulseShrinkX.setInterpolator(this.interpolator);
        pulseShrinkX.setDuration(200);
        animators[8] = pulseShrinkX;
        // Dims the step two label to 70 percent, in the same way the enter animation dims step
        // one.
        ObjectAnimator stepTwoLabelFade = ObjectAnimator.ofFloat(this.stepsBinding.stepTwoLabel, "alpha", 1.0f, 0.7f);
        stepTwoLabelFade.setInterpolator(this.interpolator);
        stepTwoLabelFade.setDuration(200);
        animators[9] = stepTwoLabelFade;
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    // Applies the end values of playEnterAnimation without animating
    public final void resetToFinalState() {
        // The pivot is set before the scale so the 60 times stretch anchors on the left edge, as
        // it does in the animated path. Every value here must match an end value in
        // playEnterAnimation (60, 3, 24, 0.8, 0.7), so change both together.
        this.stepsBinding.activeCircle.setPivotX(0.0f);
        this.stepsBinding.activeCircle.setAlpha(1.0f);
        this.stepsBinding.activeCircle.setScaleX(60.0f);
        this.stepsBinding.pulseRing.setScaleX(3.0f);
        this.stepsBinding.pulseRing.setScaleY(3.0f);
        this.stepsBinding.rippleOuter.setScaleX(24.0f);
        this.stepsBinding.rippleOuter.setScaleY(24.0f);
        this.stepsBinding.rippleOuter.setAlpha(1.0f);
        this.stepsBinding.stepTwoIcon.setScaleX(0.8f);
        this.stepsBinding.stepTwoIcon.setScaleY(0.8f);
        this.stepsBinding.stepOneLabel.setAlpha(0.7f);
    }
}
