package com.calvaria.model.job.search;

/**
 * Which job list a search screen shows: every job, the saved ones, or those applied to.
 */
public enum JobSearchType {
    ALL,
    SAVED_JOBS,
    APPLICATIONS
}
