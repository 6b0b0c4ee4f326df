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
import com.calvaria.preferences.BasePreferences2;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.suggestions.SuggestionsRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

import i.g0.d.j_2;

/**
 * Makes the single ViewModelProvider.Factory shared by all job search screens.
 */
public class JobSearchModule {
    /**
     * Each argument is checked with j_2.e and its name before the factory is built. Note that the
     * factory constructor takes globeTrotterRepository before preferencesManager and realmHelper,
     * an order that differs from this method's parameters.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(Context context, AnalyticsLogger analyticsModule,
            ToastFactory toaster, LocationProvider locationManager,
            UtmParametersProvider utmParamsManager, BasePreferences2 preferencesManager,
            RecentSearchRepository realmHelper, LocationRepository globeTrotterRepository,
            MemberRepository memberRepository, ListService listRepository,
            SuggestionsRepository suggestionsRepository, JobsRepository jobsRepository,
            OrganizationRepository organizationsRepository, JobAlertRepository jobAlertsRepository) {
        j_2.e(context, "context");
        j_2.e(analyticsModule, "analyticsModule");
        j_2.e(toaster, "toaster");
        j_2.e(locationManager, "locationManager");
        j_2.e(utmParamsManager, "utmParamsManager");
        j_2.e(preferencesManager, "preferencesManager");
        j_2.e(realmHelper, "realmHelper");
        j_2.e(globeTrotterRepository, "globeTrotterRepository");
        j_2.e(memberRepository, "memberRepository");
        j_2.e(listRepository, "listRepository");
        j_2.e(suggestionsRepository, "suggestionsRepository");
        j_2.e(jobsRepository, "jobsRepository");
        j_2.e(organizationsRepository, "organizationsRepository");
        j_2.e(jobAlertsRepository, "jobAlertsRepository");
        
        return new JobSearchViewModelFactory(context, analyticsModule, toaster, locationManager, utmParamsManager, globeTrotterRepository, preferencesManager, realmHelper, memberRepository, listRepository, suggestionsRepository, jobsRepository, organizationsRepository, jobAlertsRepository);
    }
}
