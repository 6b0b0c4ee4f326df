/*
 * Callbacks a recent-jobs row sends to its host: retry, refresh, paging, saved-count changes, job
 * taps.
 */
package com.calvaria.feat_job_dashboard.latest_jobs;

import com.calvaria.model.job.JobPreview;

public interface RecentJobListListener {
    void onRetry();

    void onRefresh();

    void onLoadMore();

    void onSavedCountChanged(int newCount);

    void onJobClick(JobPreview job);
}
