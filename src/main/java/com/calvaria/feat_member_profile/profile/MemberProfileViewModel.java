/*
 * Loads one member's profile by slug and sends or cancels connection requests, publishing results
 * through two LiveData objects. memberState carries the loading, success or error Resource for the
 * member, and connectionState shows or hides a busy indicator during connection calls. Each public
 * action posts an interim state, then calls MemberRepository with a success callback and an error
 * callback, which post the outcome and log to the Logger and AnalyticsLogger. Connection results
 * are written into the member already held in memberState. reloadAfterDelay schedules
 * loadMemberProfile one second later, and onCleared disposes the load and timer subscriptions.
 */
package com.calvaria.feat_member_profile.profile;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public final class MemberProfileViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    private final AnalyticsLogger analytics;
    private final Context context;
    private final Logger logger;
    private final MemberRepository memberRepository;
    /**
     * Starts hidden, as set in the constructor, and switches to showEmpty while a connect or
     * cancel call is running. Every callback of those calls posts hide again, on success and on
     * failure alike.
     */
    private final MutableLiveData<ViewVisibility> connectionState;
    /**
     * Holds no value until loadMemberProfile or reloadAfterDelay posts loading. Connection
     * callbacks read it with getValue and skip their update while it is empty or its Resource has
     * no data.
     */
    private final MutableLiveData<Resource<MemberDetails>> memberState;
    private final ToastFactory toaster;

    /**
     * Subscription handles from the repository and the timer. Each new call overwrites its field,
     * so only the latest handle of each kind is kept.
     */
    private Disposable loadDisposable;
    private Disposable connectDisposable;
    private Disposable slugTimer;

    public MemberProfileViewModel(Context context,
                                  AnalyticsLogger analyticsModule,
                                  ToastFactory toaster,
                                  Logger logger,
                                  MemberRepository memberRepository) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toaster, "toaster");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logger, "logger");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        this.context = context;
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.logger = logger;
        this.memberRepository = memberRepository;
        this.memberState = new MutableLiveData<>();
        this.connectionState = new MutableLiveData<>();
        // Uses setValue, not postValue, so the initial state is in place as soon as the
        // constructor returns. LiveData allows setValue only on the main thread, so the view model
        // must be built there.
        this.connectionState.setValue(ViewVisibility.factory.hide());
    }

    /**
     * Disposes the latest load subscription and the latest reload timer, so neither callback runs
     * after the view model is cleared. The null checks cover the case where neither was ever
     * started.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.slugTimer;
        if (disposable != null) {
            disposable.dispose();
        }

    }

    /**
     * Shows the busy indicator, then asks the repository to cancel the connection for memberId. On
     * success, the returned ConnectionState is stored in the current member's connection status,
     * and analytics records the disconnect as successful with no error text.
     */
    public final void cancelConnectionRequest(final long memberId) {
        this.connectionState.postValue(ViewVisibility.factory.showEmpty());
        final class OnConnectSuccess extends Lambda implements Function1 {
            public final void onSuccess(ConnectionState state) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
                MemberProfileViewModel.this.getConnectionState().postValue(ViewVisibility.factory.hide());
                Resource resource = MemberProfileViewModel.this.getMemberState().getValue();
                if (resource != null) {
                    MemberDetails member = (MemberDetails) resource.getData();
                    if (member != null) {
                        // The held MemberDetails is changed in place. Posting it again as a new
                        // success Resource is what lets observers see the change, because LiveData
                        // does not notice changes to fields.
                        member.getConnectionStatus().setStatus(state);
                        MemberProfileViewModel.this.getMemberState().postValue(Resource.factory.success(member));
                    }
                }

                AnalyticsLogger.logDisconnectFromMember$default(MemberProfileViewModel.this.getAnalytics(), memberId, "member_profile", true, null, 8, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onSuccess((ConnectionState) value);
                return Unit.INSTANCE;
            }

            OnConnectSuccess() {
                super(1);
            }
        }

        final class OnConnectError extends Lambda implements Function1 {
            /**
             * Unlike the other error callbacks, this one does not null-check its argument, so a
             * null error is accepted and the log text and analytics error text both use null. For
             * example, memberId 42 with message "timeout" logs "Can't cancel connection request to
             * 42 : timeout", while a null error logs "... 42 : null".
             */
            public final void onError(Throwable error) {
                MemberProfileViewModel.this.getConnectionState().postValue(ViewVisibility.factory.hide());
                Logger errorLogger = MemberProfileViewModel.this.getLogger();
                String message = "Can't cancel connection request to " + memberId + " : " + (error == null ? null : error.getMessage());
                errorLogger.error(message);
                // Both connection failure paths show this toast. The load failure path does not,
                // and posts an error Resource instead.
                MemberProfileViewModel.this.getToaster().createEmptyToast();
                AnalyticsLogger analyticsLogger = MemberProfileViewModel.this.getAnalytics();
                String source = "member_profile";
                String errorMessage;
                if (error != null) {
                    errorMessage = error.getMessage();
                } else {
                    errorMessage = null;
                }

                analyticsLogger.logDisconnectFromMember(memberId, source, false, errorMessage);
            }

            @Override
            public Object invoke(Object value) {
                this.onError((Throwable) value);
                return Unit.INSTANCE;
            }

            OnConnectError() {
                super(1);
            }
        }

        // Cancel and send share this field, so starting one replaces the stored handle of the
        // other.
        this.connectDisposable = this.memberRepository.cancelConnection(memberId, new OnConnectSuccess(), new OnConnectError());
    }

    /**
     * Unlike the cancel path, this error callback receives a CalvariaError that is checked against
     * null, not a Throwable.
     */
    public final void sendConnectionRequest(final MemberDetails member) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(member, "member");
        // The member argument supplies only the id for logs and analytics and the object for the
        // repository call. The status update goes to whichever member memberState holds.
        this.connectionState.postValue(ViewVisibility.factory.showEmpty());
        final class OnRequestSuccess extends Lambda implements Function1 {
            public final void onSuccess(ConnectionState state) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
                MemberProfileViewModel.this.getConnectionState().postValue(ViewVisibility.factory.hide());
                Resource resource = MemberProfileViewModel.this.getMemberState().getValue();
                if (resource != null) {
                    MemberDetails current = (MemberDetails) resource.getData();
                    if (current != null) {
                        current.getConnectionStatus().setStatus(state);
                        MemberProfileViewModel.this.getMemberState().postValue(Resource.factory.success(current));
                    }
                }

                AnalyticsLogger.logSendConnectionRequest$default(MemberProfileViewModel.this.getAnalytics(), member.getId(), "member_profile", true, null, 8, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onSuccess((ConnectionState) value);
                return Unit.INSTANCE;
            }

            OnRequestSuccess() {
                super(1);
            }
        }

        final class OnRequestError extends Lambda implements Function1 {
            public final void onError(CalvariaError error) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                MemberProfileViewModel.this.getConnectionState().postValue(ViewVisibility.factory.hide());
                // The error is joined as text through its toString, so the log depends on how
                // CalvariaError renders itself. Analytics receives the same toString as its error
                // text.
                MemberProfileViewModel.this.getLogger().error("Can't connect to " + member.getId() + " : " + error);
                MemberProfileViewModel.this.getToaster().createEmptyToast();
                AnalyticsLogger analyticsLogger = MemberProfileViewModel.this.getAnalytics();
                analyticsLogger.logSendConnectionRequest(member.getId(), "member_profile", false, error.toString());
            }

            @Override
            public Object invoke(Object value) {
                this.onError((CalvariaError) value);
                return Unit.INSTANCE;
            }

            OnRequestError() {
                super(1);
            }
        }

        // connectMemberDetails takes the whole MemberDetails, whereas cancelConnection takes only
        // the id.
        this.connectDisposable = this.memberRepository.connectMemberDetails(member, new OnRequestSuccess(), new OnRequestError());
    }

    public final AnalyticsLogger getAnalytics() {
        return this.analytics;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final MutableLiveData<ViewVisibility> getConnectionState() {
        return this.connectionState;
    }

    public final MutableLiveData<Resource<MemberDetails>> getMemberState() {
        return this.memberState;
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    /**
     * Posts a loading Resource with no data, then fetches by slug. Success logs to analytics and
     * posts the member as a success. Failure logs the CalvariaError text and posts an error
     * Resource built from the Context.
     */
    public final void loadMemberProfile(final String slug) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
        this.memberState.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        final class OnLoadSuccess extends Lambda implements Function1 {
            public final void onSuccess(MemberDetails member) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(member, "it");
                // Analytics is logged before the success state is posted. Both use the slug
                // captured from the loadMemberProfile call.
                AnalyticsLogger.logGetMemberProfile$default(MemberProfileViewModel.this.getAnalytics(), slug, true, null, 4, null);
                MemberProfileViewModel.this.getMemberState().postValue(Resource.factory.success(member));
            }

            @Override
            public Object invoke(Object value) {
                this.onSuccess((MemberDetails) value);
                return Unit.INSTANCE;
            }

            OnLoadSuccess() {
                super(1);
            }
        }

        final class OnLoadError extends Lambda implements Function1 {
            public final void onError(CalvariaError error) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                MemberProfileViewModel.this.getAnalytics().logGetMemberProfile(slug, false, error.toString());
                MemberProfileViewModel.this.getLogger().error(kotlin.jvm.internal.Intrinsics.stringPlus("Can't load member profile : ", error));
                // Builds the error state from the context with default message and flags (mask 6),
                // not from the CalvariaError itself.
                MemberProfileViewModel.this.getMemberState().postValue(Resource.ResourceFactory.error$default(Resource.factory, MemberProfileViewModel.this.getContext(), null, false, 6, null));
            }

            @Override
            public Object invoke(Object value) {
                this.onError((CalvariaError) value);
                return Unit.INSTANCE;
            }

            OnLoadError() {
                super(1);
            }
        }

        // This handle is the one onCleared disposes.
        this.loadDisposable = this.memberRepository.fetchMemberProfileById(slug, new OnLoadSuccess(), new OnLoadError());
    }

    /**
     * Runs when the timer fires: the emitted tick value is ignored and the profile is reloaded.
     * The null checks name the captured view model and slug.
     */
    private static final void reloadOnTimer(MemberProfileViewModel viewModel, String slug, Long tick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "$slug");
        viewModel.loadMemberProfile(slug);
    }

    public final void reloadAfterDelay(final String slug) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
        // Posts loading right away, so the screen shows progress during the one-second wait.
        // loadMemberProfile then posts loading a second time before it fetches.
        this.memberState.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        final MemberProfileViewModel viewModel = this;
        // reloads the profile once, one second later, on the main thread
        this.slugTimer = io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(tick -> reloadOnTimer(viewModel, slug, tick));
    }

    /**
     * Has no members. The static Companion field above is created through the public constructor
     * with a null marker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
