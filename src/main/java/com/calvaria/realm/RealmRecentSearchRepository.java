/*
 * Keeps recent job searches as JobSearchRealm rows in the default Realm. Each read and write goes
 * through executeAndClose, which queues the work with executeTransactionAsync. A save first
 * removes any row with the same label and then stamps the new row with the current time, so the
 * read can sort newest first. Reads run in an RxJava Flowable that is subscribed on the io
 * scheduler and observed on the Android main thread, and each subscription emits one list before
 * completing.
 */
package com.calvaria.realm;

import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.JobSearchOrganizationFilter;
import com.calvaria.realm.entity.RecentSearch;
import com.calvaria.realm.entity.JobSearchRealm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class RealmRecentSearchRepository implements RecentSearchRepository {
    /**
     * Runs when the Flowable is subscribed; the list reaches the emitter from inside the queued
     * transaction, not from this method.
     */
    private static final void emitRecentSearches(int count, FlowableEmitter<List<RecentSearch>> emitter) {
        // The default Realm instance obtained here is closed once the transaction is handed on.
        executeAndClose(realm -> queryRecentSearches(count, emitter, realm));
    }

    /**
     * Every operation here goes through this method. The transaction is asynchronous, so callers
     * return before the change or query has run.
     */
    private static void executeAndClose(Realm.Transaction transaction) {
        Realm instance = Realm.getDefaultInstance();
        instance.executeTransactionAsync(transaction);
        instance.close();
    }

    // Newest first, blank labels skipped, limited to count.
    private static final void queryRecentSearches(int count, FlowableEmitter<List<RecentSearch>> emitter, Realm realm) {
        RealmResults<JobSearchRealm> results = realm.where(JobSearchRealm.class).findAll();
        // compareValues(second, first) sorts by descending timestamp. For example, rows stamped
        // 10, 30 and 20, where the row stamped 20 has a blank label, give [30, 10] for a count of
        // 2.
        Iterable<JobSearchRealm> sorted = CollectionsKt.sortedWith(results, new Comparator<JobSearchRealm>() {
            @Override
            public final int compare(JobSearchRealm first, JobSearchRealm second) {
                return ComparisonsKt.compareValues(second.getTimestamp(), first.getTimestamp());
            }
        });
        Collection<JobSearchRealm> filtered = new ArrayList<>();
        for (JobSearchRealm item : sorted) {
            if (!StringsKt.isBlank(item.getLabel())) {
                filtered.add(item);
            }
        }
        // take gives an empty list for 0, all rows for a count above their number, and throws
        // IllegalArgumentException for a negative count.
        Iterable<JobSearchRealm> taken = CollectionsKt.take(filtered, count);
        List<RecentSearch> recentSearches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taken, 10));
        for (JobSearchRealm item : taken) {
            recentSearches.add(item.toRecentSearch());
        }
        // Emits a single list and then completes, so the success callback runs once per
        // subscription.
        emitter.onNext(recentSearches);
        emitter.onComplete();
    }

    private static final void deliverRecentSearches(Function1<? super List<RecentSearch>, Unit> success, List<RecentSearch> list) {
        success.invoke(list);
    }

    // Replaces any stored search with the same label by a fresh entry.
    private static final void saveRecentSearch(RecentSearch recentSearch, Realm realm) {
        // Matching is on the label value, so searches with the same label share one entry.
        // Deleting before creating moves a repeated search to the front with a new timestamp.
        RealmResults<JobSearchRealm> result = realm.where(JobSearchRealm.class).equalTo("label", recentSearch.getLabelValue()).findAll();
        if (!result.isEmpty()) {
            result.deleteAllFromRealm();
        }
        JobSearchRealm entity = realm.createObject(JobSearchRealm.class);
        entity.setRecentSearch(recentSearch);
        entity.setTimestamp(System.currentTimeMillis());
    }

    private static final void deleteAllRecentSearches(Realm realm) {
        realm.where(JobSearchRealm.class).findAll().deleteAllFromRealm();
    }

    private static final void deleteMatchingRecentSearch(RecentSearch recentSearch, Realm realm) {
        realm.where(JobSearchRealm.class).equalTo("label", recentSearch.getLabelValue()).findAll().deleteAllFromRealm();
    }

    @Override
    public void addRecentSearch(JobSearch jobSearch, JobSearchFilters jobSearchFilters, JobSearchOrganizationFilter jobSearchOrganizationFilter) {
        // Nothing is stored when the query is empty, no job type is selected and no organization
        // is set; any one of these is enough to save the search.
        if (jobSearch.isEmpty() && jobSearchFilters.getSelectedJobTypes().isEmpty() && !jobSearchOrganizationFilter.hasOrganization()) {
            return;
        }
        RecentSearch recentSearch = new RecentSearch();
        recentSearch.copyFrom(new JobSearchBundle(jobSearch, jobSearchFilters, jobSearchOrganizationFilter));
        executeAndClose(realm -> saveRecentSearch(recentSearch, realm));
    }

    @Override
    public Disposable getRecentJobSearches(int count, Function1<? super List<RecentSearch>, Unit> success) {
        // BackpressureStrategy.LATEST keeps only the newest pending list. The success callback
        // runs on the main thread, and the returned Disposable lets the caller cancel delivery.
        return Flowable.<List<RecentSearch>>create(emitter -> emitRecentSearches(count, emitter), BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> deliverRecentSearches(success, list));
    }

    @Override
    public void clearRecentSearches() {
        executeAndClose(realm -> deleteAllRecentSearches(realm));
    }

    @Override
    public void deleteRecentSearch(RecentSearch recentSearch) {
        // Removes every row whose label matches, not just one.
        executeAndClose(realm -> deleteMatchingRecentSearch(recentSearch, realm));
    }
}
