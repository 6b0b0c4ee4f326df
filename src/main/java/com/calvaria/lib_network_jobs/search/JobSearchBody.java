/*
 * Immutable request body that pairs a filters object with a page number and a referrer string,
 * which Gson writes under the keys filters, page and referrer. Equality compares all three fields
 * by value.
 */
package com.calvaria.lib_network_jobs.search;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class representing the body of a job search request.
 */
public final class JobSearchBody {
    @SerializedName("filters")
    private final JobSearchFilters filters;
    @SerializedName("page")
    private final int page;
    @SerializedName("referrer")
    private final String referrer;

    /**
     * @param filters  the job search filters
     * @param page     the page number
     * @param referrer the search referrer
     */
    public JobSearchBody(JobSearchFilters filters, int page, String referrer) {
        this.filters = filters;
        this.page = page;
        this.referrer = referrer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JobSearchBody)) {
            return false;
        }
        JobSearchBody other = (JobSearchBody) o;
        // areEqual is null-safe, so two bodies whose filters are both null still compare equal
        // here.
        if (!Intrinsics.areEqual(filters, other.filters)) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        if (!Intrinsics.areEqual(referrer, other.referrer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. If filters hashed to 1, page
        // were 3 and referrer hashed to 2, the result would be (1*31+3)*31+2 = 1056. hashCode is
        // called on filters and referrer directly, so both must be non-null.
        return (filters.hashCode() * 31 + page) * 31 + referrer.hashCode();
    }

    @Override
    public String toString() {
        return "JobSearchBody(filters=" + filters + ", page=" + page + ", referrer=" + referrer + ")";
    }
}
