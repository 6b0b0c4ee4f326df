/*
 * Colour resource ids, taken from this package's own R, for the feedback modal icon in its default
 * and selected states.
 */
package com.calvaria.feat_feedback_modal;

public final class FeedbackColorIds {
    public static final int ICON_DEFAULT = R.color.feedback_modal_icon_default;
    public static final int ICON_SELECTED = R.color.feedback_modal_icon_selected;
}
