/*
 * Actions the feedback sheet's bound listener handles; RatingActionsImpl implements each one
 * against the sheet and its binding.
 */
package com.calvaria.core.feedback;

public interface RatingActions {

    void onRemindLater();

    void onSubmitFeedback();

    void onPositiveFeedback();

    void close();

    void onRateOnStore();

    void onNegativeFeedback();
}
