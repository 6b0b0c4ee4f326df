/*
 * Declares the operations on recent job searches: save one built from the current search state,
 * read up to a given count asynchronously into a callback, delete one, or clear them all.
 * DefaultImpls lets Java callers use the default count.
 */
package com.calvaria.realm;

import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.realm.entity.RecentSearch;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface RecentSearchRepository  {
    void addRecentSearch(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter);

    Disposable getRecentJobSearches(int count, Function1<? super List<RecentSearch>, Unit> success);

    void clearRecentSearches();

    void deleteRecentSearch(RecentSearch recentSearch);

    /** Default-argument bridge: count falls back to 20. */
    final class DefaultImpls {
        public static Disposable getRecentJobSearches$default(RecentSearchRepository repository, int count, Function1 success, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecentJobSearches");
            }
            // When bit 0 of mask is set, the caller omitted count. Mask 1 gives 20 and mask 0
            // passes count through; a non-null handler throws before any lookup.
            return repository.getRecentJobSearches((mask & 1) != 0 ? 20 : count, success);
        }
    }
}
