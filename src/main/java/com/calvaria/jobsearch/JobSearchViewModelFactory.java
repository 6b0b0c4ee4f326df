/*
 * Creates the job search view models when ViewModelProvider asks for them. Each view model gets
 * only the dependencies it uses, taken from one set captured at construction. create() tests the
 * requested class against five view model types in a fixed order. It builds the first match with a
 * new TagLogger carrying a per-screen tag, and throws IllegalArgumentException when nothing
 * matches.
 */
package com.calvaria.jobsearch;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.jobsearch.deparment.JobSearchDepartmentViewModel;
import com.calvaria.jobsearch.filters.JobSearchFiltersViewModel;
import com.calvaria.jobsearch.keyword.JobSearchKeywordViewModel;
import com.calvaria.jobsearch.location.JobSearchLocationViewModel;
import com.calvaria.jobsearch.result.JobSearchViewModel;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.suggestions.SuggestionsRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class JobSearchViewModelFactory implements ViewModelProvider.Factory {
    /**
     * All fields are final and set once in the constructor. create() passes the references on as
     * they are, so every view model built by one factory receives the same service and repository
     * objects.
     */
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final LocationProvider locationManager;
    private final UtmParametersProvider utmParamsManager;
    private final LocationRepository globeTrotterRepository;
    private final BasePreferencesManager preferencesManager;
    private final RecentSearchRepository realmHelper;
    private final MemberRepository memberRepository;
    private final ListService listRepository;
    private final SuggestionsRepository suggestionsRepository;
    private final JobsRepository jobsRepository;
    private final OrganizationRepository organizationsRepository;
    private final JobAlertRepository jobAlertsRepository;

    /**
     * Every dependency is checked with Intrinsics.checkNotNullParameter before it is stored, so the fields below are set only
     * after all checks pass.
     */
    public JobSearchViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, LocationProvider locationManager, UtmParametersProvider utmParamsManager, LocationRepository globeTrotterRepository, BasePreferencesManager preferencesManager, RecentSearchRepository realmHelper, MemberRepository memberRepository, ListService listRepository, SuggestionsRepository suggestionsRepository, JobsRepository jobsRepository, OrganizationRepository organizationsRepository, JobAlertRepository jobAlertsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(globeTrotterRepository, "globeTrotterRepository");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(realmHelper, "realmHelper");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        Intrinsics.checkNotNullParameter(listRepository, "listRepository");
        Intrinsics.checkNotNullParameter(suggestionsRepository, "suggestionsRepository");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(organizationsRepository, "organizationsRepository");
        Intrinsics.checkNotNullParameter(jobAlertsRepository, "jobAlertsRepository");
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.locationManager = locationManager;
        this.utmParamsManager = utmParamsManager;
        this.globeTrotterRepository = globeTrotterRepository;
        this.preferencesManager = preferencesManager;
        this.realmHelper = realmHelper;
        this.memberRepository = memberRepository;
        this.listRepository = listRepository;
        this.suggestionsRepository = suggestionsRepository;
        this.jobsRepository = jobsRepository;
        this.organizationsRepository = organizationsRepository;
        this.jobAlertsRepository = jobAlertsRepository;
    }

    /**
     * A new view model is built on every call; this factory keeps none of them.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        ViewModel t;
        // isAssignableFrom is true when modelClass is the listed class or any supertype of it, so
        // branch order matters. For example, create(ViewModel.class) matches this first branch and
        // returns a JobSearchViewModel.
        if (modelClass.isAssignableFrom(JobSearchViewModel.class)) {
            // The result view model takes thirteen arguments, the widest set. It is the only one
            // given the toaster, UTM provider, preferences, recent-search, jobs, organizations and
            // job alerts dependencies.
            t = new JobSearchViewModel(context, analyticsModule, new TagLogger("JobSearchResultVM"), toaster, utmParamsManager, preferencesManager, realmHelper, globeTrotterRepository, jobsRepository, organizationsRepository, listRepository, jobAlertsRepository, memberRepository);
        } else if (modelClass.isAssignableFrom(JobSearchFiltersViewModel.class)) {
            t = new JobSearchFiltersViewModel(context, analyticsModule, new TagLogger("JobSearchFiltersVM"), listRepository);
        } else if (modelClass.isAssignableFrom(JobSearchKeywordViewModel.class)) {
            // The suggestions repository is used only by this keyword view model.
            t = new JobSearchKeywordViewModel(context, new TagLogger("JobSearchKeywordVM"), suggestionsRepository);
        } else if (modelClass.isAssignableFrom(JobSearchLocationViewModel.class)) {
            // The location provider is used only here. The location repository and the member
            // repository also go to the result view model.
            t = new JobSearchLocationViewModel(context, analyticsModule, new TagLogger("JobSearchLocationVM"), locationManager, globeTrotterRepository, memberRepository);
        } else if (modelClass.isAssignableFrom(JobSearchDepartmentViewModel.class)) {
            t = new JobSearchDepartmentViewModel(context, new TagLogger("JobSearchDepartmentVM"), listRepository);
        } else {
            // Any class outside the five handled ones, such as an unrelated ViewModel subclass,
            // ends here with this fixed message.
            throw new IllegalArgumentException("ViewModel not found");
        }
        // The cast is unchecked. The matched branch guarantees that modelClass is the created
        // object's class or a supertype of it, so the returned object is an instance of
        // modelClass.
        return (T) t;
    }
}
