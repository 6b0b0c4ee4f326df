package com.calvaria.ui.transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.transition.Transition;
import android.view.View;
import android.view.Window;

import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import kotlin.text.StringsKt;

/**
 * Easy referencing for transitions. By default, views will not share id references across activities.
 * Therefore it is necessary to attach a unique identifier to views participating in a shared element
 * motion.
 */

public final class TransitionUtils {

    /**
     * Checks if the activity was started with a transition
     *
     * @return true if it was
     */
    public static final boolean hasTransitionName(Activity activity) {
        // The "transition" extra is set by startWithSharedElement; a null or blank value means the
        // screen opened without a shared element.
        String transition = activity.getIntent().getStringExtra("transition");
        return transition != null && !StringsKt.isBlank(transition);
    }

    /**
     * Allows for the ability to choose the enter and return durations. To be called in the setup
     * of the called activity.
     *
     * @param enterDuration  duration of the shared element enter transition
     * @param returnDuration duration of the shared element return transition
     */
    public static final void setSharedElementDurations(Activity activity, long enterDuration, long returnDuration) {
        //noinspection ConstantConditions
        activity.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        // The whole content view is the shared element on this side, so it takes the name the
        // caller sent.
        View androidView = activity.findViewById(android.R.id.content);
        String transitionName = activity.getIntent().getStringExtra("transition");
        if (transitionName == null) {
            // A missing extra becomes an empty name rather than null.
            transitionName = "";
        }
        androidView.setTransitionName(transitionName);
        //noinspection ConstantConditions
        activity.setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

        Transition enterTransition = new MaterialContainerTransform();
        // Both transitions target only the content view that received the shared name.
        enterTransition.addTarget(android.R.id.content);
        enterTransition.setDuration(enterDuration);
        activity.getWindow().setSharedElementEnterTransition(enterTransition);

        Transition returnTransition = new MaterialContainerTransform();
        returnTransition.addTarget(android.R.id.content);
        returnTransition.setDuration(returnDuration);
        activity.getWindow().setSharedElementReturnTransition(returnTransition);
    }

    // Default-argument bridge: bits 1 and 2 of the mask fall back to 300 ms durations
    public static void setSharedElementDurations$default(Activity activity, long enterDuration, long returnDuration,
                                                         int mask, Object marker) {
        // Bit 1 defaults the enter duration and bit 2 the return duration to 300 ms; for example,
        // mask 3 uses 300 ms for both.
        setSharedElementDurations(activity,
                (mask & 1) != 0 ? 300L : enterDuration,
                (mask & 2) != 0 ? 300L : returnDuration);
    }

    /**
     * Prepares the calling activity for shared element transitions.
     */
    public static final void setExitTransition(Activity activity) {
        // requestFeature must run before the window content is set, so call this early in activity
        // setup.
        activity.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        //noinspection ConstantConditions
        activity.setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
        // With the overlay off, shared elements animate inside their own view hierarchy rather
        // than on top of it.
        activity.getWindow().setSharedElementsUseOverlay(false);
    }

    /**
     * Starts a new screen with a transition.
     */
    public static final void startWithSharedElement(Activity activity, Intent intent, View sharedElement, String transitionName) {
        // The same name goes on the view and into the extra so the started activity can give its
        // content view the matching name.
        sharedElement.setTransitionName(transitionName);
        intent.putExtra("transition", transitionName);

        activity.startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        sharedElement,
                        transitionName).toBundle());
    }

}
