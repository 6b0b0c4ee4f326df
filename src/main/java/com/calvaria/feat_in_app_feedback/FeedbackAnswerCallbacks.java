/*
 * Actions the feedback layout invokes for a yes answer, a no answer and submission.
 */
package com.calvaria.feat_in_app_feedback;

public interface FeedbackAnswerCallbacks {
    void onYes();

    void onNo();

    void onSubmit();
}
