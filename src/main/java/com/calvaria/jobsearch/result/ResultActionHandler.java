package com.calvaria.jobsearch.result;

/**
 * Actions of the job search header and result list: refine the search, clear a part of it, sort,
 * share it or turn it into a job alert.
 */
public interface ResultActionHandler {
    void onSortClicked();

    void onClearKeywordClicked();

    void onSearchHeaderClicked();

    void onFiltersClicked();

    void onLocationClicked();

    void onDepartmentClicked();

    void onKeywordClicked();

    void onBackClicked();

    void onCreateJobAlertClicked();

    void onJobAlertClicked();

    void onShareSearchClicked();

    void onClearLocationClicked();

    void onClearDepartmentsClicked();
}
