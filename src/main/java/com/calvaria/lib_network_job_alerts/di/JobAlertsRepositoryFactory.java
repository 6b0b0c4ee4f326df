/*
 * Static helper that asks the module for a repository built on the given service, and fails
 * through checkNotNullFromProvides if the module returns null.
 */
package com.calvaria.lib_network_job_alerts.di;

import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_job_alerts.JobAlertsService;

import dagger.internal.Preconditions;

public final class JobAlertsRepositoryFactory {
    public static JobAlertRepository proxyProvideJobAlertsRepository(JobAlertsModule module, JobAlertsService jobAlertsService) {
        return Preconditions.checkNotNullFromProvides(module.provideJobAlertsRepository(jobAlertsService));
    }
}
