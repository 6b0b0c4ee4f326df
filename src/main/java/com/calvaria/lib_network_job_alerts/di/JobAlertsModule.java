package com.calvaria.lib_network_job_alerts.di;

import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepositoryImpl;
import com.calvaria.lib_network_job_alerts.JobAlertsService;
import com.calvaria.networking.ApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class JobAlertsModule {
    /**
     * Builds the service from the shared ApiClient. Every job alert request goes through the
     * instance returned here.
     */
    public final JobAlertsService provideJobAlertsService(ApiClient retrofit) {
        Intrinsics.e(retrofit, "retrofit");
        return retrofit.createService(JobAlertsService.class);
    }

    /**
     * Wraps the service in JobAlertRepositoryImpl, so callers depend only on the repository
     * interface.
     */
    public final JobAlertRepository provideJobAlertsRepository(JobAlertsService jobAlertsService) {
        Intrinsics.e(jobAlertsService, "jobAlertsService");
        return new JobAlertRepositoryImpl(jobAlertsService);
    }
}
