package com.calvaria.feat_career_preferences.job_types;

import com.calvaria.model.eligibility.JobType;

/**
 * Click on a job type row.
 */
public interface JobTypeSelectionListener {
    void onSelected(JobType jobType);
}
