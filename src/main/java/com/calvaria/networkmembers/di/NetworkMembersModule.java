/*
 * Supplies the members API proxy and the member repository for dependency injection; the
 * repository is built from that proxy, an analytics logger and a preferences manager.
 */
package com.calvaria.networkmembers.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.MembersRepository;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkMembersModule {

    /**
     * checkNotNullParameter rejects a null client before Retrofit builds the MembersApi proxy.
     */
    public final MembersApi provideMembersService(CalvariaApiClient retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.createService(MembersApi.class);
    }

    /**
     * Each of the three arguments is null-checked before use, and every call constructs a new
     * MembersRepository, returned as the MemberRepository interface.
     */
    public final MemberRepository provideMembersRepository(AnalyticsLogger analyticsModule, BasePreferencesManager preferencesManager, MembersApi membersService) {
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(membersService, "membersService");
        return new MembersRepository(analyticsModule, preferencesManager, membersService);
    }
}
