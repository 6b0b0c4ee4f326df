package com.calvaria.feat_member_profile;

import com.calvaria.R;

/**
 * Resource ids of this module's strings.
 */
public final class StringIds2 {
    public static final int attachmentLabel = R.string.attachment_label;
    public static final int loading_message = R.string.loading_message;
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
