/*
 * Holds the string resource id of the invite message that InviteLauncherImpl formats.
 */
package com.calvaria.feat_member_invite;

public final class StringIds {
    public static final int inviteContactsMessage;

    static {
        inviteContactsMessage = 2131886786;
    }
}
