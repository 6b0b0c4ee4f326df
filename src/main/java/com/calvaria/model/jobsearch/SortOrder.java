/*
 * Two sort orders; SUGGESTED is the default that JobSearchFilters treats as unfiltered.
 */
package com.calvaria.model.jobsearch;

public enum SortOrder {
    SUGGESTED, POSTED
}
