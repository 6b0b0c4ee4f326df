/*
 * Holds the id the sheet inflates and the mapper binds.
 */
package com.calvaria.feat_feedback_modal;

public final class FeedbackLayouts {

    public static final int FEEDBACK_BOTTOM_SHEET_LAYOUT = 2131558657;

}
