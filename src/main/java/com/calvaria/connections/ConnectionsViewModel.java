package com.calvaria.connections;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n_2;

import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.networkmembers.MemberRepository;

import g.b.e_2;
import g.b.r.b_2;

import i.g0.c.l_2;
import i.g0.c.p_2;
import i.g0.d.k_2;
import i.z;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Loads the member's suggestion pages into two LiveData-style holders: the first page and every
 * page after it.
 */
public final class ConnectionsViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private final Application application;
    /**
     * Holds the state of the first page; a reload overwrites it.
     */
    private final n_2<Resource<List<Profile>>> firstConnections;
    private final MemberRepository memberRepository;
    /**
     * Holds only the latest further page, not the accumulated list, so observers must append it
     * themselves.
     */
    private final n_2<Resource<List<Profile>>> moreConnections;
    /**
     * Next page number to ask for; it stays 0 until a first page has loaded.
     */
    private int currentPage;
    private b_2 firstPageDisposable;
    private b_2 loadMoreDisposable;
    /**
     * Shared by both schedule methods, so a second schedule replaces the handle and only the
     * newest timer is disposed on clear.
     */
    private b_2 timerDisposable;

    public ConnectionsViewModel(Application application, MemberRepository memberRepository) {
        this.application = application;
        this.memberRepository = memberRepository;
        this.firstConnections = new n_2<>();
        this.moreConnections = new n_2<>();
    }

    private static final void onFirstPageTick(ConnectionsViewModel viewModel, long memberId, Long tick) {
        viewModel.loadFirstPage(memberId);
    }

    private static final void onMorePageTick(ConnectionsViewModel viewModel, long memberId, Long tick) {
        viewModel.loadMoreConnections(memberId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        b_2 disposable = this.firstPageDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        b_2 disposable2 = this.timerDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        b_2 disposable3 = this.loadMoreDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
    }

    public final Application getApplication() {
        return this.application;
    }

    public final n_2<Resource<List<Profile>>> getFirstConnections() {
        return this.firstConnections;
    }

    public final n_2<Resource<List<Profile>>> getMoreConnections() {
        return this.moreConnections;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Asks for page 1 and, on success, moves the page counter to 2, so it starts paging over after
     * a reload.
     */
    public final void loadFirstPage(long memberId) {
        // Loading is posted before the request, so observers see it even if the result comes back
        // at once.
        this.firstConnections.l(Resource.Companion.loadingDefaults$default(Resource.Companion, null, 1, null));
        final class FirstPageLoaded extends k_2 implements p_2 {
            public final void onLoaded(List<Profile> connections, int total) {
                // The next request continues with the second page.
                ConnectionsViewModel.this.setCurrentPage(2);
                ConnectionsViewModel.this.getFirstConnections().l(Resource.Companion.success(connections));
            }

            @Override
            public Object invoke(Object connections, Object total) {
                onLoaded((List) connections, ((Number) total).intValue());
                return z.a;
            }

            FirstPageLoaded() {
                super(2);
            }
        }
        final class FirstPageFailed extends k_2 implements l_2 {
            public final void onFailed(Throwable error) {
                Log.e("ConnectionsActVM",
                        "Can't load first connections : " + (error == null ? null : error.getMessage()));
                ConnectionsViewModel.this.getFirstConnections().l(Resource.Companion.error$default(Resource.Companion, ConnectionsViewModel.this.getApplication(), null, false, 6, null));
            }

            @Override
            public Object invoke(Object error) {
                onFailed((Throwable) error);
                return z.a;
            }

            FirstPageFailed() {
                super(1);
            }
        }
        // A later call replaces this handle without disposing the earlier request, and both can
        // still post results.
        this.firstPageDisposable = this.memberRepository.fetchMemberSuggestions(memberId, 1, new FirstPageLoaded(), new FirstPageFailed());
    }

    /**
     * Asks for the page in currentPage and advances the counter by one on success, e.g. 2 becomes
     * 3.
     */
    public final void loadMoreConnections(long memberId) {
        // This is posted before the in-flight check, so a call skipped because of a running
        // request still shows loading.
        this.moreConnections.l(Resource.Companion.loadingDefaults$default(Resource.Companion, null, 1, null));
        b_2 disposable = this.loadMoreDisposable;
        if (disposable != null) {
            // A request for the next page is still running.
            if (!disposable.isDisposed()) {
                return;
            }
        }
        final class MorePageLoaded extends k_2 implements p_2 {
            public final void onLoaded(List<Profile> connections, int total) {
                ConnectionsViewModel viewModel = ConnectionsViewModel.this;
                // Moves to the next page only on success, so a failed page is asked for again on
                // retry.
                viewModel.setCurrentPage(viewModel.getCurrentPage() + 1);
                ConnectionsViewModel.this.getMoreConnections().l(Resource.Companion.success(connections));
            }

            @Override
            public Object invoke(Object connections, Object total) {
                onLoaded((List) connections, ((Number) total).intValue());
                return z.a;
            }

            MorePageLoaded() {
                super(2);
            }
        }
        final class MorePageFailed extends k_2 implements l_2 {
            public final void onFailed(Throwable error) {
                Log.e("ConnectionsActVM",
                        "Can't load more connections : " + (error == null ? null : error.getMessage()));
                // The counter is not changed here, so a retry repeats the same page.
                ConnectionsViewModel.this.getMoreConnections().l(Resource.Companion.error$default(Resource.Companion, ConnectionsViewModel.this.getApplication(), null, false, 6, null));
            }

            @Override
            public Object invoke(Object error) {
                onFailed((Throwable) error);
                return z.a;
            }

            MorePageFailed() {
                super(1);
            }
        }
        this.loadMoreDisposable = this.memberRepository.fetchMemberSuggestions(memberId, this.currentPage, new MorePageLoaded(), new MorePageFailed());
    }

    /**
     * Shows loading right away and starts the first-page request after a one-second delay.
     */
    public final void scheduleFirstPage(long memberId) {
        this.firstConnections.l(Resource.Companion.loadingDefaults$default(Resource.Companion, null, 1, null));
        this.timerDisposable = e_2.I(1L, TimeUnit.SECONDS).F(g.b.q.b.a.a()).t(g.b.q.b.a.a()).A(tick -> onFirstPageTick(this, memberId, tick));
    }

    /**
     * Same as scheduleFirstPage, but the delayed request is for the next page.
     */
    public final void scheduleMorePage(long memberId) {
        this.moreConnections.l(Resource.Companion.loadingDefaults$default(Resource.Companion, null, 1, null));
        this.timerDisposable = e_2.I(1L, TimeUnit.SECONDS).F(g.b.q.b.a.a()).t(g.b.q.b.a.a()).A(tick -> onMorePageTick(this, memberId, tick));
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
