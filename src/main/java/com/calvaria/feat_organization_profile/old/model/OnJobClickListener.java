/*
 * Callback for a tap on a single job preview row.
 */
package com.calvaria.feat_organization_profile.old.model;

import com.calvaria.model.job.JobPreview;

public interface OnJobClickListener {
    void onJobClick(JobPreview jobPreview);
}
