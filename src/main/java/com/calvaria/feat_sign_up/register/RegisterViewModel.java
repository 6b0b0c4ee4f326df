/*
 * Each sign-in or sign-up method subscribes to one AuthService call and adds it to a shared
 * CompositeDisposable, which onCleared disposes. Their callbacks come from onAuthSuccess and
 * onAuthError. These report the attempt to analytics with its channel, source and invite data, and
 * then call the caller's callbacks. Only the email paths show loadingState. It is hidden on any
 * auth error and in both outcomes of fetchProfile, so after a successful sign-in it stays shown
 * until fetchProfile returns.
 */
package com.calvaria.feat_sign_up.register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.model.error.AuthError;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;
import com.dallavio.lib_network_settings.MobileSettingsSource;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Signs the member in or up (email, Google, Facebook, LinkedIn) for the landing page, the register
 * activity and its sign-in and sign-up tabs, which all get it from SignUpViewModelFactory.
 */
public final class RegisterViewModel extends ViewModel {
    /**
     * Server client id passed to the Google One Tap request.
     */
    private final String CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID";

    /**
     * Request code of the One Tap intent sender; results with it carry the Google credential.
     */
    private final int requestCode = 2;

    private final TagLogger logger;
    private final AnalyticsLogger analytics;
    /**
     * Session preferences are read for the invite data in logAuth and written on every successful
     * sign-up.
     */
    private final BasePreferencesManager preferencesManager;
    private final AdjustAttributionProvider adjustManager;
    private final UtmParametersProvider utmParamsManager;
    /**
     * Used only for trackFirstEvent after a successful sign-up.
     */
    private final TrackingEvents adjustEventsManager;
    private final AuthService authRepository;
    private final UserRequests userRepository;
    private final MobileSettingsSource settingsRepository;

