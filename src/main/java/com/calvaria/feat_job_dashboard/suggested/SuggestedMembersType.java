/*
 * Categories of suggested members; their names serve as parcel values and key suffixes.
 */
package com.calvaria.feat_job_dashboard.suggested;

public enum SuggestedMembersType {
    members_from_school,
    members_from_company,
    members_from_location,
    members_all
}
