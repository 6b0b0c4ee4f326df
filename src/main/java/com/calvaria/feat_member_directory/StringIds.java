/*
 * Re-exports the member directory's string resource ids under short names for use from code.
 */
package com.calvaria.feat_member_directory;

import com.calvaria.R;

/**
 * Strings of the member directory.
 */
public final class StringIds {
    public static final int companyPlaceholder = R.string.member_directory__company_placeholder;
    /**
     * Each name drops the member_directory__ prefix, for example emptyInvites resolves to
     * member_directory__empty_invites.
     */
    public static final int emptyInvites = R.string.member_directory__empty_invites;
    public static final int emptyNetworkMyConnection = R.string.member_directory__empty_network_my_connection;
    public static final int firstNamePlaceholder = R.string.member_directory__first_name_placeholder;
    public static final int lastNamePlaceholder = R.string.member_directory__last_name_placeholder;
    public static final int networkSearchTitle = R.string.member_directory__network_search_title;
    public static final int rolePlaceholder = R.string.member_directory__role_placeholder;
    public static final int stateMessage = R.string.member_directory__state_message;
}
