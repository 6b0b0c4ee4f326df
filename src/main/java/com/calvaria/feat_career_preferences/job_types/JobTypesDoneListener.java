package com.calvaria.feat_career_preferences.job_types;

/**
 * Done action of the job types screen.
 */
public interface JobTypesDoneListener {
    void onDone();
}
