/*
 * Holds four fixed integer codes as public constants for shared use.
 */
package com.calvaria.feat_feedback_modal;

public class FeedbackConstants {
    public static final int FIRST_REQUEST_CODE = 79;
    public static final int SECOND_REQUEST_CODE = 202;
    public static final int THIRD_REQUEST_CODE = 472;
    public static final int FOURTH_REQUEST_CODE = 473;
}
