/*
 * Produces the view model factory for the job search screens. It validates fourteen dependencies
 * and passes them on to JobSearchViewModelFactory. The component reaches this module only through
 * JobSearchModule_ProvideViewModelFactory. That class supplies the arguments, drawn from core
 * services and freshly built repositories, and checks the returned factory for null.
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields, so instances differ only by identity. The component builder creates one per
 * component, and only provideViewModelFactory is ever called on it.
 */
public class JobSearchModule {
    /**
     * Each argument is checked with Intrinsics.checkNotNullParameter and its name before the factory is built. Note that the
     * factory constructor takes globeTrotterRepository before preferencesManager and realmHelper,
     * an order that differs from this method's parameters.
     */
    public final ViewModelProvider.Factory provideViewModelFactory(Context context, AnalyticsLogger analyticsModule,
            ToastFactory toaster, LocationProvider locationManager,
            UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager,
            RecentSearchRepository realmHelper, LocationRepository globeTrotterRepository,
            MemberRepository memberRepository, ListService listRepository,
            SuggestionsRepository suggestionsRepository, JobsRepository jobsRepository,
            OrganizationRepository organizationsRepository, JobAlertRepository jobAlertsRepository) {
        // The checks run in parameter order, so when several arguments are null the thrown
        // exception names the earliest one. For example, a null context is reported before a null
        // analyticsModule.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(realmHelper, "realmHelper");
        Intrinsics.checkNotNullParameter(globeTrotterRepository, "globeTrotterRepository");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        Intrinsics.checkNotNullParameter(listRepository, "listRepository");
        Intrinsics.checkNotNullParameter(suggestionsRepository, "suggestionsRepository");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(organizationsRepository, "organizationsRepository");
        Intrinsics.checkNotNullParameter(jobAlertsRepository, "jobAlertsRepository");
        
        // Every call returns a new factory that holds these same references. The module keeps no
        // factory, so each injected screen gets a separate one.
        return new JobSearchViewModelFactory(context, analyticsModule, toaster, locationManager, utmParamsManager, globeTrotterRepository, preferencesManager, realmHelper, memberRepository, listRepository, suggestionsRepository, jobsRepository, organizationsRepository, jobAlertsRepository);
    }
}
