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
import com.calvaria.preferences.BasePreferences2;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static bridge from the component to the module. The Factory interface is declared here but its
 * get method has no instance path in this class.
 */
public final class DashboardModule_ProvideViewModelFactory implements Factory<JobDashboardViewModelFactory> {
  public static JobDashboardViewModelFactory proxyProvideViewModel(DashboardModule instance,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      BasePreferences2 preferencesManager, JobsRepository jobsRepository,
      OrganizationRepository organizationsRepository, JobAlertRepository jobAlertsRepository,
      ListService listRepository, SearchDataSource searchRepository,
      CourseRepository coursesRepository, MemberRepository membersRepository,
      AbilityTestRepository abilityTestRepository, RecentSearchRepository realmHelper) {
    // A null return from the module fails here with a provides-method error instead of surfacing
    // later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(context, analyticsModule, toaster, preferencesManager, jobsRepository, organizationsRepository, jobAlertsRepository, listRepository, searchRepository, coursesRepository, membersRepository, abilityTestRepository, realmHelper));
  }
}
