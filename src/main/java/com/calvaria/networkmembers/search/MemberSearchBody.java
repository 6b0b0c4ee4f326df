/*
 * Request body for a member search, which Gson writes as {"filters": {...}, "page": n}; it is
 * immutable and compares by both values.
 */
package com.calvaria.networkmembers.search;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MemberSearchBody {
    @SerializedName("filters")
    private final MemberSearchFilters filters;

    @SerializedName("page")
    private final int page;

    /**
     * filters must not be null, and hashCode relies on that; page is taken as given with no range
     * check.
     */
    public MemberSearchBody(MemberSearchFilters filters, int page) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filters = filters;
        this.page = page;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemberSearchBody)) return false;
        MemberSearchBody memberSearchBody = (MemberSearchBody) other;
        if (!Intrinsics.areEqual(filters, memberSearchBody.filters)) return false;
        return page == memberSearchBody.page;
    }

    @Override
    public int hashCode() {
        // Combines both fields; for example, a filters hash of 10 and page 2 give 10 * 31 + 2 =
        // 312.
        return filters.hashCode() * 31 + page;
    }

    @Override
    public String toString() {
        return "MemberSearchBody(filters=" + filters + ", page=" + page + ')';
    }
}
