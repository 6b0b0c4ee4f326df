/*
 * Eight lowercase constants naming dashboard sections; name() returns each exactly as written.
 */
package com.calvaria.feat_job_dashboard;

public enum DashboardSection {
    onboarding, latest_jobs, my_searches, my_school_jobs, suggested_members, companies_hiring, followed_companies_jobs, new_content
}
