/*
 * Request body for a company search, shaped like the member search body. Gson writes the
 * CompaniesSearchFilters under "filters" and the page under "page".
 */
package com.calvaria.lib_network_search.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CompaniesSearchBody {
    @SerializedName("filters")
    private final CompaniesSearchFilters filters;
    @SerializedName("page")
    private final int page;

    public CompaniesSearchBody(CompaniesSearchFilters filters, int page) {
        // A null here throws at construction, which is why hashCode can call filters.hashCode()
        // without a check.
        Intrinsics.checkNotNullParameter(filters, "filters");
        this.filters = filters;
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompaniesSearchBody)) {
            return false;
        }
        CompaniesSearchBody other = (CompaniesSearchBody) o;
        if (!Intrinsics.areEqual(filters, other.filters)) {
            return false;
        }
        return page == other.page;
    }

    @Override
    public int hashCode() {
        return filters.hashCode() * 31 + page;
    }

    @Override
    public String toString() {
        return "CompaniesSearchBody(filters=" + filters + ", page=" + page + ")";
    }
}
