/*
 * Static helper that gets the job alerts service from the module for the given API client, and
 * fails through checkNotNullFromProvides if that result is null.
 */
package com.calvaria.lib_network_job_alerts.di;

import com.calvaria.lib_network_job_alerts.JobAlertsService;
import com.calvaria.networking.CalvariaApiClient;

import dagger.internal.Preconditions;

public final class JobAlertsServiceFactory {
    public static JobAlertsService proxyProvideJobAlertsService(JobAlertsModule module, CalvariaApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(module.provideJobAlertsService(apiClient));
    }
}
