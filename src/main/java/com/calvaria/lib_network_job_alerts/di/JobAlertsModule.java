/*
 * Provider methods that wire the job alert networking. The service is created from the shared API
 * client, and the repository is built around that service, so a service must exist before a
 * repository can be provided.
 */
package com.calvaria.lib_network_job_alerts.di;

import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepositoryImpl;
import com.calvaria.lib_network_job_alerts.JobAlertsService;
import com.calvaria.networking.CalvariaApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class JobAlertsModule {
    /**
     * Builds the service from the shared CalvariaApiClient. Every job alert request goes through the
     * instance returned here.
     */
    public final JobAlertsService provideJobAlertsService(CalvariaApiClient retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.createService(JobAlertsService.class);
    }

    /**
     * Each call builds a new JobAlertRepositoryImpl around the given service; nothing here caches
     * the result.
     */
    public final JobAlertRepository provideJobAlertsRepository(JobAlertsService jobAlertsService) {
        Intrinsics.checkNotNullParameter(jobAlertsService, "jobAlertsService");
        return new JobAlertRepositoryImpl(jobAlertsService);
    }
}
