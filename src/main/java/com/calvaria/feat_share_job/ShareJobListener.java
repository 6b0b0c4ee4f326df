/*
 * Presenter bound to the share dialog; ShareJobDialogFragment's implementation shares through the
 * view model.
 */
package com.calvaria.feat_share_job;

import com.calvaria.model.job.JobPreview;

public interface ShareJobListener {
    void onShare(JobPreview jobPreview);
}
