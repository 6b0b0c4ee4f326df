/*
 * Int constants for text in the member profile package: three fixed literals, then ids from
 * R.string and R.plurals. The plurals entries must be resolved with a quantity-aware lookup such
 * as getQuantityString, not getString.
 */
package com.calvaria.feat_member_profile;

import com.calvaria.R;

/**
 * Resource ids of this module's strings.
 */
public final class StringIds {
    public static final int stringOne = 2131755010;
    public static final int stringTwo = 2131755033;
    public static final int stringThree = 2131755040;
    /**
     * A plural resource: resolve it with a count, for example getQuantityString(awards_count, 3,
     * 3), which picks the form for 3 and fills in the number.
     */
    public static final int awards_count = R.plurals.awards_count;
    public static final int cancelConnectionDialogMessage = R.string.cancel_connection_dialog_message;
    public static final int cancelRequestDialogMessage = R.string.cancel_request_dialog_message;
    public static final int educationLabel = R.string.education_label;
    public static final int followers_count = R.plurals.followers_count;
    public static final int following_count = R.plurals.following_count;
    public static final int loadingMessage = R.string.loading_message;
    public static final int negativeButtonLabel = R.string.negative_button_label;
    public static final int positiveButtonLabel = R.string.positive_button_label;
    public static final int attachmentLabel = R.string.attachment_label;
    public static final int my_profile_title = R.string.my_profile_title;
    public static final int otherAction = R.string.other_action;
    public static final int ownerAction = R.string.owner_action;
    public static final int profileComplete = R.string.profile_complete;
    public static final int profileIncomplete = R.string.profile_incomplete;
    public static final int profile__owner_label = R.string.profile__owner_label;
    public static final int subtitleDisabled = R.string.subtitle_disabled;
    public static final int subtitleEnabled = R.string.subtitle_enabled;
    public static final int titleDisabled = R.string.title_disabled;
    public static final int titleEnabled = R.string.title_enabled;
}
