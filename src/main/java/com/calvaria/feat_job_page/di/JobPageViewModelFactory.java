/*
 * Adapts JobPageModule to Dagger's Factory interface. The instance form pulls each argument from
 * its own Provider when get is called, while the static form takes the arguments directly and is
 * what JobComponentImpl uses. Both end in the module's method and reject a null result.
 */
package com.calvaria.feat_job_page.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_page.JobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

public final class JobPageViewModelFactory implements dagger.internal.Factory<JobViewModelFactory> {
    private final JobPageModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider;
    private final javax.inject.Provider<ToastFactory> toasterProvider;
    private final javax.inject.Provider<UtmParametersProvider> utmParamsManagerProvider;
    private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;
    private final javax.inject.Provider<OrganizationRepository> organizationsRepositoryProvider;

    /**
     * Providers are stored, not invoked, so nothing is resolved until get.
     */
    public JobPageViewModelFactory(JobPageModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsLogger> analyticsModuleProvider, javax.inject.Provider<ToastFactory> toasterProvider, javax.inject.Provider<UtmParametersProvider> utmParamsManagerProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider, javax.inject.Provider<OrganizationRepository> organizationsRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsModuleProvider = analyticsModuleProvider;
        this.toasterProvider = toasterProvider;
        this.utmParamsManagerProvider = utmParamsManagerProvider;
        this.jobsRepositoryProvider = jobsRepositoryProvider;
        this.organizationsRepositoryProvider = organizationsRepositoryProvider;
    }

    @Override
    public JobViewModelFactory get() {
        // Each get calls every Provider once and asks the module again, so two calls return two
        // distinct JobViewModelFactory objects.
        return provideJobPageViewModel(module, contextProvider.get(), analyticsModuleProvider.get(), toasterProvider.get(), utmParamsManagerProvider.get(), jobsRepositoryProvider.get(), organizationsRepositoryProvider.get());
    }

    /**
     * Argument order follows the module method's parameters; all six values are passed straight
     * through.
     */
    public static JobViewModelFactory provideJobPageViewModel(
            JobPageModule instance,
            Context context,
            AnalyticsLogger analyticsModule,
            ToastFactory toaster,
            UtmParametersProvider utmParamsManager,
            JobsRepository jobsRepository,
            OrganizationRepository organizationsRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null;
        // JobPageModule always returns a newly constructed object, so this check passes for it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideJobPageViewModel(context, analyticsModule, toaster, utmParamsManager, jobsRepository, organizationsRepository));
    }
}
