/*
 * Callbacks the feedback sheet hands its binding for yes, no and submit.
 */
package com.calvaria.feat_feedback_modal;

public interface FeedbackActions {
	void onYes();
	void onNo();
	void onSubmit();
}
