package com.calvaria.jobsearch.result;

/**
 * Actions of the jobs tab header: open the job preferences or the saved and applied jobs, edit or
 * clear a part of the search, open the filters, and refresh.
 */
public interface JobSearchResultListener {
    void onOpenPreferences();

    void onSavedJobsClicked();

    void onClearKeyword();

    void onAppliedJobsClicked();

    void onRefresh();

    void onKeywordClicked();

    void onFiltersClicked();

    void onLocationClicked();

    void onDepartmentClicked();

    void onClearLocation();

    void onLoadingStarted();

    void onLoadingFinished();

    void onClearDepartments();
}
