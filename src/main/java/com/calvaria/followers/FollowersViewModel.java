/*
 * Loads an organization's followers page by page through OrganizationRepository and exposes the
 * results as LiveData for FollowersActivity. loadFollowers restarts from page 1 and publishes
 * through followers and followersResource. loadMoreFollowers fetches the current page, publishes
 * it through moreFollowers and reports progress through loadState. The two share page, totalLoaded
 * and total: each successful response advances page by one, and paging stops once totalLoaded
 * reaches total. scheduleRetry calls loadMoreFollowers after a delay, and onCleared disposes the
 * last stored request and the retry timer.
 */
package com.calvaria.followers;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.model.error.RequestError;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ListState;
import com.calvaria.model.state2.Resource;

import io.reactivex.Flowable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FollowersViewModel extends ViewModel {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private final Application application;
    /**
     * Holds the most recent repository request; each load overwrites it, and onCleared disposes
     * whichever one it holds at that time.
     */
    private Disposable disposable;
    /**
     * Timer subscription from scheduleRetry, disposed in onCleared.
     */
    private Disposable retryDisposable;
    private final MutableLiveData<List<Profile>> followers;
    private final MutableLiveData<Resource<List<Profile>>> followersResource;
    private final MutableLiveData<ListState> loadState;
    private final MutableLiveData<List<Profile>> moreFollowers;
    private final OrganizationRepository organizationsRepository;
    private final MutableLiveData<Integer> total;
    /**
     * Next page number to request; starts at 1 and goes up by one after each successful response.
     */
    private int page;
    /**
     * Number of profiles received so far, compared with total to decide whether another page
     * exists.
     */
    private int totalLoaded;

    public FollowersViewModel(Application application, OrganizationRepository organizationRepository) {
        this.application = application;
        this.organizationsRepository = organizationRepository;
        this.followers = new MutableLiveData<>();
        this.moreFollowers = new MutableLiveData<>();
        this.followersResource = new MutableLiveData<>();
        this.loadState = new MutableLiveData<>();
        this.total = new MutableLiveData<>();
        this.page = 1;
    }

    /**
     * Adapts the timer callback to loadMoreFollowers; the tick value is ignored.
     */
    private static void retryLoad(FollowersViewModel viewModel, long organizationId, Long tick) {
        viewModel.loadMoreFollowers(organizationId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (this.retryDisposable != null) {
            this.retryDisposable.dispose();
        }
    }

    public final Application getApplication() {
        return this.application;
    }

    public final MutableLiveData<List<Profile>> getFollowers() {
        return this.followers;
    }

    /**
     * Resets page to 1 before the request. On success page becomes 2 and totalLoaded becomes the
     * size of the page. On failure page is left as it is, and the error is shown through
     * followersResource, not loadState.
     */
    public final void loadFollowers(long organizationId) {
        // loadState is set to a stopped state so paging progress or errors from an earlier run do
        // not remain during a fresh first-page load.
        this.loadState.setValue(ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null));
        this.followersResource.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        this.page = 1;
        // LiveData.setValue in these callbacks must run on the main thread, so the repository has
        // to deliver them there.
        this.disposable = this.organizationsRepository.getFollowers(organizationId, this.page, new Function2<List<? extends Profile>, Integer, Unit>() {
            public final void onFollowersLoaded(List<Profile> followers, int total) {
                getFollowersResource().setValue(Resource.factory.success(followers));
                getFollowers().setValue(followers);
                getTotal().setValue(Integer.valueOf(total));
                setPage(getPage() + 1);
                // totalLoaded is replaced rather than added to, because this response starts the
                // list over.
                setTotalLoaded(followers.size());
            }

            @Override
            public Unit invoke(List<? extends Profile> followers, Integer total) {
                onFollowersLoaded((List<Profile>) followers, total.intValue());
                return Unit.INSTANCE;
            }
        }, new Function1<RequestError, Unit>() {
            public final void onLoadError(RequestError error) {
                // Only followersResource reports the error; followers, total and totalLoaded keep
                // their earlier values.
                getFollowersResource().setValue(Resource.ResourceFactory.error$default(Resource.factory, getApplication(), null, false, 6, null));
                Log.e("FollowersViewModel", "Can't get followers : " + error);
            }

            @Override
            public Unit invoke(RequestError error) {
                onLoadError(error);
                return Unit.INSTANCE;
            }
        });
    }

    public final MutableLiveData<ListState> getLoadState() {
        return this.loadState;
    }

    public final MutableLiveData<List<Profile>> getMoreFollowers() {
        return this.moreFollowers;
    }

    public final void loadMoreFollowers(long organizationId) {
        // With no total yet, or nothing loaded, there is no page to continue from, so a full
        // first-page load runs instead. This also covers a retry after a failed first load.
        if (this.total.getValue() == null || this.totalLoaded == 0) {
            loadFollowers(organizationId);
            return;
        }
        MutableLiveData<Integer> totalLiveData = this.total;
        // Paging continues only while totalLoaded is below total. For example, total 45,
        // totalLoaded 40 and page 3 request page 3. If 5 profiles arrive, totalLoaded becomes 45
        // and page becomes 4, so the next call reaches the stopped branch at the end.
        if (!(this.totalLoaded >= totalLiveData.getValue().intValue())) {
            this.loadState.setValue(ListState.factory.loading());
            this.disposable = this.organizationsRepository.getFollowers(organizationId, this.page, new Function2<List<? extends Profile>, Integer, Unit>() {
                public final void onMoreFollowersLoaded(List<Profile> followers, int total) {
                    // The stopped state receives whether this page came back empty.
                    getLoadState().setValue(ListState.factory.stopped(followers.isEmpty()));
                    getTotal().setValue(total);
                    getMoreFollowers().setValue(followers);
                    setPage(getPage() + 1);
                    // Adds this page's size; an empty page leaves totalLoaded unchanged while page
                    // still advances.
                    setTotalLoaded(getTotalLoaded() + followers.size());
                }

                @Override
                public Unit invoke(List<? extends Profile> followers, Integer total) {
                    onMoreFollowersLoaded((List<Profile>) followers, total.intValue());
                    return Unit.INSTANCE;
                }
            }, new Function1<RequestError, Unit>() {
                public final void onMoreLoadError(RequestError error) {
                    // On error, page and totalLoaded stay the same, so the next retry asks for the
                    // same page again.
                    getLoadState().setValue(ListState.ListStateFactory.error$default(ListState.factory, getApplication(), null, 2, null));
                    Log.e("FollowersViewModel", "Can't get more followers : " + error);
                }

                @Override
                public Unit invoke(RequestError error) {
                    onMoreLoadError(error);
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        // Everything is loaded, so loadState becomes stopped and no request is made.
        this.loadState.setValue(ListState.ListStateFactory.stopped$default(ListState.factory, false, 1, null));
    }

    public final int getPage() {
        return this.page;
    }

    public final MutableLiveData<Resource<List<Profile>>> getFollowersResource() {
        return this.followersResource;
    }

    public final MutableLiveData<Integer> getTotal() {
        return this.total;
    }

    public final int getTotalLoaded() {
        return this.totalLoaded;
    }

    // Shows the loading state and loads the next page after a one second delay.
    public final void scheduleRetry(long organizationId) {
        // The loading state is set at once, before the delay, so observers see it immediately.
        this.loadState.setValue(ListState.factory.loading());
        FollowersViewModel viewModel = this;
        // Flowable.timer emits a single tick after one second; observing on the main thread keeps
        // the later setValue calls on the main thread.
        this.retryDisposable = Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> retryLoad(viewModel, organizationId, tick));
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setTotalLoaded(int totalLoaded) {
        this.totalLoaded = totalLoaded;
    }
}
