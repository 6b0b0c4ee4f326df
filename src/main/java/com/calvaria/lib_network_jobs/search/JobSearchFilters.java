/*
 * Mutable set of search criteria that Gson serialises as the filters object of a job search body.
 * Every field is a nullable reference, and the no-argument constructor leaves all fourteen null.
 * Callers then fill in only the criteria they need, through the setters or the full constructor.
 * The masked constructor nulls the selected arguments before it delegates to the full one. equals,
 * hashCode and toString cover the same fourteen fields, so any added field must be added to all
 * three.
 */
package com.calvaria.lib_network_jobs.search;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A class representing job search filters.
 *
 */
public final class JobSearchFilters {
    /**
     * Every key here matches its Java field name, but Gson reads the SerializedName value. A field
     * can therefore be renamed without changing the JSON, as long as its annotation stays the
     * same.
     */
    @SerializedName("keywords")
    private List<String> keywords;

    @SerializedName("departments")
    private List<String> departments;

    @SerializedName("locations")
    private List<JobSearchLocation> locations;

    @SerializedName("jobTypes")
    private List<String> jobTypes;

    @SerializedName("sort")
    private String sort;

    @SerializedName("jobApplicationMethod")
    private List<String> jobApplicationMethod;

    /**
     * Boolean rather than boolean, so null stays distinct from false. With Gson's default settings
     * a null field is left out of the JSON.
     */
    @SerializedName("mySavedJobsOnly")
    private Boolean mySavedJobsOnly;

    @SerializedName("mySchoolJobsOnly")
    private Boolean mySchoolJobsOnly;

    @SerializedName("myFollowedCompaniesJobsOnly")
    private Boolean myFollowedCompaniesJobsOnly;

    @SerializedName("myApplicationsOnly")
    private Boolean myApplicationsOnly;

    @SerializedName("jobStatuses")
    private List<String> jobStatuses;

    @SerializedName("trackSearch")
    private Boolean trackSearch;

    @SerializedName("owner")
    private List<Long> owner;

    /**
     * Integer rather than int, so it can hold null as well as 0.
     */
    @SerializedName("postedDate")
    private Integer postedDate;

    /**
     * Each setter stores the given reference as it is. Changing a filter after it has gone into a
     * hash-based collection changes its hashCode and equals result.
     */
    public final void setDepartments(List<String> departments) {
        this.departments = departments;
    }

    public final void setJobApplicationMethod(List<String> jobApplicationMethod) {
        this.jobApplicationMethod = jobApplicationMethod;
    }

    public final void setJobStatuses(List<String> jobStatuses) {
        this.jobStatuses = jobStatuses;
    }

    public final void setJobTypes(List<String> jobTypes) {
        this.jobTypes = jobTypes;
    }

    public final void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public final void setLocations(List<JobSearchLocation> locations) {
        this.locations = locations;
    }

    public final void setMyApplicationsOnly(Boolean myApplicationsOnly) {
        this.myApplicationsOnly = myApplicationsOnly;
    }

    public final void setMyFollowedCompaniesJobsOnly(Boolean myFollowedCompaniesJobsOnly) {
        this.myFollowedCompaniesJobsOnly = myFollowedCompaniesJobsOnly;
    }

    public final void setMySavedJobsOnly(Boolean mySavedJobsOnly) {
        this.mySavedJobsOnly = mySavedJobsOnly;
    }

    public final void setMySchoolJobsOnly(Boolean mySchoolJobsOnly) {
        this.mySchoolJobsOnly = mySchoolJobsOnly;
    }

    public final void setOwner(List<Long> owner) {
        this.owner = owner;
    }

