package com.calvaria.feat_member_profile.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferences2;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Has no fields, so the generated component can create it with a plain no-argument constructor.
 */
public final class ProfileModule {

    /**
     * Every argument is checked against null first, and the name of the first null one is passed
     * with the failure, before the factory is built.
     */
    public final ProfileViewModelFactory provideMemberProfileViewModel(
      Context context,
      AnalyticsLogger analyticsModule,
      ToastFactory toaster,
      BasePreferences2 preferencesManager,
      UtmParametersProvider utmParamsManager,
      TrackingEvents adjustEventsManager,
      MemberRepository memberRepository,
      UserRequests userRepository,
      JobsRepository jobsRepository,
      AbilityTestRepository abilityTestRepository
    ) {
        i.g0.d.j_2.e(context, "context");
        i.g0.d.j_2.e(analyticsModule, "analyticsModule");
        i.g0.d.j_2.e(toaster, "toaster");
        i.g0.d.j_2.e(preferencesManager, "preferencesManager");
        i.g0.d.j_2.e(utmParamsManager, "utmParamsManager");
        i.g0.d.j_2.e(adjustEventsManager, "adjustEventsManager");
        i.g0.d.j_2.e(memberRepository, "memberRepository");
        i.g0.d.j_2.e(userRepository, "userRepository");
        i.g0.d.j_2.e(jobsRepository, "jobsRepository");
        i.g0.d.j_2.e(abilityTestRepository, "abilityTestRepository");
        return new ProfileViewModelFactory(context, analyticsModule, toaster, preferencesManager, utmParamsManager, adjustEventsManager, memberRepository, userRepository, jobsRepository, abilityTestRepository);
    }

}
