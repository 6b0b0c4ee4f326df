/*
 * Value object for one suggested search filter: its FilterType plus the title, location name,
 * location place id and job type that go with it. equals, hashCode and toString cover all five
 * fields. Only the job type can change after construction, through setInternshipJobType. The
 * second constructor takes a bit mask. For each argument whose bit is set, it substitutes a
 * default: an empty string for each of the three text fields, or a new JobType.
 */
package com.calvaria.jobsearch.result.suggestions;

import com.calvaria.model.eligibility.JobType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedFilter {
    /**
     * equals compares this field by reference, which is enough for enum constants.
     */
    private FilterType type;
    private String currentTitle;
    private String locationName;
    private String locationPlaceId;
    private JobType internshipJobType;

    public SuggestedFilter(FilterType type, String currentTitle, String locationName, String locationPlaceId, JobType internshipJobType) {
        this.type = type;
        this.currentTitle = currentTitle;
        this.locationName = locationName;
        this.locationPlaceId = locationPlaceId;
        this.internshipJobType = internshipJobType;
    }

    public final String getCurrentTitle() {
        return this.currentTitle;
    }

    public final JobType getInternshipJobType() {
        return this.internshipJobType;
    }

    public final String getLocationName() {
        return this.locationName;
    }

    public final String getLocationPlaceId() {
        return this.locationPlaceId;
    }

    public final FilterType getType() {
        return this.type;
    }

    public final void setInternshipJobType(JobType jobType) {
        this.internshipJobType = jobType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestedFilter)) {
            return false;
        }
        SuggestedFilter suggestedFilter = (SuggestedFilter) o;
        if (this.type != suggestedFilter.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentTitle, suggestedFilter.currentTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationName, suggestedFilter.locationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationPlaceId, suggestedFilter.locationPlaceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.internshipJobType, suggestedFilter.internshipJobType);
    }

    public int hashCode() {
        // Folds in each field's hash with multiplier 31, in the same order that equals compares
        // the fields.
        return (((((((this.type.hashCode() * 31) + this.currentTitle.hashCode()) * 31) + this.locationName.hashCode()) * 31) + this.locationPlaceId.hashCode()) * 31) + this.internshipJobType.hashCode();
    }

    public String toString() {
        return "SuggestedFilter(type=" + this.type + ", currentTitle=" + this.currentTitle + ", locationName=" + this.locationName + ", locationPlaceId=" + this.locationPlaceId + ", internshipJobType=" + this.internshipJobType + ')';
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public SuggestedFilter(FilterType type, String currentTitle, String locationName, String locationPlaceId, JobType jobType, int mask, DefaultConstructorMarker marker) {
        // Bit 2 maps to currentTitle, 4 to locationName, 8 to locationPlaceId and 16 to the job
        // type. No bit is checked for type, so it is always taken as passed. For example, mask 6
        // blanks currentTitle and locationName but keeps locationPlaceId and jobType.
        this(type, (mask & 2)!=0?"":currentTitle, (mask & 4)!=0?"":locationName, (mask & 8)!=0?"":locationPlaceId, (mask & 16)!=0?new JobType(null, null, null, false, 15, null):jobType);
    }
}
