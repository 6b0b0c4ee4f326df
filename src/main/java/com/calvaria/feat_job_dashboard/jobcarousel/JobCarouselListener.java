/*
 * Callbacks the job carousel sends its host: job taps, page changes, refresh, reaching the end,
 * and error retries.
 */
package com.calvaria.feat_job_dashboard.jobcarousel;

import androidx.annotation.Nullable;

import com.calvaria.model.job.JobPreview;

public interface JobCarouselListener {
    void onJobClick(@Nullable JobPreview jobPreview);

    void onPageChanged(int position);

    void onRefresh();

    void onScrollEnd();

    void onErrorRetry();
}
