/*
 * Response model that Gson fills from a job search reply. It holds a total count, a hidden count,
 * matching alerts, two UUID strings and the list of job previews. There is no constructor or
 * setter, so the fields are set only by reflection, such as Gson's. The getters expose every field
 * except hidden.
 */
package com.calvaria.lib_network_jobs.search;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobalert.JobAlert;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A class containing information for a job search.
 *
 */
public final class JobSearchResult {

    @SerializedName("total")
    private int total;
    /**
     * hidden has no getter, but it still counts in equals, hashCode and toString.
     */
    @SerializedName("hidden")
    private int hidden;
    @SerializedName("search_matches")
    private List<JobAlert> searchMatches;
    @SerializedName("job_searched_uuid")
    private String jobSearchedUuid;
    @SerializedName(value = "job_listed_uuid")
    private String jobListedUuid;
    @SerializedName(value = "results")
    private List<JobPreview> results;

    public final String getJobListedUuid() {
        return jobListedUuid;
    }

    public final String getJobSearchedUuid() {
        return jobSearchedUuid;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this result.
     */
    public final List<JobPreview> getResults() {
        return results;
    }

    public final List<JobAlert> getSearchMatches() {
        return searchMatches;
    }

    public final int getTotal() {
        return total;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof JobSearchResult)) {
            return false;
        } else {
            JobSearchResult other = (JobSearchResult)o;
            if (this.total != other.total) {
                return false;
            } else if (this.hidden != other.hidden) {
                return false;
            } else if (!Intrinsics.areEqual(this.searchMatches, other.searchMatches)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jobSearchedUuid, other.jobSearchedUuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jobListedUuid, other.jobListedUuid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.results, other.results)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Starts from total and hidden, so total 10 and hidden 2 give 312 before the lists and
        // UUIDs are folded in. searchMatches and results are hashed without a null check, so both
        // must be present. A null UUID string adds 0.
        int result = this.total * 31 + this.hidden;
        result = result * 31 + this.searchMatches.hashCode();
        result = result * 31 + (this.jobSearchedUuid != null ? this.jobSearchedUuid.hashCode() : 0);
        result = result * 31 + (this.jobListedUuid != null ? this.jobListedUuid.hashCode() : 0);
        result = result * 31 + this.results.hashCode();
        return result;
    }

    public String toString() {
        return "JobSearchResult(total=" + this.total + ", hidden=" + this.hidden + ", searchMatches=" + this.searchMatches + ", jobSearchedUuid=" + this.jobSearchedUuid + ", jobListedUuid=" + this.jobListedUuid + ", results=" + this.results + ")";
    }
}
