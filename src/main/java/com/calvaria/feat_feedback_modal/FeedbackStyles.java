/*
 * Holds the theme id the sheet passes to setStyle.
 */
package com.calvaria.feat_feedback_modal;

public final class FeedbackStyles {

    public static final int FEEDBACK_THEME = 2131952347;

}
