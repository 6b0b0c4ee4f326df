/*
 * Names which dashboard section to show, with none meaning no section.
 */
package com.calvaria.feat_job_dashboard.sections;

public enum DashboardSection {
    location,
    profile_completion,
    job_seeking_preferences,
    ability_test,
    none
}
