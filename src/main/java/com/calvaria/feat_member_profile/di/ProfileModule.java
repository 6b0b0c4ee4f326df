/*
 * Creates the ProfileViewModelFactory used by the profile screens from ten collaborators, checking
 * each one for null before constructing it.
 */
package com.calvaria.feat_member_profile.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

public final class ProfileModule {

    /**
     * Reached through ProfileModuleFactory, which is how the component calls it. Each call returns
     * a new ProfileViewModelFactory, so a caller that invokes it twice gets two separate
     * factories.
     */
    public final ProfileViewModelFactory provideMemberProfileViewModel(
      Context context,
      AnalyticsLogger analyticsModule,
      ToastFactory toaster,
      BasePreferencesManager preferencesManager,
      UtmParametersProvider utmParamsManager,
      TrackingEvents adjustEventsManager,
      MemberRepository memberRepository,
      UserRequests userRepository,
      JobsRepository jobsRepository,
      AbilityTestRepository abilityTestRepository
    ) {
        // Each check throws as soon as an argument is null, with the parameter name in the
        // message, so a missing dependency fails here and not inside the view-model factory. The
        // checks run in parameter order, so the first null argument is the one reported.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toaster, "toaster");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adjustEventsManager, "adjustEventsManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(abilityTestRepository, "abilityTestRepository");
        // Arguments go straight to the constructor in the same order as the parameters.
        return new ProfileViewModelFactory(context, analyticsModule, toaster, preferencesManager, utmParamsManager, adjustEventsManager, memberRepository, userRepository, jobsRepository, abilityTestRepository);
    }

}
