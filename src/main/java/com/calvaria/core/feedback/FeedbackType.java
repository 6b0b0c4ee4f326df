/*
 * The three states of the feedback sheet set on its binding: the initial request, then positive or
 * negative.
 */
package com.calvaria.core.feedback;

public enum FeedbackType {
    FEEDBACK_REQUEST,
    POSITIVE_FEEDBACK,
    NEGATIVE_FEEDBACK
}
