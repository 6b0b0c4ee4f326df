/*
 * Provides the job page's JobViewModelFactory by constructing a new one from a context, analytics
 * logger, toast factory, UTM parameters provider and the jobs and organizations repositories,
 * passed on in the order received.
 */
package com.calvaria.feat_job_page.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_page.JobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

public final class JobPageModule {
    public final JobViewModelFactory provideJobPageViewModel(
        Context context,
        AnalyticsLogger analyticsModule,
        ToastFactory toaster,
        UtmParametersProvider utmParamsManager,
        JobsRepository jobsRepository,
        OrganizationRepository organizationsRepository
    ) {
        // A new instance on every call; the module keeps no state, so repeated calls never share a
        // factory.
        return new JobViewModelFactory(
                context,
                analyticsModule,
                toaster,
                utmParamsManager,
                jobsRepository,
                organizationsRepository
        );
    }
}
