package com.calvaria.feat_company_directory.callbacks;

/**
 * Actions of the company search filter sheet: clear or apply the filters, toggle its two options,
 * and pick a location or sectors.
 */
public interface DirectoryCallbacks {
    void onClearFilters();

    void onApplyFilters();

    void onToggleOpenJobsOnly();

    void onPickLocation();

    void onPickSectors();

    void onToggleFollowedOnly();
}
