package com.calvaria.feat_member_profile.profile;

import android.content.Context;

import androidx.lifecycle.n_2;
import androidx.lifecycle.u;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.profile3.ConnectionState;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import g.b.r.b_2;

import i.g0.c.l_2;
import i.g0.d.g_2;
import i.g0.d.k_2;
import i.z;

import java.util.concurrent.TimeUnit;

/**
 * Holds the profile load state and the connection button state, and cancels its pending
 * subscriptions when cleared.
 */
public final class MemberProfileViewModel extends u {

    public static final Companion Companion = new Companion(null);

    private final AnalyticsLogger analytics;
    private final Context context;
    private final Logger logger;
    private final MemberRepository memberRepository;
    /**
     * Starts hidden (set in the constructor) and shows only while a connect or cancel request is
     * in flight.
     */
    private final n_2<ViewVisibility> connectionState;
    private final n_2<Resource<MemberDetails>> memberState;
    private final ToastFactory toaster;

    private b_2 loadDisposable;
    private b_2 connectDisposable;
    private b_2 slugTimer;

    public MemberProfileViewModel(Context context,
                                  AnalyticsLogger analyticsModule,
                                  ToastFactory toaster,
                                  Logger logger,
                                  MemberRepository memberRepository) {

        i.g0.d.j_2.e(context, "context");
        i.g0.d.j_2.e(analyticsModule, "analyticsModule");
        i.g0.d.j_2.e(toaster, "toaster");
        i.g0.d.j_2.e(logger, "logger");
        i.g0.d.j_2.e(memberRepository, "memberRepository");
        this.context = context;
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.logger = logger;
        this.memberRepository = memberRepository;
        this.memberState = new n_2<>();
        this.connectionState = new n_2<>();
        this.connectionState.o(ViewVisibility.factory.hide());
    }

    /**
     * Cleanup when the view model is cleared: disposes the profile load and the reload timer.
     * connectDisposable is not disposed here.
     */
    @Override
    protected void d() {
        super.d();
        b_2 disposable = this.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.slugTimer;
        if (disposable != null) {
            disposable.dispose();
        }

    }

