/*
 * Declares the job application screen's operations: loading and result states, the submit dialog
 * for a job and cover letter, attachments and back navigation.
 */
package com.calvaria.feat_job_application;

import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobDetails;

/**
 * Operations of the job application view.
 */
public interface JobApplicationView {

    void showLoading();

    void hideLoading();

    void showSuccess();

    void showError();

    void showSubmitDialog(JobDetails job, JobApplication jobApplication, String coverLetter);

    void navigateBack();

    void showAttachments();
}
