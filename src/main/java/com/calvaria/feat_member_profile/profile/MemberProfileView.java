package com.calvaria.feat_member_profile.profile;

import com.calvaria.model.profile3.MemberDetails;

/**
 * View contract for a member profile screen: loading, result or error, and the three connection
 * button states.
 */
public interface MemberProfileView {
    void showMemberProfile(MemberDetails member);
    void showMemberError(MemberDetails member);
    void showLoading();
    void hideLoading();
    void showConnectionState(MemberDetails member);
    void showConnecting(MemberDetails member);
    void showConnected(MemberDetails member);
}
