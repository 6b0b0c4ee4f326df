/*
 * Builds the ViewModels of the career preferences screens for ViewModelProvider. The injected
 * dependencies are held in fields and shared by every ViewModel it creates. create tests the
 * requested class against five ViewModel types in a fixed order. It gives each new instance its
 * own TagLogger and only the dependencies that instance takes. A class matching none of the five
 * makes create throw IllegalArgumentException.
 */
package com.calvaria.feat_career_preferences;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_career_preferences.availability_durations.DurationsViewModel;
import com.calvaria.feat_career_preferences.departments.DepartmentsViewModel;
import com.calvaria.feat_career_preferences.job_types.JobTypesViewModel;
import com.calvaria.feat_career_preferences.locations.JobSeekingPreferencesLocationsViewModel;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class JobSeekingViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Given to the job-seeking, job types, departments and durations ViewModels; the locations
     * ViewModel takes no context.
     */
    private final Context context;

    /**
     * Only JobSeekingViewModel receives the analytics logger and the toaster.
     */
    private final AnalyticsLogger analytics;

    private final ToastFactory toaster;

    private final UserRequests userRepository;

    private final MemberRepository memberRepository;

    /**
     * Shared by the job types, departments and durations ViewModels.
     */
    private final ListService listRepository;

    /**
     * Passed only to the locations ViewModel.
     */
    private final LocationRepository globeTrotterRepository;

    /**
     * All seven dependencies are null-checked, so a null one throws before any field is stored.
     */
    public JobSeekingViewModelFactory(Context context, AnalyticsLogger analytics, ToastFactory toaster, UserRequests userRepository, MemberRepository memberRepository, ListService listRepository, LocationRepository globeTrotterRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        Intrinsics.checkNotNullParameter(listRepository, "listRepository");
        Intrinsics.checkNotNullParameter(globeTrotterRepository, "globeTrotterRepository");
        this.context = context;
        this.analytics = analytics;
        this.toaster = toaster;
        this.userRepository = userRepository;
        this.memberRepository = memberRepository;
        this.listRepository = listRepository;
        this.globeTrotterRepository = globeTrotterRepository;
    }

    /**
     * isAssignableFrom is true when modelClass is the listed class or one of its supertypes. For
     * example, a request for ViewModel.class itself matches the first branch and returns a
     * JobSeekingViewModel, so the branch order decides such cases. The (T) casts are unchecked,
     * and each call builds a new instance.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(JobSeekingViewModel.class)) {
            // Each branch passes a new TagLogger with its own fixed tag string, so log lines can
            // be told apart by ViewModel.
            return (T) new JobSeekingViewModel(this.context, this.analytics, new TagLogger("JobSeekingVM"), this.toaster, this.userRepository, this.memberRepository);
        } else if (modelClass.isAssignableFrom(JobTypesViewModel.class)) {
            return (T) new JobTypesViewModel(this.context, new TagLogger("JobSeekingPreferencesJobTypesVM"), this.listRepository);
        } else if (modelClass.isAssignableFrom(JobSeekingPreferencesLocationsViewModel.class)) {
            return (T) new JobSeekingPreferencesLocationsViewModel(new TagLogger("JobSeekingPreferencesLocationsVM"), this.globeTrotterRepository);
        } else if (modelClass.isAssignableFrom(DepartmentsViewModel.class)) {
            return (T) new DepartmentsViewModel(this.context, new TagLogger("JobSeekingDepartmentsVM"), this.listRepository);
        } else if (modelClass.isAssignableFrom(DurationsViewModel.class)) {
            return (T) new DurationsViewModel(this.context, new TagLogger("JobSeekingAvailabilityVM"), this.listRepository);
        } else {
            // Reached for any class that none of the five branches accepts.
            throw new IllegalArgumentException("ViewModel not found");
        }
    }
}
