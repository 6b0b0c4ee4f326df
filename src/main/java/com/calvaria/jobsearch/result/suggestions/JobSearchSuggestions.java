/*
 * Holds a list of suggested filters and a list of recent searches in final fields and compares
 * them by value. hasSuggestions reports whether either list has an entry, which tells a caller
 * whether there is anything to show. Neither list may be null, because hasSuggestions and hashCode
 * call methods on both lists directly.
 */
package com.calvaria.jobsearch.result.suggestions;

import com.calvaria.model.jobsearch.JobSearchBundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class JobSearchSuggestions {
    private final List<SuggestedFilter> suggestedFilters;
    private final List<JobSearchBundle> recentSearches;

    public JobSearchSuggestions(List<SuggestedFilter> suggestedFilters, List<JobSearchBundle> recentSearches) {
        this.suggestedFilters = suggestedFilters;
        this.recentSearches = recentSearches;
    }

    public final List<JobSearchBundle> getRecentSearches() {
        return this.recentSearches;
    }

    public final List<SuggestedFilter> getSuggestedFilters() {
        return this.suggestedFilters;
    }

    public final boolean hasSuggestions() {
        // XOR with true negates isEmpty. For example, no filters and one recent search gives false
        // || true, so the result is true.
        return (this.suggestedFilters.isEmpty() ^ true) || (this.recentSearches.isEmpty() ^ true);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JobSearchSuggestions)) {
            return false;
        }
        JobSearchSuggestions jobSearchSuggestions = (JobSearchSuggestions) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to List.equals, which
        // compares the elements in order.
        if (!Intrinsics.areEqual(this.suggestedFilters, jobSearchSuggestions.suggestedFilters)) {
            return false;
        }
        return Intrinsics.areEqual(this.recentSearches, jobSearchSuggestions.recentSearches);
    }

    public int hashCode() {
        // Combines the two list hashes with multiplier 31, matching the two lists that equals
        // compares.
        return (this.suggestedFilters.hashCode() * 31) + this.recentSearches.hashCode();
    }

    public String toString() {
        return "JobSearchSuggestions(suggestedFilters=" + this.suggestedFilters + ", recentSearches=" + this.recentSearches + ')';
    }
}
