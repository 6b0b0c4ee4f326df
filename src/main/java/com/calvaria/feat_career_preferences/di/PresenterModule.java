/*
 * Builds the view model factory for the preference screens from seven collaborators, after
 * checking that none of them is null.
 */
package com.calvaria.feat_career_preferences.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterModule {
    public final JobSeekingViewModelFactory providePresenter(
        Context context,
        AnalyticsLogger analytics,
        ToastFactory toaster,
        UserRequests userRepository,
        MemberRepository memberRepository,
        ListService listRepository,
        LocationRepository globeTrotterRepository
    ) {
        // Kotlin's Intrinsics.checkNotNullParameter throws a NullPointerException that names the
        // parameter. The checks run in order, so if both context and toaster are null the error
        // names context.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        Intrinsics.checkNotNullParameter(listRepository, "listRepository");
        Intrinsics.checkNotNullParameter(globeTrotterRepository, "globeTrotterRepository");
        // Returns a new factory on every call; the module has no fields of its own.
        return new JobSeekingViewModelFactory(context, analytics, toaster, userRepository, memberRepository, listRepository, globeTrotterRepository);
    }
}
