package com.calvaria.feat_job_page;

import com.calvaria.model.job.JobDetails;
import com.calvaria.model.organization.Organization;

/**
 * Events raised by the job page, covering user actions on the page and the load results of a job.
 */
public interface JobViewCallbacks {
    void onApplyClicked();

    void onBackPressed();

    void onCompanyClicked(Organization organization);

    void onFollowClicked();

    void onJobError(JobDetails job);

    void onJobLoaded(JobDetails job);

    void onJobUpdated(JobDetails job);

    void onLocationClicked(Organization organization);

    void onMembersClicked(Organization organization);

    void onOrganizationClicked(Organization organization);

    void onReportClicked();

    void onRetryClicked();

    void onSaveClicked();

    void onShareClicked();
}
