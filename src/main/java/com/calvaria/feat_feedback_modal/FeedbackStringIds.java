/*
 * Two integer ids; tintDrawable receives the hint one for the comment field.
 */
package com.calvaria.feat_feedback_modal;

public final class FeedbackStringIds {

    public static final int FEEDBACK_TITLE_STRING = 2131099958;
    public static final int FEEDBACK_HINT_STRING = 2131100016;

}
