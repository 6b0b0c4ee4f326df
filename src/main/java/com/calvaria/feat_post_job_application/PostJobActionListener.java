/*
 * Click callbacks used by the post-application layout, which PostJobApplicationActivity supplies
 * through setListener.
 */
package com.calvaria.feat_post_job_application;

import com.calvaria.model.job.JobDetails;

public interface PostJobActionListener {
    void onSearchClicked();

    void onJobClicked(JobDetails jobDetails);

    void onSaveJob(JobDetails jobDetails);

    void onExternalApplyClicked(JobDetails jobDetails);

    void onCloseClicked();

}
