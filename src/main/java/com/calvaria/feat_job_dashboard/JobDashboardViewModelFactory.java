/*
 * Builds the job dashboard view model for ViewModelProvider from a fixed set of dependencies
 * captured at construction. The constructor null-checks and stores each repository, logger and
 * helper. create then hands those same instances to every view model it builds, adding a fresh
 * TagLogger each time. Any other requested class is rejected with an exception.
 */
package com.calvaria.feat_job_dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class JobDashboardViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analytics;
    private final ToastFactory toaster;
    private final BasePreferencesManager preferences;
    private final JobsRepository jobsRepository;
    private final OrganizationRepository organizationsRepository;
    private final JobAlertRepository jobAlertsRepository;
    private final ListService listRepository;
    private final SearchDataSource searchRepository;
    private final CourseRepository coursesRepository;
    private final MemberRepository membersRepository;
    private final AbilityTestRepository abilityTestRepository;
    private final RecentSearchRepository realmHelper;

    /**
     * Some parameters are stored under other names: analyticsModule becomes analytics and
     * preferencesManager becomes preferences. Each is null-checked first, so a missing dependency
     * fails when the factory is built, not when the view model is first requested.
     */
    public JobDashboardViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, BasePreferencesManager preferencesManager, JobsRepository jobsRepository, OrganizationRepository organizationsRepository, JobAlertRepository jobAlertsRepository, ListService listRepository, SearchDataSource searchRepository, CourseRepository coursesRepository, MemberRepository membersRepository, AbilityTestRepository abilityTestRepository, RecentSearchRepository realmHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(organizationsRepository, "organizationsRepository");
        Intrinsics.checkNotNullParameter(jobAlertsRepository, "jobAlertsRepository");
        Intrinsics.checkNotNullParameter(listRepository, "listRepository");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        Intrinsics.checkNotNullParameter(membersRepository, "membersRepository");
        Intrinsics.checkNotNullParameter(abilityTestRepository, "abilityTestRepository");
        Intrinsics.checkNotNullParameter(realmHelper, "realmHelper");
        this.context = context;
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.preferences = preferencesManager;
        this.jobsRepository = jobsRepository;
        this.organizationsRepository = organizationsRepository;
        this.jobAlertsRepository = jobAlertsRepository;
        this.listRepository = listRepository;
        this.searchRepository = searchRepository;
        this.coursesRepository = coursesRepository;
        this.membersRepository = membersRepository;
        this.abilityTestRepository = abilityTestRepository;
        this.realmHelper = realmHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true when modelClass is JobDashboardViewModel or one of its
        // supertypes. A request for ViewModel.class itself therefore also yields a
        // JobDashboardViewModel, while a request for a subclass of it is rejected.
        if (modelClass.isAssignableFrom(JobDashboardViewModel.class)) {
            // The cast to T is unchecked because of erasure, and the test above makes the instance
            // assignable to T. Each call builds a new view model with its own TagLogger tagged
            // JobDashboardVM, while the repositories are the same instances every time.
            return (T) new JobDashboardViewModel(this.context, this.analytics, this.toaster, new TagLogger("JobDashboardVM"), this.preferences, this.jobsRepository, this.organizationsRepository, this.jobAlertsRepository, this.listRepository, this.searchRepository, this.coursesRepository, this.membersRepository, this.abilityTestRepository, this.realmHelper);
        }
        // ViewModelProvider passes this exception on to the caller of get, so an unknown class
        // fails at lookup.
        throw new IllegalArgumentException("ViewModel can't be found");
    }
}
