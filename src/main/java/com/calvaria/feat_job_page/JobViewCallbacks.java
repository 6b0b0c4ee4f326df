/*
 * Callbacks from the job page to its host: load, update and error results for a job, retry and
 * back, and taps on apply, save, share, report, follow, the organization, its location, members
 * and offices, and description and requirements toggles.
 */
package com.calvaria.feat_job_page;

import com.calvaria.model.job.JobDetails;
import com.calvaria.model.organization.Organization;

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

    // Clicks bound in the job page layout.

    void onHeaderClick(JobDetails job);

    /**
     * Expand and collapse are separate calls, so the expanded state lives with the implementer
     * rather than in this interface.
     */
    void onExpandDescriptionClick();

    void onCollapseDescriptionClick();

    void onExpandRequirementsClick();

    void onCollapseRequirementsClick();

    void onAdditionalInfoClick();

    void onSavedJobInfoClick();

    void onOrganizationClick(Organization organization);

    void onFollowClick(Organization organization);

    void onUnfollowClick(Organization organization);

    void onOfficesClick(Organization organization);

    void onSaveClick(JobDetails job);

    void onApplyClick(JobDetails job);

    void onClosedJobClick();
}
