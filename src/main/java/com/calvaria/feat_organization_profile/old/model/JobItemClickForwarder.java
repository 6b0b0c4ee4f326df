/*
 * Forwards a job tap from a bound list item to the owning adapter's open-job callback, so every
 * row shares the single callback held by that adapter.
 */
package com.calvaria.feat_organization_profile.old.model;

import com.calvaria.model.job.JobPreview;

import kotlin.jvm.internal.Intrinsics;

public final class JobItemClickForwarder implements OnJobClickListener {
    final OrganizationJobsAdapter adapter;

    JobItemClickForwarder(OrganizationJobsAdapter organizationJobsAdapter) {
        this.adapter = organizationJobsAdapter;
    }

    @Override // com.calvaria.feat_organization_profile.old.model.OnJobClickListener
    public void onJobClick(JobPreview job) {
        Intrinsics.checkNotNullParameter(job, "job");
        // The callback is read from the adapter at tap time.
        this.adapter.getOpenJobCallback().invoke(job);
    }
}
