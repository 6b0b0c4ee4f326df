package com.calvaria.networkmembers.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.MembersRepository;
import com.calvaria.networking.ApiClient;
import com.calvaria.preferences.BasePreferences2;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkMembersModule {

    /**
     * Intrinsics.e rejects a null client before Retrofit builds the MembersApi proxy.
     */
    public final MembersApi provideMembersService(ApiClient retrofit) {
        Intrinsics.e(retrofit, "retrofit");
        return retrofit.createService(MembersApi.class);
    }

    /**
     * Returns the MembersRepository implementation behind the MemberRepository type; all three
     * dependencies are null-checked first.
     */
    public final MemberRepository provideMembersRepository(AnalyticsLogger analyticsModule, BasePreferences2 preferencesManager, MembersApi membersService) {
        Intrinsics.e(analyticsModule, "analyticsModule");
        Intrinsics.e(preferencesManager, "preferencesManager");
        Intrinsics.e(membersService, "membersService");
        return new MembersRepository(analyticsModule, preferencesManager, membersService);
    }
}
