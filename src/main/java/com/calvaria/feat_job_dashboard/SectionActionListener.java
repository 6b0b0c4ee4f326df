/*
 * Contract with three argument-less callbacks for clear, refresh and retry requests.
 */
package com.calvaria.feat_job_dashboard;

public interface SectionActionListener {
    void onClearRequested();

    void onRefreshRequested();

    void onRetryRequested();
}
