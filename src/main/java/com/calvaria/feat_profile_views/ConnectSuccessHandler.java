package com.calvaria.feat_profile_views;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile.Profile;

import i.g0.c.l_2;
import i.g0.d.j_2;
import i.g0.d.k_2;
import i.z;

/**
 * Passes the returned state to the caller first, then logs a successful connection request for
 * this member with no error text.
 */
final class ConnectSuccessHandler extends k_2 implements l_2 {
    final l_2<ConnectionState, z> $updateStatus;
    final Profile $member;
    final ProfileViewModel viewModel;

    ConnectSuccessHandler(l_2<? super ConnectionState, z> updateStatus, ProfileViewModel profileViewModel, Profile profile) {
        super(1);
        $updateStatus = (l_2<ConnectionState, z>) updateStatus;
        this.viewModel = profileViewModel;
        this.$member = profile;
    }

    public void onSuccess(ConnectionState connectionState) {
        j_2.e(connectionState, "it");
        this.$updateStatus.invoke(connectionState);
        // Uses the same "profile_views" screen name as ConnectErrorHandler, so successes and
        // failures are reported together.
        AnalyticsLogger.logSendConnectionRequest$default(ProfileViewModel.getAnalytics(this.viewModel), this.$member.getId(), "profile_views", true, null, 8, null);
    }

    @Override
    public Object invoke(Object obj) {
        onSuccess((ConnectionState) obj);
        return z.a;
    }
}
