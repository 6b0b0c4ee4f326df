/*
 * Loads a member's connections page by page from MemberRepository and publishes Resource states to
 * two LiveData: firstConnections for page 1 and moreConnections for later pages. currentPage holds
 * the next page for loadMoreConnections. The first-page success sets it to 2, and each later
 * success adds one. Until the first page succeeds it stays 0, so an earlier loadMoreConnections
 * asks for page 0. A new first-page load cancels the previous one, while a load-more call is
 * ignored while another is still running. The schedule methods run the same loads after a
 * one-second delay, and onCleared disposes all pending work.
 */
package com.calvaria.connections;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.Resource;
import com.calvaria.networkmembers.MemberRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ConnectionsViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private final Application application;
    private final MutableLiveData<Resource<List<Profile>>> firstConnections;
    private final MemberRepository memberRepository;
    private final MutableLiveData<Resource<List<Profile>>> moreConnections;
    /**
     * Next page to request; only the success callbacks change it.
     */
    private int currentPage;
    private Disposable firstPageDisposable;
    private Disposable loadMoreDisposable;
    /**
     * Shared by both schedule methods; every timer is kept so that all of them are disposed on
     * clear.
     */
    private final CompositeDisposable timers = new CompositeDisposable();

    public ConnectionsViewModel(Application application, MemberRepository memberRepository) {
        this.application = application;
        this.memberRepository = memberRepository;
        this.firstConnections = new MutableLiveData<>();
        this.moreConnections = new MutableLiveData<>();
    }

    /**
     * Timer callback: the tick value is not read, and the first page is loaded for the member
     * captured when the timer was scheduled.
     */
    private static final void onFirstPageTick(ConnectionsViewModel viewModel, long memberId, Long tick) {
        viewModel.loadFirstPage(memberId);
    }

    private static final void onMorePageTick(ConnectionsViewModel viewModel, long memberId, Long tick) {
        viewModel.loadMoreConnections(memberId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.firstPageDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Disposing the composite also cancels timers still waiting, so no delayed load starts
        // after clearing. A disposed CompositeDisposable also disposes anything added to it later.
        this.timers.dispose();
        Disposable disposable3 = this.loadMoreDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
    }

    public final Application getApplication() {
        return this.application;
    }

    public final MutableLiveData<Resource<List<Profile>>> getFirstConnections() {
        return this.firstConnections;
    }

    public final MutableLiveData<Resource<List<Profile>>> getMoreConnections() {
        return this.moreConnections;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void loadFirstPage(long memberId) {
        // postValue works from any thread. The callbacks below publish their results the same way.
        this.firstConnections.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        final class FirstPageLoaded extends Lambda implements Function2 {
            public final void onLoaded(List<Profile> connections, int total) {
                // The next request continues with the second page.
                ConnectionsViewModel.this.setCurrentPage(2);
                ConnectionsViewModel.this.getFirstConnections().postValue(Resource.factory.success(connections));
            }

            @Override
            public Object invoke(Object connections, Object total) {
                // Unboxes the untyped arguments for onLoaded and returns Unit, as a Kotlin
                // Function2 must.
                onLoaded((List) connections, ((Number) total).intValue());
                return Unit.INSTANCE;
            }

            FirstPageLoaded() {
                super(2);
            }
        }
        final class FirstPageFailed extends Lambda implements Function1 {
            public final void onFailed(Throwable error) {
                Log.e("ConnectionsActVM",
                        "Can't load first connections : " + (error == null ? null : error.getMessage()));
                // Observers get a generic error built from the application; the error's message
                // only goes to the log.
                ConnectionsViewModel.this.getFirstConnections().postValue(Resource.ResourceFactory.error$default(Resource.factory, ConnectionsViewModel.this.getApplication(), null, false, 6, null));
            }

            @Override
            public Object invoke(Object error) {
                onFailed((Throwable) error);
                return Unit.INSTANCE;
            }

            FirstPageFailed() {
                super(1);
            }
        }
        // A later call disposes the earlier request before replacing this handle, so only the
        // newest request can post results.
        Disposable previousFirstPage = this.firstPageDisposable;
        if (previousFirstPage != null) {
            previousFirstPage.dispose();
        }
        // Always asks for page 1. The handle is kept so the next call or onCleared can cancel it.
        this.firstPageDisposable = this.memberRepository.fetchConnections(memberId, 1, new FirstPageLoaded(), new FirstPageFailed());
    }

    public final void loadMoreConnections(long memberId) {
        // Loading is posted before the in-flight check, so a skipped call still leaves observers
        // showing loading while the running request finishes.
        this.moreConnections.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable disposable = this.loadMoreDisposable;
        if (disposable != null) {
            // A request for the next page is still running.
            if (!disposable.isDisposed()) {
                // The call is dropped, not queued.
                return;
            }
        }
        final class MorePageLoaded extends Lambda implements Function2 {
            public final void onLoaded(List<Profile> connections, int total) {
                ConnectionsViewModel viewModel = ConnectionsViewModel.this;
                // Example: after page 2 loads, currentPage goes from 2 to 3.
                viewModel.setCurrentPage(viewModel.getCurrentPage() + 1);
                ConnectionsViewModel.this.getMoreConnections().postValue(Resource.factory.success(connections));
            }

            @Override
            public Object invoke(Object connections, Object total) {
                onLoaded((List) connections, ((Number) total).intValue());
                return Unit.INSTANCE;
            }

            MorePageLoaded() {
                super(2);
            }
        }
        final class MorePageFailed extends Lambda implements Function1 {
            public final void onFailed(Throwable error) {
                Log.e("ConnectionsActVM",
                        "Can't load more connections : " + (error == null ? null : error.getMessage()));
                // On failure currentPage is left unchanged, so a retry asks for the same page
                // again.
                ConnectionsViewModel.this.getMoreConnections().postValue(Resource.ResourceFactory.error$default(Resource.factory, ConnectionsViewModel.this.getApplication(), null, false, 6, null));
            }

            @Override
            public Object invoke(Object error) {
                onFailed((Throwable) error);
                return Unit.INSTANCE;
            }

            MorePageFailed() {
                super(1);
            }
        }
        // Requests the current page; success advances the counter only after that page has
        // arrived.
        this.loadMoreDisposable = this.memberRepository.fetchConnections(memberId, this.currentPage, new MorePageLoaded(), new MorePageFailed());
    }

    public final void scheduleFirstPage(long memberId) {
        this.firstConnections.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Posts loading at once, then loadFirstPage runs on the main thread after one second and
        // posts loading again. Each call adds its own timer, so repeated calls each start a load,
        // and the newest one cancels the earlier request.
        this.timers.add(Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> onFirstPageTick(this, memberId, tick)));
    }

    public final void scheduleMorePage(long memberId) {
        this.moreConnections.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Same one-second delay for the next page. When it fires, loadMoreConnections still skips
        // the load if a request is running.
        this.timers.add(Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> onMorePageTick(this, memberId, tick)));
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
