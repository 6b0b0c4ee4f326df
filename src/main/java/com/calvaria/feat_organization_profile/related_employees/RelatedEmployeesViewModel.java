/*
 * Loads an organization's members page by page from SearchDataSource and publishes the results
 * through three LiveData values. refreshMembers fetches page one into membersResult and records
 * the total, then each loadNextPage fetches the following page into members, one page per value.
 * Both share page, loadedCount and totalCount, and they set loadingState to loading while more
 * remain, or to stopped once a page is empty or the total is reached. The retry methods show
 * loading and rerun a load after a delay.
 */
package com.calvaria.feat_organization_profile.related_employees;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import com.calvaria.core.viewmodel.ContextViewModel;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RelatedEmployeesViewModel extends ContextViewModel {
    public static final Companion Companion = new Companion(null);
    private final Logger logger;
    private final SearchDataSource searchRepository;
    /**
     * Holds the first page with its status, and also decides whether refreshMembers runs.
     */
    private final MutableLiveData<Resource<List<Member>>> membersResult;
    /**
     * Holds only the hits of the latest later page, not the accumulated list.
     */
    private final MutableLiveData<List<Member>> members;
    private final MutableLiveData<ListState> loadingState;
    /**
     * Latest request; loadNextPage moves it into replacedRequests before starting another, and
     * onCleared disposes it.
     */
    private Disposable pendingRequest;
    private final CompositeDisposable replacedRequests = new CompositeDisposable();
    /**
     * Members received since the last refresh, compared against totalCount to decide whether
     * paging goes on.
     */
    private int loadedCount;
    /**
     * Next page to request; it starts at 1, is reset by refresh and is advanced only on success,
     * so a failed page is requested again.
     */
    private int page;
    /**
     * Total hits from the last successful refresh; loadNextPage reads it but never updates it.
     */
    private int totalCount;

    @Override
    protected void onCleared() {
        super.onCleared();
        replacedRequests.dispose();
        Disposable disposable = pendingRequest;
        // Null when no request has been started.
        if (disposable == null) return;
        disposable.dispose();
    }

    public RelatedEmployeesViewModel(Context context, Logger logger, SearchDataSource searchRepository) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        this.logger = logger;
        this.searchRepository = searchRepository;
        this.membersResult = new MutableLiveData<>();
        this.page = 1;
        this.members = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
    }

    public final MutableLiveData<ListState> getLoadingState() {
        return loadingState;
    }

    public final Logger getLogger() {
        return logger;
    }

    public final MutableLiveData<Resource<List<Member>>> getMembersResult() {
        return membersResult;
    }

    public final MutableLiveData<List<Member>> getMembers() {
        return members;
    }

    public final void loadNextPage(final long organizationId) {
        MutableLiveData<ListState> loadingStateData = loadingState;
        ListState.ListStateFactory listStateFactory = ListState.factory;
        loadingStateData.setValue(listStateFactory.loading());
        // The previous request is kept, not cancelled, so onCleared can still dispose it.
        if (pendingRequest != null) replacedRequests.add(pendingRequest);
        pendingRequest = searchRepository.searchMembers(organizationId, page, new Function3<List<? extends Member>, Integer, Integer, Unit>() {
            @Override
            public Unit invoke(List<? extends Member> list, Integer totalHits, Integer pageSize) {
                onMembersLoaded((List<Member>) list, totalHits, pageSize);
                return Unit.INSTANCE;
            }

            public final void onMembersLoaded(List<Member> hits, int totalHits, int pageSize) {
                Intrinsics.checkNotNullParameter(hits, "hits");
                page = page + 1;
                loadedCount = loadedCount + hits.size();
                // Only this page's hits are published.
                getMembers().setValue(hits);
                // The footer keeps loading only while the page is non-empty and the loaded count is
                // smaller than the total from the last refresh; an empty page stops paging.
                getLoadingState().setValue((!hits.isEmpty() && loadedCount < totalCount) ? ListState.factory.loading() : ListState.factory.stopped(false));
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError calvariaError) {
                onError(calvariaError);
                return Unit.INSTANCE;
            }

            // page is not advanced on failure, so a retry requests the same page again.
            public final void onError(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getLogger().e(Intrinsics.stringPlus("Can't get more members: ", it));
                getLoadingState().setValue(createEmptyState());
            }
        });
    }

    public final int getPage() {
        return page;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void refreshMembers(final long organizationId) {
        Resource<List<Member>> resource = membersResult.getValue();
        // Runs when nothing is stored yet or the status is not SUCCESS; once a success is stored,
        // later calls return immediately.
        boolean loading = (resource == null ? null : resource.getStatus()) != ResourceStatus.SUCCESS;
        if (!loading) return;
        MutableLiveData<Resource<List<Member>>> membersResultData = membersResult;
        Resource.ResourceFactory resourceFactory = Resource.factory;
        membersResultData.setValue(Resource.ResourceFactory.loading$default(resourceFactory, null, 1, null));
        loadingState.setValue(ListState.factory.loading());
        page = 1;
        pendingRequest = searchRepository.searchMembers(organizationId, page, new Function3<List<? extends Member>, Integer, Integer, Unit>() {
            @Override
            public Unit invoke(List<? extends Member> list, Integer totalHits, Integer pageSize) {
                onMembersLoaded((List<Member>) list, totalHits, pageSize);
                return Unit.INSTANCE;
            }

            public final void onMembersLoaded(List<Member> members, int totalHits, int pageSize) {
                Intrinsics.checkNotNullParameter(members, "members");
                // Example: with 45 total hits and 20 members, the footer stays loading and page
                // becomes 2; later pages of 20 and 5 bring loadedCount to 45, which is not below
                // 45, so paging stops.
                totalCount = totalHits;
                loadedCount = members.size();
                getMembersResult().setValue(Resource.factory.success(members));
                boolean lastPage = members.isEmpty();
                int count = members.size();
                getLoadingState().setValue((!lastPage && count < totalHits) ? ListState.factory.loading() : ListState.factory.stopped(false));
                page = page + 1;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError calvariaError) {
                onError(calvariaError);
                return Unit.INSTANCE;
            }

            // page stays at 1 and totalCount keeps its earlier value.
            public final void onError(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getLogger().e(Intrinsics.stringPlus("Can't get members: ", it));
                getMembersResult().setValue(createResource());
                getLoadingState().setValue(createEmptyState());
            }
        });
    }

    public final void retryLoadNextPage(final long organizationId) {
        // The footer shows loading during the delay before the request starts.
        loadingState.setValue(ListState.factory.loading());
        // mask 1: the default delay is used instead of the passed value
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadNextPage(organizationId);
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void retryRefresh(final long organizationId) {
        MutableLiveData<Resource<List<Member>>> membersResultData = membersResult;
        Resource.ResourceFactory resourceFactory = Resource.factory;
        // A loading status is not SUCCESS, so the delayed refreshMembers passes its gate.
        membersResultData.setValue(Resource.ResourceFactory.loading$default(resourceFactory, null, 1, null));
        // mask 1: the default delay is used instead of the passed value
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
                refreshMembers(organizationId);
                return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Changes which page the next loadNextPage requests.
     */
    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Changes the limit loadNextPage compares loadedCount with.
     */
    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Holds no members; the marker constructor only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
