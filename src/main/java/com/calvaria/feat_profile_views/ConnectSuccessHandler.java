/*
 * Success callback for a connect request. It passes the ConnectionState returned by the member
 * repository to the caller's updateStatus function, then logs a successful connection request for
 * the member to analytics under the source "profile_views". The view model builds one per connect
 * call and reaches its analytics logger through the static getAnalytics accessor.
 */
package com.calvaria.feat_profile_views;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile.Profile;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ConnectSuccessHandler extends Lambda implements Function1 {
    final Function1<ConnectionState, Unit> updateStatus;
    final Profile member;
    final ProfileViewModel viewModel;

    ConnectSuccessHandler(Function1<? super ConnectionState, Unit> updateStatus, ProfileViewModel profileViewModel, Profile profile) {
        super(1);
        // Unchecked cast from the wildcard type; this handler only ever passes ConnectionState
        // values to the function.
        this.updateStatus = (Function1<ConnectionState, Unit>) updateStatus;
        this.viewModel = profileViewModel;
        this.member = profile;
    }

    public void onSuccess(ConnectionState connectionState) {
        Intrinsics.checkNotNullParameter(connectionState, "it");
        this.updateStatus.invoke(connectionState);
        // The status is updated before the analytics call, so the caller sees the new state even
        // if logging throws.
        AnalyticsLogger.logSendConnectionRequest$default(ProfileViewModel.getAnalytics(this.viewModel), this.member.getId(), "profile_views", true, null, 8, null);
    }

    @Override
    public Object invoke(Object obj) {
        onSuccess((ConnectionState) obj);
        return Unit.INSTANCE;
    }
}
