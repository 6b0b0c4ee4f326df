/*
 * Names three job search tabs: all jobs, saved jobs and applications.
 */
package com.calvaria.model.jobsearch;

public enum JobSearchTab {
    ALL,
    SAVED_JOBS,
    APPLICATIONS
}
