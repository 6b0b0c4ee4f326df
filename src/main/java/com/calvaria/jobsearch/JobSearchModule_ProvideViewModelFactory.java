/*
 * Bridges the component to JobSearchModule. The component passes the module instance and fourteen
 * dependencies to this static method, which forwards them unchanged to the module's provider and
 * validates the result.
 */
package com.calvaria.jobsearch;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.suggestions.SuggestionsRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Has no state. Its single static method is called from
 * DaggerJobSearchComponent.viewModelFactory().
 */
public final class JobSearchModule_ProvideViewModelFactory {
  
  /**
   * The receiver comes first, and the remaining parameters follow the same order as
   * JobSearchModule.provideViewModelFactory. That method in turn reorders them for the factory
   * constructor.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(JobSearchModule instance, Context context,
      AnalyticsLogger analyticsModule, ToastFactory toaster, LocationProvider locationManager,
      UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager,
      RecentSearchRepository realmHelper, LocationRepository globeTrotterRepository,
      MemberRepository memberRepository, ListService listRepository,
      SuggestionsRepository suggestionsRepository, JobsRepository jobsRepository,
      OrganizationRepository organizationsRepository, JobAlertRepository jobAlertsRepository) {
    // The module's result goes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned to the component.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(context, analyticsModule, toaster, locationManager, utmParamsManager, preferencesManager, realmHelper, globeTrotterRepository, memberRepository, listRepository, suggestionsRepository, jobsRepository, organizationsRepository, jobAlertsRepository));
  }
}
