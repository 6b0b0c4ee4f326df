/*
 * ViewModelProvider factory for the member profile feature. It holds ten non-null dependencies. On
 * create, it picks one of three view models by testing the requested class in a fixed order. Each
 * view model gets only the subset of dependencies it takes, plus a new TagLogger with its own tag.
 * A class that matches none of the three is rejected.
 */
package com.calvaria.feat_member_profile;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_application.JobApplicationViewModel;
import com.calvaria.feat_member_profile.my_profile.MyProfileViewModel;
import com.calvaria.feat_member_profile.profile.MemberProfileViewModel;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;

    private final com.calvaria.analytics.AnalyticsLogger analyticsModule;

    private final ToastFactory toaster;

    private final BasePreferencesManager preferencesManager;

    private final UtmParametersProvider utmParamsManager;

    private final TrackingEvents adjustEventsManager;

    private final UserRequests userRepository;

    private final JobsRepository jobsRepository;

    private final MemberRepository memberRepository;

    private final AbilityTestRepository abilityTestRepository;

    /**
     * Every argument is checked before any field is set, so a factory never exists with a null
     * dependency. The parameter order differs from the field order: memberRepository comes before
     * userRepository.
     */
    public ProfileViewModelFactory(Context context,
                                   AnalyticsLogger analyticsModule, ToastFactory toaster,
                                   BasePreferencesManager preferencesManager,
                                   UtmParametersProvider utmParamsManager,
                                   TrackingEvents adjustEventsManager,
                                   MemberRepository memberRepository,
                                   UserRequests userRepository, JobsRepository jobsRepository,
                                   AbilityTestRepository abilityTestRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(adjustEventsManager, "adjustEventsManager");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(abilityTestRepository, "abilityTestRepository");
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.preferencesManager = preferencesManager;
        this.utmParamsManager = utmParamsManager;
        this.adjustEventsManager = adjustEventsManager;
        this.memberRepository = memberRepository;
        this.userRepository = userRepository;
        this.jobsRepository = jobsRepository;
        this.abilityTestRepository = abilityTestRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        final ViewModel viewModel;
			// isAssignableFrom asks whether the requested class is a supertype of the candidate,
			// so the order matters. A request for ViewModel.class itself matches this first branch
			// and gets a MemberProfileViewModel.
			if (modelClass.isAssignableFrom(MemberProfileViewModel.class)) {
				// A new TagLogger is built on each create call, so every instance logs under the
				// tag given here.
				viewModel = new MemberProfileViewModel(context, analyticsModule,
										toaster, new TagLogger("Member"),
										memberRepository);
			} else if (modelClass.isAssignableFrom(MyProfileViewModel.class)) {
				// Of the three view models, only this one receives the user and ability-test
				// repositories.
				viewModel = new MyProfileViewModel(context, analyticsModule,
									new TagLogger("MyProfileVM"), toaster,
									preferencesManager, memberRepository,userRepository,
									abilityTestRepository);
			} else if (modelClass.isAssignableFrom(JobApplicationViewModel.class)) {
				// This branch takes no context or member repository, but it is the only one given
				// the UTM provider and tracking events.
				viewModel = new JobApplicationViewModel(analyticsModule,
										new TagLogger("JobApplicationVM"), toaster,
										utmParamsManager, adjustEventsManager,
										preferencesManager, jobsRepository);
			}else {
				// Reached for any requested class that is not a supertype of one of the three view
				// models above.
				throw new IllegalArgumentException("ViewModel not found");
			}
        // Unchecked cast: the matching branch built an instance of a subtype of the requested
        // class, so it is an instance of T.
        return (T)(viewModel);
    }
}
