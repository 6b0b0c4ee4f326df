/*
 * Holds one page of member search output: the matching members, the total count and a hidden
 * count. Only results and total have getters, and no constructor or setter is defined.
 */
package com.calvaria.networkmembers.search;

import com.google.gson.annotations.SerializedName;
import com.calvaria.model.profile3.Member;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Filled in by Gson from the search response.
public final class MemberSearchResult {
    @SerializedName("results")
    private List<Member> results;
    @SerializedName("total")
    private int total;
    /**
     * hidden is read only by equals, hashCode and toString.
     */
    @SerializedName("hidden")
    private int hidden;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemberSearchResult)) return false;
        MemberSearchResult memberSearchResult = (MemberSearchResult) other;
        if (!Intrinsics.areEqual(results, memberSearchResult.results)) return false;
        if (total != memberSearchResult.total) return false;
        return hidden == memberSearchResult.hidden;
    }

    @Override
    public int hashCode() {
        // Calls results.hashCode() directly, so results must be set, whereas equals accepts null
        // through areEqual. For example, a list hash of 4, total 10 and hidden 1 give (4 * 31 +
        // 10) * 31 + 1 = 4155.
        return (results.hashCode() * 31 + total) * 31 + hidden;
    }

    @Override
    public String toString() {
        return "MemberSearchResult(results=" + results + ", total=" + total + ", hidden=" + hidden + ')';
    }

    public final List<Member> getResults() {
        return this.results;
    }

    public final int getTotal() {
        return this.total;
    }
}
