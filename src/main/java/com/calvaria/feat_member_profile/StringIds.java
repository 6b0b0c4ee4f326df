package com.calvaria.feat_member_profile;

import com.calvaria.R;

public final class StringIds {
    /**
     * Fixed string resource ids for this module.
     */
    public static final int stringOne = 2131755010;
    public static final int stringTwo = 2131755033;
    public static final int stringThree = 2131755040;
    public static final int awards_count = R.plurals.awards_count;
    public static final int cancelConnectionDialogMessage = R.string.cancel_connection_dialog_message;
    public static final int cancelRequestDialogMessage = R.string.cancel_request_dialog_message;
    public static final int educationLabel = R.string.education_label;
    public static final int followers_count = R.plurals.followers_count;
    public static final int following_count = R.plurals.following_count;
    public static final int loadingMessage = R.string.loading_message;
    public static final int negativeButtonLabel = R.string.negative_button_label;
    public static final int positiveButtonLabel = R.string.positive_button_label;
}
