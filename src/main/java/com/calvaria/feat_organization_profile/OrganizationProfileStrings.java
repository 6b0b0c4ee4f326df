/*
 * Names for the string resources of the organization profile screens. Each constant holds an
 * R.string id, and some constant names differ from their resource names, such as
 * EXPLORE_REQUIREMENT for explore_title. To find a text, look up the resource name on the right.
 */
package com.calvaria.feat_organization_profile;

/**
 * Strings of the organization profile screens.
 */
public final class OrganizationProfileStrings {
    public static final int EXPLORE_REQUIREMENT = R.string.organization_profile__explore_title;
    public static final int MESSAGE_FORMAT = R.string.organization_profile__jobs_message;
    public static final int SECTIONS_MESSAGE = R.string.organization_profile__sections_loading_message;
    public static final int TITLE_FORMAT = R.string.organization_profile__jobs_title;
    public static final int emptyMessage = R.string.organization_profile__team_empty_message;
    public static final int follow_label = R.string.organization_profile__follow;
    /**
     * follower_title and followers_title are two separate strings.
     */
    public static final int follower_title = R.string.organization_profile__follower_title;
    public static final int followers_title = R.string.organization_profile__followers_title;
    public static final int following_label = R.string.organization_profile__following;
    public static final int hire_more_button = R.string.organization_profile__hire_more_button;
    public static final int loadingStateMessage = R.string.organization_profile__info_loading_message;
    /**
     * Unlike the others, this one has no organization_profile__ prefix.
     */
    public static final int loading_message = R.string.loading_message;
    /**
     * Points at organization_profile__opening_conversation.
     */
    public static final int openingConversation = R.string.organization_profile__opening_conversation;
    public static final int secondaryLoadingMessage = R.string.organization_profile__members_loading_message;
    public static final int tertiaryLoadingMessage = R.string.organization_profile__events_loading_message;
    public static final int titleMessage = R.string.organization_profile__team_title;
}
