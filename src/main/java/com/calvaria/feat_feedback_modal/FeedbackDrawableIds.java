/*
 * Two fixed integer ids exposed as public constants for shared use.
 */
package com.calvaria.feat_feedback_modal;

public final class FeedbackDrawableIds {

    public static final int FEEDBACK_DRAWABLE_ONE = 2131230825;
    public static final int FEEDBACK_DRAWABLE_TWO = 2131230831;

}
