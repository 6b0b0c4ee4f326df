package com.calvaria.feat_profile_views;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile.Profile;

import i.g0.c.l_2;
import i.g0.d.j_2;
import i.g0.d.k_2;
import i.z;

/**
 * Reports the state returned by the repository to the caller first, then logs a successful
 * disconnect for this member with no error text.
 */
final class DisconnectSuccessHandler extends k_2 implements l_2 {
    final l_2<ConnectionState, z> $updateStatus;
    final Profile $member;
    final ProfileViewModel viewModel;

    DisconnectSuccessHandler(l_2<? super ConnectionState, z> updateStatus, ProfileViewModel profileViewModel, Profile profile) {
        super(1);
        this.$updateStatus = (l_2<ConnectionState, z>) updateStatus;
        this.viewModel = profileViewModel;
        this.$member = profile;
    }

    public void onSuccess(ConnectionState connectionState) {
        j_2.e(connectionState, "it");
        $updateStatus.invoke(connectionState);
        // The screen name "profile_views" must match the one the error path logs, so both outcomes
        // are grouped together.
        AnalyticsLogger.logDisconnectFromMember$default(ProfileViewModel.getAnalytics(viewModel), $member.getId(), "profile_views", true, null, 8, null);
    }

    @Override
    public Object invoke(Object obj) {
        onSuccess((ConnectionState) obj);
        return z.a;
    }
}
