package com.calvaria.feat_job_page.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_page.JobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Static bridge that the component calls to go from the module to the factory.
 */
public final class JobPageViewModelFactory implements dagger.internal.Factory<JobViewModelFactory> {
    public static JobViewModelFactory provideJobPageViewModel(
            JobPageModule instance,
            Context context,
            AnalyticsLogger analyticsModule,
            ToastFactory toaster,
            UtmParametersProvider utmParamsManager,
            JobsRepository jobsRepository,
            OrganizationRepository organizationsRepository) {
        // Wraps the module's result in a check so a missing factory is caught here, not where it
        // is used.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideJobPageViewModel(context, analyticsModule, toaster, utmParamsManager, jobsRepository, organizationsRepository));
    }
}
