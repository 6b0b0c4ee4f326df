package com.calvaria.jobsearch.keyword;

/**
 * Click on a suggested job title card.
 */
public interface JobTitleSelectionListener {
    void onJobTitleSelected(String jobTitle);
}
