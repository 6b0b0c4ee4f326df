/*
 * Holds the resource ids of the three data-bound layouts, which DataBinderMapperImpl uses as keys.
 */
package com.calvaria.feat_member_invite;

public final class LayoutIds {
    public static final int dialogInviteContacts;
    public static final int inviteMemberCard;
    public static final int memberDirectoryInviteMember;

    static {
        dialogInviteContacts = 2131558620;
        inviteMemberCard = 2131558715;
        memberDirectoryInviteMember = 2131558764;
    }
}
