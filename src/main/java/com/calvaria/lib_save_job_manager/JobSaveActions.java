package com.calvaria.lib_save_job_manager;

import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Provides save / unsave action logic.
 */
public interface JobSaveActions {

    /**
     * Toggles the saved state of a job shown as a preview.
     * @param jobPreview the job to save or unsave
     * @param source the source of the action
     * @param updateJobSavedStatus receives the saved state the view should show
     */
    void saveJob(JobPreview jobPreview, String source, Function1<? super Boolean, Unit> updateJobSavedStatus);

    /**
     * Toggles the saved state of a job shown with its details.
     * @param jobDetails the job to save or unsave
     * @param source the source of the action
     * @param updateJobSavedStatus receives the saved state the view should show
     */
    void unsaveJob(JobDetails jobDetails, String source, Function1<? super Boolean, Unit> updateJobSavedStatus);
}
