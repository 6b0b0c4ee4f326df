/*
 * Success callback for a disconnect request. It forwards the returned ConnectionState to the
 * caller's updateStatus function, then logs a successful disconnect from the member to analytics
 * under the source "profile_views". The view model creates one per disconnect call and reads its
 * analytics logger through the static getAnalytics accessor.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DisconnectSuccessHandler extends Lambda implements Function1 {
    final Function1<ConnectionState, Unit> updateStatus;
    final Profile member;
    final ProfileViewModel viewModel;

    DisconnectSuccessHandler(Function1<? super ConnectionState, Unit> updateStatus, ProfileViewModel profileViewModel, Profile profile) {
        super(1);
        // Unchecked cast from the wildcard type; only ConnectionState values are passed to it from
        // onSuccess.
        this.updateStatus = (Function1<ConnectionState, Unit>) updateStatus;
        this.viewModel = profileViewModel;
        this.member = profile;
    }

    public void onSuccess(ConnectionState connectionState) {
        Intrinsics.checkNotNullParameter(connectionState, "it");
        updateStatus.invoke(connectionState);
        // Runs after updateStatus, so an analytics failure cannot keep the new status from
        // reaching the caller.
        AnalyticsLogger.logDisconnectFromMember$default(ProfileViewModel.getAnalytics(viewModel), member.getId(), "profile_views", true, null, 8, null);
    }

    @Override
    public Object invoke(Object obj) {
        onSuccess((ConnectionState) obj);
        return Unit.INSTANCE;
    }
}