    public final void setPostedDate(Integer postedDate) {
        this.postedDate = postedDate;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    public final void setTrackSearch(Boolean trackSearch) {
        this.trackSearch = trackSearch;
    }

    /**
     * Takes every field in declaration order. The same order sets the bit positions used by the
     * masked constructor.
     */
    public JobSearchFilters(List<String> keywords, List<String> departments, List<JobSearchLocation> locations, List<String> jobTypes, String sort, List<String> jobApplicationMethod, Boolean mySavedJobsOnly, Boolean mySchoolJobsOnly, Boolean myFollowedCompaniesJobsOnly, Boolean myApplicationsOnly, List<String> jobStatuses, Boolean trackSearch, List<Long> owner, Integer postedDate) {
        super();
        this.keywords = keywords;
        this.departments = departments;
        this.locations = locations;
        this.jobTypes = jobTypes;
        this.sort = sort;
        this.jobApplicationMethod = jobApplicationMethod;
        this.mySavedJobsOnly = mySavedJobsOnly;
        this.mySchoolJobsOnly = mySchoolJobsOnly;
        this.myFollowedCompaniesJobsOnly = myFollowedCompaniesJobsOnly;
        this.myApplicationsOnly = myApplicationsOnly;
        this.jobStatuses = jobStatuses;
        this.trackSearch = trackSearch;
        this.owner = owner;
        this.postedDate = postedDate;
    }

    // Each set bit of mask replaces the matching argument with null.
    public JobSearchFilters(List keywords, List departments, List locations, List jobTypes, String sort, List jobApplicationMethod, Boolean mySavedJobsOnly, Boolean mySchoolJobsOnly, Boolean myFollowedCompaniesJobsOnly, Boolean myApplicationsOnly, List jobStatuses, Boolean trackSearch, List owner, Integer postedDate, int mask, DefaultConstructorMarker defaults) {
        // Bit i, with value 2^i, belongs to the i-th parameter counted from zero: 1 is keywords,
        // 16 is sort and 8192 is postedDate. For example, mask 5 sets the bits for keywords and
        // locations, so those two become null and the rest pass through. The marker argument is
        // never read.
        this((mask & 1) != 0 ? null : keywords, (mask & 2) != 0 ? null : departments, (mask & 4) != 0 ? null : locations, (mask & 8) != 0 ? null : jobTypes, (mask & 16) != 0 ? null : sort, (mask & 32) != 0 ? null : jobApplicationMethod, (mask & 64) != 0 ? null : mySavedJobsOnly, (mask & 128) != 0 ? null : mySchoolJobsOnly, (mask & 256) != 0 ? null : myFollowedCompaniesJobsOnly, (mask & 512) != 0 ? null : myApplicationsOnly, (mask & 1024) != 0 ? null : jobStatuses, (mask & 2048) != 0 ? null : trackSearch, (mask & 4096) != 0 ? null : owner, (mask & 8192) != 0 ? null : postedDate);
    }

    public JobSearchFilters() {
        // 16383 is 2^14 - 1, with all fourteen bits set, so every field is forced to null whatever
        // arguments are passed.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    /**
     * Compares fields in declaration order and stops at the first difference. areEqual treats two
     * nulls as equal. Lists use List.equals, so element order matters, and locations compare
     * element by element through JobSearchLocation.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof JobSearchFilters)) {
            return false;
        } else {
            JobSearchFilters other = (JobSearchFilters)o;
            if (!Intrinsics.areEqual(this.keywords, other.keywords)) {
                return false;
            } else if (!Intrinsics.areEqual(this.departments, other.departments)) {
                return false;
            } else if (!Intrinsics.areEqual(this.locations, other.locations)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jobTypes, other.jobTypes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sort, other.sort)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jobApplicationMethod, other.jobApplicationMethod)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mySavedJobsOnly, other.mySavedJobsOnly)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mySchoolJobsOnly, other.mySchoolJobsOnly)) {
                return false;
            } else if (!Intrinsics.areEqual(this.myFollowedCompaniesJobsOnly, other.myFollowedCompaniesJobsOnly)) {
                return false;
            } else if (!Intrinsics.areEqual(this.myApplicationsOnly, other.myApplicationsOnly)) {
                return false;
            } else if (!Intrinsics.areEqual(this.jobStatuses, other.jobStatuses)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trackSearch, other.trackSearch)) {
                return false;
            } else if (!Intrinsics.areEqual(this.owner, other.owner)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.postedDate, other.postedDate);
            }
        }
    }

    public int hashCode() {
        // A null field adds 0, so a filter built with the no-argument constructor hashes to 0.
        // Each step multiplies by 31 in int arithmetic and wraps on overflow. Example: with only
        // trackSearch set to true, Boolean.TRUE gives 1231, which is then multiplied by 31 for
        // owner and again for postedDate, giving 1231 * 961 = 1182991.
        int result = this.keywords != null ? this.keywords.hashCode() : 0;
        result = result * 31 + (this.departments != null ? this.departments.hashCode() : 0);
        result = result * 31 + (this.locations != null ? this.locations.hashCode() : 0);
        result = result * 31 + (this.jobTypes != null ? this.jobTypes.hashCode() : 0);
        result = result * 31 + (this.sort != null ? this.sort.hashCode() : 0);
        result = result * 31 + (this.jobApplicationMethod != null ? this.jobApplicationMethod.hashCode() : 0);
        result = result * 31 + (this.mySavedJobsOnly != null ? this.mySavedJobsOnly.hashCode() : 0);
        result = result * 31 + (this.mySchoolJobsOnly != null ? this.mySchoolJobsOnly.hashCode() : 0);
        result = result * 31 + (this.myFollowedCompaniesJobsOnly != null ? this.myFollowedCompaniesJobsOnly.hashCode() : 0);
        result = result * 31 + (this.myApplicationsOnly != null ? this.myApplicationsOnly.hashCode() : 0);
        result = result * 31 + (this.jobStatuses != null ? this.jobStatuses.hashCode() : 0);
        result = result * 31 + (this.trackSearch != null ? this.trackSearch.hashCode() : 0);
        result = result * 31 + (this.owner != null ? this.owner.hashCode() : 0);
        result = result * 31 + (this.postedDate != null ? this.postedDate.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Lists print through their own toString, and null fields print as null.
        return "JobSearchFilters(keywords=" + this.keywords + ", departments=" + this.departments + ", locations=" + this.locations + ", jobTypes=" + this.jobTypes + ", sort=" + this.sort + ", jobApplicationMethod=" + this.jobApplicationMethod + ", mySavedJobsOnly=" + this.mySavedJobsOnly + ", mySchoolJobsOnly=" + this.mySchoolJobsOnly + ", myFollowedCompaniesJobsOnly=" + this.myFollowedCompaniesJobsOnly + ", myApplicationsOnly=" + this.myApplicationsOnly + ", jobStatuses=" + this.jobStatuses + ", trackSearch=" + this.trackSearch + ", owner=" + this.owner + ", postedDate=" + this.postedDate + ")";
    }
}
