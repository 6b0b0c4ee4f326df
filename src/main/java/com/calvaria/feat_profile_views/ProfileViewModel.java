/*
 * Backs the profile-views screen. It loads the first page of viewers into profileViews and later
 * pages into moreProfileViews, each wrapped in a Resource that moves from loading to success or
 * error. It also sends connect and disconnect requests for single members. Every network call goes
 * through MemberRepository with handler objects as callbacks, and the returned Disposable is kept
 * so a new call can cancel the old one and onCleared can release them. currentPage links the two
 * loads: a successful first-page load sets it to 2, and each successful extra page adds 1.
 */
package com.calvaria.feat_profile_views;

import android.content.Context;
import android.util.LongSparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile2.ProfileView;
import com.calvaria.model.state2.Resource;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProfileViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final AnalyticsLogger analytics;
    private final Logger logger;
    private final ToastFactory toaster;
    private final MemberRepository memberRepository;
    /**
     * First-page result. loadProfileViews and scheduleLoad post loading here, then the handlers
     * post success or error.
     */
    private final MutableLiveData<Resource<List<ProfileView>>> profileViews;
    /**
     * Carries each extra page on its own rather than an accumulated list, so observers get one
     * page per success value.
     */
    private final MutableLiveData<Resource<List<ProfileView>>> moreProfileViews;
    /**
     * Pending connect request per member id. connect and disconnect dispose the member's entry in
     * both arrays before starting a new request, so only the newest request per member is tracked.
     */
    private LongSparseArray<Disposable> connectDisposables;
    private final LongSparseArray<Disposable> disconnectDisposables;
    private Disposable loadDisposable;
    private Disposable loadMoreDisposable;
    /**
     * Page that the next loadMoreProfileViews call requests. It is 0 until a first-page load
     * succeeds and sets it to 2.
     */
    private int currentPage;
    /**
     * scheduleLoadMore writes this field and scheduleLoad writes loadTimerDisposable. A later call
     * replaces the reference, so onCleared() disposes only the most recent one of each.
     */
    private Disposable timerDisposable;
    private Disposable loadTimerDisposable;

    public ProfileViewModel(
            Context context,
            AnalyticsLogger analyticsModule,
            Logger logger,
            ToastFactory toaster,
            MemberRepository memberRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");

        this.context = context;
        this.analytics = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.memberRepository = memberRepository;
        profileViews = new MutableLiveData<>();
        moreProfileViews = new MutableLiveData<>();
        connectDisposables = new LongSparseArray<>();
        disconnectDisposables = new LongSparseArray<>();
    }

    // Accessors used by the handlers declared outside this class.
    public static final AnalyticsLogger getAnalytics(ProfileViewModel viewModel) {
        return viewModel.analytics;
    }

    public static final Context getContext(ProfileViewModel viewModel) {
        return viewModel.context;
    }

    public static final Logger getLogger(ProfileViewModel viewModel) {
        return viewModel.logger;
    }

    public static final ToastFactory getToaster(ProfileViewModel viewModel) {
        return viewModel.toaster;
    }

    // Releases the running subscriptions when the view model is cleared.
    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = loadMoreDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = loadTimerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        AndroidExtensionsKt.disposeAll(connectDisposables);
        AndroidExtensionsKt.disposeAll(disconnectDisposables);
    }

    public final void disconnect(final Profile member, final Function1<? super ConnectionState, Unit> updateStatus) {
        Intrinsics.checkNotNullParameter(member, "member");
        Intrinsics.checkNotNullParameter(updateStatus, "updateStatus");
        // The member's earlier connect request is disposed before the cancel is sent, so the
        // newest request is the only one kept for this member.
        Disposable disposable = connectDisposables.get(member.getId(), null);
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disconnectDisposable = disconnectDisposables.get(member.getId(), null);
        if (disconnectDisposable != null) {
            disconnectDisposable.dispose();
        }

        Disposable fetchMemberDetails = memberRepository.cancelConnection(member.getId(), new DisconnectSuccessHandler(
                updateStatus,this,member), new DisconnectErrorHandler(updateStatus,this,member));
        // put replaces any entry for the id, so the array holds the latest disconnect per member.
        // Entries are not removed in this class, only disposed.
        disconnectDisposables.put(member.getId(), fetchMemberDetails);
    }

    public final void connect(final Profile member, final Function1<? super ConnectionState, Unit> updateStatus) {
        Intrinsics.checkNotNullParameter(member, "member");
        Intrinsics.checkNotNullParameter(updateStatus, "updateStatus");
        Disposable disconnectDisposable = disconnectDisposables.get(member.getId(), null);
        if (disconnectDisposable != null) {
            disconnectDisposable.dispose();
        }
        Disposable disposable = connectDisposables.get(member.getId(), null);
        if (disposable != null) {
            disposable.dispose();
        }
        // connectProfile takes the whole Profile, while cancelConnection takes only its id.
        Disposable updateMemberFilters = memberRepository.connectProfile(member, new ConnectSuccessHandler(
                updateStatus,this,member), new ConnectErrorHandler(updateStatus,this,member));
        connectDisposables.put(member.getId(), updateMemberFilters);
    }

    /**
     * Inner class, so it uses the view model's logger, toaster and analytics fields directly.
     */
    private final class ConnectErrorHandler extends Lambda implements Function1 {
        final Function1<ConnectionState, Unit> updateStatus;
        final Profile member;

        ConnectErrorHandler(Function1<? super ConnectionState, Unit> updateStatus, ProfileViewModel profileViewModel, Profile profile) {
            super(1);
            this.updateStatus = (Function1<ConnectionState, Unit>) updateStatus;
            member = profile;
        }

        public void onError(ApiError error) {
            Intrinsics.checkNotNullParameter(error, "it");
            logger.e("Can't connect to " + member.getId() + " . " + error);
            toaster.createEmptyToast();
            // A failed connect reports connect as the status, and the failure is logged to
            // analytics with the error text as reason.
            updateStatus.invoke(ConnectionState.connect);
            analytics.logSendConnectionRequest(member.getId(), "profile_views", false, error.toString());
        }

        @Override
        public Object invoke(Object obj) {
            onError((ApiError) obj);
            return Unit.INSTANCE;
        }
    }

    private final class DisconnectErrorHandler extends Lambda implements Function1 {
        final Function1<ConnectionState, Unit> updateStatus;
        final Profile member;

        DisconnectErrorHandler(Function1<? super ConnectionState, Unit> updateStatus, ProfileViewModel profileViewModel, Profile profile) {
            super(1);
            this.updateStatus = (Function1<ConnectionState, Unit>) updateStatus;
            member = profile;
        }

        public void onError(Throwable throwable) {
            // throwable may be null. The log line then ends in the text null, and analytics
            // receives a null reason.
            logger.e("Can't disconnect from " + member.getId() + " : " + (throwable == null ? null : throwable.getMessage()));
            toaster.createEmptyToast();
            // A failed disconnect reports pending rather than connect.
            updateStatus.invoke(ConnectionState.pending);
            analytics.logDisconnectFromMember(member.getId(), "profile_views", false, throwable == null ? null : throwable.getMessage());
        }

        @Override
        public Object invoke(Object obj) {
            onError((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    public final MutableLiveData<Resource<List<ProfileView>>> getMoreProfileViews() {
        return this.moreProfileViews;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final MutableLiveData<Resource<List<ProfileView>>> getProfileViews() {
        return this.profileViews;
    }

    public final void loadProfileViews() {
        // Posts loading first so observers can show progress before the request starts. postValue
        // delivers on the main thread and may be called from any thread.
        this.profileViews.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Disposing the earlier first-page load means only the newest request's result is posted.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // Always requests page 1; the success handler then moves currentPage to 2.
        loadDisposable = memberRepository.fetchProfileViewers(1, new ProfileViewsSuccessHandler(), new ProfileViewsErrorHandler());
    }

    private final class ProfileViewsSuccessHandler extends Lambda implements Function2 {
        ProfileViewsSuccessHandler() {
            super(2);
        }

        public void onProfileViewsLoaded(List<ProfileView> profileViews, int page) {
            Intrinsics.checkNotNullParameter(profileViews, "profileViews");
            // Fixed value: page 1 is now shown, so the next loadMoreProfileViews asks for page 2.
            setCurrentPage(2);
            logger.d(Intrinsics.stringPlus("profile views retrieved : ", profileViews));
            ProfileViewModel.this.getProfileViews().postValue(Resource.factory.success(profileViews));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onProfileViewsLoaded((List) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    private final class ProfileViewsErrorHandler extends Lambda implements Function1 {
        ProfileViewsErrorHandler() {
            super(1);
        }

        public void onError(Throwable throwable) {
            logger.e(Intrinsics.stringPlus("Can't load profile views : ", throwable == null ? null : throwable.getMessage()));
            // Posts an error Resource built with the view model's Context; the other arguments
            // take their defaults.
            ProfileViewModel.this.getProfileViews().postValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
        }

        @Override
        public Object invoke(Object obj) {
            onError((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    public final void loadMoreProfileViews() {
        moreProfileViews.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // If a load-more subscription exists and is not yet disposed, the method returns without a
        // second request. The loading value posted above stays until that request's handler posts.
        Disposable disposable = loadMoreDisposable;
        if (disposable != null) {
            Intrinsics.checkNotNull(disposable);
            if (!disposable.isDisposed()) {
                return;
            }
        }
        // Example: after the first page loads, currentPage is 2, so this fetches page 2. On
        // success it becomes 3, and the next call fetches page 3.
        loadMoreDisposable = memberRepository.fetchProfileViewers(currentPage, new MoreProfileViewsSuccessHandler(), new MoreProfileViewsErrorHandler());
    }

    private final class MoreProfileViewsSuccessHandler extends Lambda implements Function2 {
        MoreProfileViewsSuccessHandler() {
            super(2);
        }

        public void onMoreProfileViewsLoaded(List<ProfileView> profileViews, int page) {
            Intrinsics.checkNotNullParameter(profileViews, "profileViews");
            // Advances only on success. On error currentPage stays as it is, so a retry asks for
            // the same page.
            setCurrentPage(getCurrentPage() + 1);
            ProfileViewModel.this.getMoreProfileViews().postValue(Resource.factory.success(profileViews));
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onMoreProfileViewsLoaded((List) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    private final class MoreProfileViewsErrorHandler extends Lambda implements Function1 {
        MoreProfileViewsErrorHandler() {
            super(1);
        }

        public void onError(Throwable throwable) {
            logger.e(Intrinsics.stringPlus("Can't load more profile views : ", throwable == null ? null : throwable.getMessage()));
            ProfileViewModel.this.getMoreProfileViews().postValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
        }

        @Override
        public Object invoke(Object obj) {
            onError((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    public final void scheduleLoadMore() {
        moreProfileViews.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Waits one second, then calls loadMoreProfileViews on the main thread. That call posts
        // loading again before checking for a request in flight.
        timerDisposable = Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> loadMoreOnTick(this, tick));
    }

    /**
     * Static target of the timer lambda; it receives the view model as an explicit argument.
     */
    private static final void loadMoreOnTick(ProfileViewModel viewModel, Long tick) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadMoreProfileViews();
    }

    public final void scheduleLoad() {
        profileViews.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Same one-second delay for the first page. loadProfileViews then disposes any earlier
        // load and requests page 1.
        loadTimerDisposable = Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> loadOnTick(this, tick));
    }

    private static final void loadOnTick(ProfileViewModel viewModel, Long tick) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.loadProfileViews();
    }

    /**
     * Public, so callers can reset or move the page that loadMoreProfileViews fetches next.
     */
    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Holds no members; its single instance sits in the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