    // Starts hidden, so the forms are usable before any request has run.
    private final MutableLiveData<ViewVisibility> loadingState = new MutableLiveData<>(ViewVisibility.factory.hide());
    /**
     * Holds every request started here so that onCleared can end them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RegisterViewModel(TagLogger logger, AnalyticsLogger analytics, BasePreferencesManager preferencesManager,
                             AdjustAttributionProvider adjustManager, UtmParametersProvider utmParamsManager,
                             TrackingEvents adjustEventsManager, AuthService authRepository,
                             UserRequests userRepository, MobileSettingsSource settingsRepository) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(adjustManager, "adjustManager");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(adjustEventsManager, "adjustEventsManager");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.logger = logger;
        this.analytics = analytics;
        this.preferencesManager = preferencesManager;
        this.adjustManager = adjustManager;
        this.utmParamsManager = utmParamsManager;
        this.adjustEventsManager = adjustEventsManager;
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
    }

    public final String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final MutableLiveData<ViewVisibility> getLoadingState() {
        return loadingState;
    }

    /**
     * Logs an existing member in by email with signUp false. A success therefore fires no first
     * Adjust event and does not mark the session as signed up.
     */
    public final void login(String email, String password, JobDetails jobDetails, Function0<Unit> onSuccess,
                            Function1<? super AuthService.AuthFailureReason, Unit> onError) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Shown before the request starts. On this path it is hidden only by an auth error or
        // later by fetchProfile.
        loadingState.setValue(ViewVisibility.factory.showEmpty());
        disposables.add(authRepository.connectEmailAccount(email, password,
                onAuthSuccess("email", false, jobDetails, onSuccess),
                onAuthError("email", false, jobDetails, onError)));
    }

    /**
     * Creates an email account with signUp true, so a success records the first Adjust event and
     * marks the session as signed up.
     */
    public final void signUpWithEmail(String firstName, String lastName, String email, String password,
                                      JobDetails jobDetails, Function0<Unit> onSuccess,
                                      Function1<? super AuthService.AuthFailureReason, Unit> onError) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        loadingState.setValue(ViewVisibility.factory.showEmpty());
        // Talent origin and tracking are left to their defaults (mask 0x30).
        disposables.add(AuthService.AuthServiceDefaults.createAccount$default(authRepository, email, password, firstName, lastName,
                0L, null,
                onAuthSuccess("email", true, jobDetails, onSuccess),
                onAuthError("email", true, jobDetails, onError), 0x30, null));
    }

    /**
     * Like the Facebook and LinkedIn paths, this passes signUp true whether or not the Google
     * account is new, and leaves loadingState as it is before the request.
     */
    public final void signUpWithGoogle(String token, JobDetails jobDetails, Function0<Unit> onSuccess,
                                       Function1<? super AuthService.AuthFailureReason, Unit> onError) {
        Intrinsics.checkNotNullParameter(token, "token");
        disposables.add(authRepository.signInWithGoogle(token,
                onAuthSuccess("google", true, jobDetails, onSuccess),
                onAuthError("google", true, jobDetails, onError)));
    }

    public final void signUpWithFacebook(String token, JobDetails jobDetails, Function0<Unit> onSuccess,
                                         Function1<? super AuthService.AuthFailureReason, Unit> onError) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Facebook results are reported to analytics under the channel "facebook".
        disposables.add(authRepository.signInWithFacebook(token,
                onAuthSuccess("facebook", true, jobDetails, onSuccess),
                onAuthError("facebook", true, jobDetails, onError)));
    }

    public final void signUpWithLinkedin(String token, JobDetails jobDetails, Function0<Unit> onSuccess,
                                         Function1<? super AuthService.AuthFailureReason, Unit> onError) {
        Intrinsics.checkNotNullParameter(token, "token");
        // LinkedIn results are reported under the channel "linkedin" and go through the same
        // sign-up callbacks as the other social paths.
        disposables.add(AuthService.AuthServiceDefaults.createAccountWithLinkedIn$default(authRepository, token, 0L, null,
                onAuthSuccess("linkedin", true, jobDetails, onSuccess),
                onAuthError("linkedin", true, jobDetails, onError), 6, null));
    }

    /**
     * Loads the signed-in member's profile; a failure calls onError with no detail.
     */
    public final void fetchProfile(final Function1<? super Profile, Unit> onSuccess, final Function0<Unit> onError) {
        // Each callback hides the loading state before calling the caller's callback, so the
        // screen is no longer busy by the time the caller acts on the result.
        disposables.add(userRepository.fetchCurrentUser(profile -> {
            loadingState.setValue(ViewVisibility.factory.hide());
            onSuccess.invoke(profile);
            return Unit.INSTANCE;
        }, error -> {
            logger.e("could not fetch profile: " + error);
            loadingState.setValue(ViewVisibility.factory.hide());
            onError.invoke();
            return Unit.INSTANCE;
        }));
    }

    /**
     * Fetches the mobile settings so that they are fresh once the member is signed in.
     */
    public final void loadMobileSettings() {
        // The settings value itself is not used here; each outcome is only logged.
        disposables.add(settingsRepository.fetchMobileSettings(settings -> {
            logger.d("mobile settings loaded");
            return Unit.INSTANCE;
        }, error -> {
            logger.e("could not load mobile settings: " + error);
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After this, any request added to the composite is disposed at once and its callbacks
        // never run.
        disposables.dispose();
    }

    /**
     * The callback reports the attempt to analytics first. For sign-ups it then records the first
     * Adjust event and marks the session as signed up, and only then calls onSuccess. This order
     * means the preference is already set when the caller moves on.
     */
    private Function0<Unit> onAuthSuccess(final String channel, final boolean signUp, final JobDetails jobDetails,
                                          final Function0<Unit> onSuccess) {
        return () -> {
            logAuth(channel, signUp, jobDetails, true, null);
            if (signUp) {
                adjustEventsManager.trackFirstEvent();
                // read by Home's post-invite dialogs (signed up, or logged in)
                preferencesManager.getSessionPreferences().setSignedUp();
            }
            onSuccess.invoke();
            return Unit.INSTANCE;
        };
    }

    /**
     * The callback turns the server error into a reason and reports its name to analytics. It then
     * hides the loading state and passes the same reason to the caller.
     */
    private Function1<AuthError, Unit> onAuthError(final String channel, final boolean signUp, final JobDetails jobDetails,
                                                   final Function1<? super AuthService.AuthFailureReason, Unit> onError) {
        return error -> {
            AuthService.AuthFailureReason reason = failureReason(error);
            logAuth(channel, signUp, jobDetails, false, reason.name());
            loadingState.setValue(ViewVisibility.factory.hide());
            onError.invoke(reason);
            return Unit.INSTANCE;
        };
    }

    /**
     * Example: jobDetails with id 42 for a member who did not come from an invite gives source
     * "job", jobId 42 and inviter 0. A null jobDetails gives source "register" and a null jobId.
     * error is null on success.
     */
    private void logAuth(String channel, boolean signUp, JobDetails jobDetails, boolean success, String error) {
        Long jobId = jobDetails == null ? null : jobDetails.getId();
        boolean fromInvite = preferencesManager.getSessionPreferences().isFromInvite();
        // The inviter's profile is read only when the session is marked as coming from an invite;
        // otherwise the inviter id is 0.
        long inviter = fromInvite ? preferencesManager.getSessionPreferences().getInviterProfile().getId() : 0L;
        String source = jobDetails == null ? "register" : "job";
        if (signUp) {
            analytics.logSignUp(channel, source, jobId, fromInvite, inviter, utmParamsManager.getUtmParameters(true), success, error);
        } else {
            analytics.logLogin(channel, source, jobId, fromInvite, inviter, utmParamsManager.getUtmParameters(true), success, error);
        }
    }

    /**
     * The server names the failure in the error field (e.g. "invalid_credentials"); an unknown or
     * empty name is OTHER.
     */
    private static AuthService.AuthFailureReason failureReason(AuthError error) {
        // A null error maps to OTHER.
        if (error == null) {
            return AuthService.AuthFailureReason.OTHER;
        }
        String name = error.getError().trim().toUpperCase(Locale.ROOT);
        // Scans the enum constants in order and needs an exact name match after trimming and
        // upper-casing. For example, " expired " becomes "EXPIRED" and matches only if a constant
        // has exactly that name.
        for (AuthService.AuthFailureReason reason : AuthService.AuthFailureReason.values()) {
            if (reason.name().equals(name)) {
                return reason;
            }
        }
        return AuthService.AuthFailureReason.OTHER;
    }
}
