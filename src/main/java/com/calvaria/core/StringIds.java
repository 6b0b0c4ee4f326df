/*
 * Each field names one string resource, and no two fields share one, unlike some of the layout
 * aliases. Callers read these fields in place of R.string.
 */
package com.calvaria.core;

/**
 * String ids of this module.
 */
public final class StringIds {
    public static final int feedbackThankYou = R.string.feedback_thank_you;
    public static final int loadingMessage = R.string.loading_message;
    /**
     * Names mix camel case and underscores, so callers must use each spelling exactly as declared
     * here.
     */
    public static final int privacy_policy = R.string.privacy_policy;
    public static final int ratingScreenNegativeFeedback = R.string.rating_screen_negative_feedback;
    public static final int ratingScreenNegativeFeedbackBoldText = R.string.rating_screen_negative_feedback_bold_text;
    public static final int ratingScreenPositiveFeedback = R.string.rating_screen_positive_feedback;
    public static final int ratingScreenPositiveFeedbackBoldText = R.string.rating_screen_positive_feedback_bold_text;
    public static final int terms_and_conditions = R.string.terms_and_conditions;
    public static final int terms_and_privacy_agreement = R.string.terms_and_privacy_agreement;

    /**
     * A private constructor stops instances; the class only holds constants.
     */
    private StringIds() {
    }
}
