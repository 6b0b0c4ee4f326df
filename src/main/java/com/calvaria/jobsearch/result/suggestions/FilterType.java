/*
 * Kinds of suggested filter; SuggestedFiltersAdapter picks a button label for each.
 */
package com.calvaria.jobsearch.result.suggestions;

public enum FilterType {
    current_title,
    school_jobs,
    internship,
    current_location,
    preferred_location
}
