/*
 * Builds the job alert view model from the context and the two repositories handed to the
 * constructor, and adds a logger tagged "SavedJobSearchAlertVM". The constructor checks all three
 * arguments for null at once, so a missing dependency fails where the factory is made rather than
 * when the screen asks for its view model.
 */
package com.calvaria.feat_saved_job_search_alert;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the job alert screen's view model.
 */
public final class SavedJobSearchAlertViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final JobsRepository jobsRepository;
    private final JobAlertRepository jobAlertsRepository;

    public SavedJobSearchAlertViewModelFactory(Context context, JobsRepository jobsRepository, JobAlertRepository jobAlertsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(jobAlertsRepository, "jobAlertsRepository");
        this.context = context;
        this.jobsRepository = jobsRepository;
        this.jobAlertsRepository = jobAlertsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts any supertype, such as ViewModel itself, and those
        // requests get this view model too. Any other class throws.
        if (modelClass.isAssignableFrom(SavedJobSearchAlertViewModel.class)) {
            // Each call creates a new instance; ViewModelProvider keeps it for the owner's
            // lifetime.
            return (T) new SavedJobSearchAlertViewModel(context, new TagLogger("SavedJobSearchAlertVM"), jobsRepository, jobAlertsRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
