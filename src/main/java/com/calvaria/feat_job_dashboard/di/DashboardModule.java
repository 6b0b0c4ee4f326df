/*
 * Module whose single method builds the dashboard's view-model factory. It holds no state, so its
 * method behaves the same on any instance, and the component makes a new one per build.
 */
package com.calvaria.feat_job_dashboard.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_dashboard.JobDashboardViewModelFactory;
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
import com.calvaria.utils.toast.ToastFactory;

public final class DashboardModule {

    /**
     * Passes its thirteen arguments unchanged and in the same order to the
     * JobDashboardViewModelFactory constructor, returning a new factory on each call.
     * DashboardModule_ProvideViewModelFactory wraps the result in a null check, but any null
     * argument is passed on unchecked.
     */
    public JobDashboardViewModelFactory provideViewModel(
            Context context,
            AnalyticsLogger analyticsModule,
            ToastFactory toaster,
            BasePreferencesManager preferencesManager,
            JobsRepository jobsRepository,
            OrganizationRepository organizationsRepository,
            JobAlertRepository jobAlertsRepository,
            ListService listRepository,
            SearchDataSource searchRepository,
            CourseRepository coursesRepository,
            MemberRepository membersRepository,
            AbilityTestRepository abilityTestRepository,
            RecentSearchRepository realmHelper
    ) {
        return new JobDashboardViewModelFactory(
                context,
                analyticsModule,
                toaster,
                preferencesManager,
                jobsRepository,
                organizationsRepository,
                jobAlertsRepository,
                listRepository,
                searchRepository,
                coursesRepository,
                membersRepository,
                abilityTestRepository,
                realmHelper);
    }

}
