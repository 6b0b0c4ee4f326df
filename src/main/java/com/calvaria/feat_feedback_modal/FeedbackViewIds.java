/*
 * Re-exposes two R.id view ids under module-level constant names.
 */
package com.calvaria.feat_feedback_modal;

public final class FeedbackViewIds {

    public static final int FEEDBACK_VIEW_ONE = R.id.first_question_cl;
    public static final int FEEDBACK_VIEW_TWO = R.id.second_question_cl;

}
