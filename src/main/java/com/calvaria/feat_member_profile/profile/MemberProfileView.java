package com.calvaria.feat_member_profile.profile;

import com.calvaria.model.profile3.MemberDetails;

/**
 * Actions of a member profile screen: the connection buttons, messaging, the connections count,
 * and expanding or collapsing the introduction.
 */
public interface MemberProfileView {
    void onConnectionsClicked(MemberDetails member);

    void confirmCancelConnection(MemberDetails member);

    void onConnectClicked(MemberDetails member);

    void onMessageClicked(MemberDetails member);

    void confirmCancelConnectionRequest(MemberDetails member);

    void onCollapseIntroduction();

    void onExpandIntroduction();
}
