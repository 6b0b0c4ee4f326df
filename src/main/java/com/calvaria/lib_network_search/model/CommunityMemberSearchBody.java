/*
 * Request body for a community member search. Gson writes the filters under "filters" and the page
 * number under "page". Equality and hashing cover both fields, so two bodies with equal filters
 * and the same page compare equal.
 */
package com.calvaria.lib_network_search.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CommunityMemberSearchBody {
    @SerializedName("filters")
    private final CommunityMemberSearchFilters filters;
    @SerializedName("page")
    private final int page;

    public CommunityMemberSearchBody(CommunityMemberSearchFilters filters, int page) {
        // filters must not be null; checkNotNullParameter throws at construction instead of when the body
        // is serialized.
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filters = filters;
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommunityMemberSearchBody)) {
            return false;
        }
        CommunityMemberSearchBody other = (CommunityMemberSearchBody) o;
        if (!Intrinsics.areEqual(filters, other.filters)) {
            return false;
        }
        return page == other.page;
    }

    @Override
    public int hashCode() {
        // Example: a filters hash of 7 and page 2 give 7*31+2 = 219. filters cannot be null after
        // construction, so this call needs no null check.
        return filters.hashCode() * 31 + page;
    }

    @Override
    public String toString() {
        return "CommunityMemberSearchBody(filters=" + filters + ", page=" + page + ")";
    }
}
