/*
 * Creates the saved-search-alert view-model factory from a context and the jobs and job-alerts
 * repositories, rejecting any null argument.
 */
package com.calvaria.feat_saved_job_search_alert.di;

import android.content.Context;

import com.calvaria.feat_saved_job_search_alert.SavedJobSearchAlertViewModelFactory;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SavedJobSearchAlertModule {

    public final SavedJobSearchAlertViewModelFactory provideSearchAlertRepository(Context context, JobsRepository jobsRepository, JobAlertRepository jobAlertsRepository) {
        // Each check throws with the parameter name if the argument is null, before the factory is
        // constructed.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(jobAlertsRepository, "jobAlertsRepository");
        return new SavedJobSearchAlertViewModelFactory(context, jobsRepository, jobAlertsRepository);
    }
}
