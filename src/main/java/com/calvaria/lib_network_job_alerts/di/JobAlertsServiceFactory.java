package com.calvaria.lib_network_job_alerts.di;

import com.calvaria.lib_network_job_alerts.JobAlertsService;
import com.calvaria.networking.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobAlertsServiceFactory implements Factory<JobAlertsService> {
    /**
     * Delegates to the module's service provider with the given client and passes the result
     * through Preconditions before returning it.
     */
    public static JobAlertsService proxyProvideJobAlertsService(JobAlertsModule module, ApiClient apiClient) {
        return Preconditions.e(module.provideJobAlertsService(apiClient));
    }
}