    /**
     * The button goes to its busy state right away, and success or failure returns it to hidden.
     */
    public final void cancelConnectionRequest(final long memberId) {
        this.connectionState.l(ViewVisibility.factory.showEmpty());
        final class OnConnectSuccess extends k_2 implements l_2 {
            public final void onSuccess(ConnectionState state) {
                i.g0.d.j_2.e(state, "it");
                MemberProfileViewModel.this.getConnectionState().l(ViewVisibility.factory.hide());
                // Updates the connection status of the member already loaded in place and posts it
                // again; if nothing is loaded yet, only the button state changes.
                Resource resource = (Resource) MemberProfileViewModel.this.getMemberState().f();
                if (resource != null) {
                    MemberDetails member = (MemberDetails) resource.getData();
                    if (member != null) {
                        member.getConnectionStatus().setState(state);
                        MemberProfileViewModel.this.getMemberState().l(Resource.factory.success(member));
                    }
                }

                // Logs a successful disconnect with an empty error argument, filled by the default
                // variant (mask 8).
                AnalyticsLogger.logDisconnectFromMember$default(MemberProfileViewModel.this.getAnalytics(), memberId, "member_profile", true, null, 8, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onSuccess((ConnectionState) value);
                return z.a;
            }

            OnConnectSuccess() {
                super(1);
            }
        }

        final class OnConnectError extends k_2 implements l_2 {
            public final void onError(Throwable error) {
                MemberProfileViewModel.this.getConnectionState().l(ViewVisibility.factory.hide());
                Logger errorLogger = MemberProfileViewModel.this.getLogger();
                // The error can be null here, so its message is read only after a null check; the
                // log text then ends in "null".
                String message = "Can't cancel connection request to " + memberId + " : " + (error == null ? null : error.getMessage());
                errorLogger.error(message);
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
                return z.a;
            }

            OnConnectError() {
                super(1);
            }
        }

        // A second call replaces this reference, so only the newest request is kept.
        this.connectDisposable = this.memberRepository.cancelConnectionRequest(memberId, new OnConnectSuccess(), new OnConnectError());
    }

    /**
     * Unlike the cancel path, this error callback receives a CalvariaError that is checked against
     * null, not a Throwable.
     */
    public final void sendConnectionRequest(final MemberDetails member) {
        i.g0.d.j_2.e(member, "member");
        this.connectionState.l(ViewVisibility.factory.showEmpty());
        final class OnRequestSuccess extends k_2 implements l_2 {
            public final void onSuccess(ConnectionState state) {
                i.g0.d.j_2.e(state, "it");
                MemberProfileViewModel.this.getConnectionState().l(ViewVisibility.factory.hide());
                Resource resource = (Resource) MemberProfileViewModel.this.getMemberState().f();
                if (resource != null) {
                    MemberDetails current = (MemberDetails) resource.getData();
                    if (current != null) {
                        current.getConnectionStatus().setState(state);
                        MemberProfileViewModel.this.getMemberState().l(Resource.factory.success(current));
                    }
                }

                // The member id comes from the argument, not from the state, so it is logged even
                // when no profile is loaded.
                AnalyticsLogger.logSendConnectionRequest$default(MemberProfileViewModel.this.getAnalytics(), member.getId(), "member_profile", true, null, 8, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onSuccess((ConnectionState) value);
                return z.a;
            }

            OnRequestSuccess() {
                super(1);
            }
        }

        final class OnRequestError extends k_2 implements l_2 {
            public final void onError(CalvariaError error) {
                i.g0.d.j_2.e(error, "it");
                MemberProfileViewModel.this.getConnectionState().l(ViewVisibility.factory.hide());
                MemberProfileViewModel.this.getLogger().error("Can't connect to " + member.getId() + " : " + error);
                MemberProfileViewModel.this.getToaster().createEmptyToast();
                AnalyticsLogger analyticsLogger = MemberProfileViewModel.this.getAnalytics();
                analyticsLogger.logSendConnectionRequest(member.getId(), "member_profile", false, error.toString());
            }

            @Override
            public Object invoke(Object value) {
                this.onError((CalvariaError) value);
                return z.a;
            }

            OnRequestError() {
                super(1);
            }
        }

        this.connectDisposable = this.memberRepository.sendConnectionRequest(member, new OnRequestSuccess(), new OnRequestError());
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

    public final n_2<ViewVisibility> getConnectionState() {
        return this.connectionState;
    }

    public final n_2<Resource<MemberDetails>> getMemberState() {
        return this.memberState;
    }

    public final ToastFactory getToaster() {
        return this.toaster;
    }

    /**
     * Posts the loading state before fetching, so the observers see it before any result arrives.
     */
    public final void loadMemberProfile(final String slug) {
        i.g0.d.j_2.e(slug, "slug");
        this.memberState.l(Resource.factory.loading$default(Resource.factory, null, 1, null));
        final class OnLoadSuccess extends k_2 implements l_2 {
            public final void onSuccess(MemberDetails member) {
                i.g0.d.j_2.e(member, "it");
                AnalyticsLogger.logGetMemberProfile$default(MemberProfileViewModel.this.getAnalytics(), slug, true, null, 4, null);
                MemberProfileViewModel.this.getMemberState().l(Resource.factory.success(member));
            }

            @Override
            public Object invoke(Object value) {
                this.onSuccess((MemberDetails) value);
                return z.a;
            }

            OnLoadSuccess() {
                super(1);
            }
        }

        final class OnLoadError extends k_2 implements l_2 {
            public final void onError(CalvariaError error) {
                i.g0.d.j_2.e(error, "it");
                MemberProfileViewModel.this.getAnalytics().logGetMemberProfile(slug, false, error.toString());
                MemberProfileViewModel.this.getLogger().error(i.g0.d.j_2.l("Can't load member profile : ", error));
                // Builds the error state from the context with default message and flags (mask 6),
                // not from the CalvariaError itself.
                MemberProfileViewModel.this.getMemberState().l(Resource.factory.error$default(Resource.factory, MemberProfileViewModel.this.getContext(), null, false, 6, null));
            }

            @Override
            public Object invoke(Object value) {
                this.onError((CalvariaError) value);
                return z.a;
            }

            OnLoadError() {
                super(1);
            }
        }

        b_2 disposable = this.memberRepository.fetchMemberProfileById(slug, new OnLoadSuccess(), new OnLoadError());
        // Replaced on every call; an earlier load that is still running is not disposed here.
        this.loadDisposable = disposable;
    }

    /**
     * Target of the timer lambda; the tick value is ignored.
     */
    private static final void reloadOnTimer(MemberProfileViewModel viewModel, String slug, Long tick) {
        i.g0.d.j_2.e(viewModel, "this$0");
        i.g0.d.j_2.e(slug, "$slug");
        viewModel.loadMemberProfile(slug);
    }

    /**
     * The loading state is posted right away, so the UI shows progress during the one-second wait
     * as well.
     */
    public final void reloadAfterDelay(final String slug) {
        i.g0.d.j_2.e(slug, "slug");
        this.memberState.l(Resource.factory.loading$default(Resource.factory, null, 1, null));
        final MemberProfileViewModel viewModel = this;
        // reloads the profile once, one second later, on the main thread
        this.slugTimer = g.b.e_2.I(1L, TimeUnit.SECONDS).F(g.b.q.b.a.a()).t(g.b.q.b.a.a()).A(tick -> reloadOnTimer(viewModel, slug, tick));
    }

    /**
     * Holds no members; the constructor that takes a marker exists only so the static field above
     * can be created with a null argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
