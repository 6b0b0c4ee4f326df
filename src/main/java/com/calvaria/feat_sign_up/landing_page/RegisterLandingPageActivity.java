/*
 * Runs the sign-up/sign-in landing screen. Button callbacks set on the data binding start Google
 * One Tap, Facebook login or the registration screen, and show the loader through the view model's
 * loading state, which the layout observes. Results return through onActivityResult: the Facebook
 * callback manager sees every result, the One Tap request code is handled here, and other codes go
 * to linkedInManager. A successful sign-up leads to fetchProfileAndRoute, which picks the terms
 * screen, reactivation, the registration funnel or home. Failures hide the loader and show a toast
 * or dialog.
 */
package com.calvaria.feat_sign_up.landing_page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.api.ApiException;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.IntentExtensionsKt;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_about.AboutBottomSheet;
import com.calvaria.feat_account_deactivation.AccountReactivationFragment;
import com.calvaria.feat_sign_up.LayoutIds;
import com.calvaria.feat_sign_up.databinding.LandingPageBinding;
import com.calvaria.feat_sign_up.di.DaggerSignUpComponent;
import com.calvaria.feat_sign_up.di.SignUpComponent;
import com.calvaria.feat_sign_up.dialogs.InfoDialog;
import com.calvaria.feat_sign_up.register.RegisterViewModel;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.linkedin.model.LinkedInError;
import com.calvaria.linkedin.model.LinkedInErrorType;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.state.SyncState;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.preferences.PostRegistrationPreferences;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.toast.ToastFactory;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * The logic behind the Landing Page of Member signing up/in process
 * Depending to the current state, we route the user to the right page
 */

public final class RegisterLandingPageActivity extends BaseActivity {
    /**
     * Injected collaborators, filled by the generated sign-up component in injectDependencies.
     * Each getter below returns its field, or throws UninitializedPropertyAccessException while
     * the field is still null.
     */
    public AnalyticsLogger analyticsModule;

    public UserIdListener brazeHelper;

    public LinkedInManager linkedInManager;

    public BasePreferencesManager preferencesManager;

    public UtmParametersProvider utmParamsManager;

    public TrackingEvents adjustEventsManager;

    public ToastFactory toaster;

    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set only by buildSignInRequest, or lazily in onActivityResult when a One Tap result reaches
     * an instance that never built it.
     */
    public SignInClient oneTapClient;

    /**
     * Built together with oneTapClient in buildSignInRequest, and read once per launch in
     * launchOneTapUi.
     */
    public BeginSignInRequest signInRequest;

    /**
     * viewmodel that handles sign in/up actions
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new Function0<RegisterViewModel>() {
        @Override
        public final RegisterViewModel invoke() {
            // Runs on the first getViewModel call. ViewModelProviders scopes the view model to
            // this activity, so a recreated activity gets the same instance. The injected factory
            // must already be set, or getViewModelFactory throws.
            RegisterLandingPageActivity registerLandingPageActivity = RegisterLandingPageActivity.this;
            ViewModel viewModel = ViewModelProviders.of(registerLandingPageActivity, registerLandingPageActivity.getViewModelFactory()).get(RegisterViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[RegisterViewModel::class.java]");
            return (RegisterViewModel) viewModel;
        }
    });

    /**
     * Created with the activity. Facebook login delivers its results only through this manager, so
     * onCreate registers the login callback on it and onActivityResult forwards every result to
     * it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModelLazy.getValue();
    }

    public final void setOneTapClient(SignInClient signInClient) {
        // Rejects null, so the field is either unset or holds a client.
        Intrinsics.checkNotNullParameter(signInClient, "<set-?>");
        this.oneTapClient = signInClient;
    }

    public final SignInClient getOneTapClient() {
        SignInClient signInClient = this.oneTapClient;
        if (signInClient != null) {
            return signInClient;
        }
        // The helper throws, so the throw that follows it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("oneTapClient");
        throw null;
    }

    public final void setSignInRequest(BeginSignInRequest beginSignInRequest) {
        Intrinsics.checkNotNullParameter(beginSignInRequest, "<set-?>");
        this.signInRequest = beginSignInRequest;
    }

    public final BeginSignInRequest getSignInRequest() {
        BeginSignInRequest beginSignInRequest = this.signInRequest;
        if (beginSignInRequest != null) {
            return beginSignInRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signInRequest");
        throw null;
    }

    @Override
    public String getScreenName() {
        return "RegisterLandingPageActivity";
    }

    @Override
    public void injectDependencies() {
        // The component takes this activity as its context and the core component located from the
        // application context, then fills this activity's injected fields.
        SignUpComponent.Builder builder = DaggerSignUpComponent.builder().context(this);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        builder
                .appModule(coreComponentLocator.locate(applicationContext))
                .build()
                .injectRegisterLandingPageActivity(this);
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final UserIdListener getBrazeHelper() {
        UserIdListener userIdListener = this.brazeHelper;
        if (userIdListener != null) {
            return userIdListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brazeHelper");
        throw null;
    }

    public final LinkedInManager getLinkedInManager() {
        LinkedInManager linkedInManager = this.linkedInManager;
        if (linkedInManager != null) {
            return linkedInManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("linkedInManager");
        throw null;
    }

    public final BasePreferencesManager getPreferencesManager() {
        BasePreferencesManager basePreferences2 = this.preferencesManager;
        if (basePreferences2 != null) {
            return basePreferences2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        throw null;
    }

    public final UtmParametersProvider getUtmParamsManager() {
        UtmParametersProvider utmParametersProvider = this.utmParamsManager;
        if (utmParametersProvider != null) {
            return utmParametersProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("utmParamsManager");
        throw null;
    }

    public final TrackingEvents getAdjustEventsManager() {
        TrackingEvents trackingEvents = this.adjustEventsManager;
        if (trackingEvents != null) {
            return trackingEvents;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adjustEventsManager");
        throw null;
    }

    public final ToastFactory getToaster() {
        ToastFactory toastFactory = this.toaster;
        if (toastFactory != null) {
            return toastFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toaster");
        throw null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        JobDetails jobDetails;
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the Facebook callback manager first, whichever flow started it; the
        // request code then picks the branch below.
        this.callbackManager.onActivityResult(requestCode, resultCode, intent);
        // This is the same code that launchOneTapUi passed to startIntentSenderForResult, so this
        // branch handles the One Tap sheet's result.
        if (requestCode == getViewModel().getRequestCode()) {
            try {
                // oneTapClient is set only in buildSignInRequest. An instance that never ran it,
                // such as one recreated while the sheet was showing, builds a client here instead
                // of throwing from the getter.
                if (this.oneTapClient == null) {
                    setOneTapClient(Identity.getSignInClient(this));
                }
                // Throws ApiException when the result intent carries no credential, and that lands
                // in the catch below.
                SignInCredential signInCredentialFromIntent = getOneTapClient().getSignInCredentialFromIntent(intent);
                Intrinsics.checkNotNullExpressionValue(signInCredentialFromIntent, "oneTapClient.getSignInCredentialFromIntent(data)");
                String googleIdToken = signInCredentialFromIntent.getGoogleIdToken();
                // The request also enables password options, so a credential can come back without
                // a Google ID token, for example a saved password. That case falls through to the
                // error lines after this block.
                if (googleIdToken != null) {
                    RegisterViewModel viewModel = getViewModel();
                    Intent intent2 = getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                    // Job details are read only when the launching intent holds them; otherwise
                    // null is passed.
                    if (IntentExtensionsKt.hasJobDetails(intent2)) {
                        Intent intent3 = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent3, "intent");
                        jobDetails = IntentExtensionsKt.getJobDetails(intent3);
                    } else {
                        jobDetails = null;
                    }
                    // On success the member is routed by fetchProfileAndRoute; a failure reason
                    // goes to handleAuthError.
                    viewModel.signUpWithGoogle(googleIdToken, jobDetails, new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            RegisterLandingPageActivity.this.fetchProfileAndRoute();
                            return Unit.INSTANCE;
                        }
                    }, new Function1<AuthService.AuthFailureReason, Unit>() {
                        @Override
                        public final Unit invoke(AuthService.AuthFailureReason authFailureReason) {
                            Intrinsics.checkNotNullParameter(authFailureReason, "it");
                            RegisterLandingPageActivity.this.handleAuthError(authFailureReason);
                            return Unit.INSTANCE;
                        }
                    });
                    // Returning here skips the missing-token handling below.
                    return;
                }
                // The error is logged to the tracker and shown as a toast, then the loader is
                // hidden.
                getTracker().e("No IDToken from Google");
                getToaster().createToast("No IDToken");
                getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            } catch (ApiException unused) {
                getTracker().e("Critical error from Google");
                getToaster().createToast("Critical error");
                getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            }
        } else {
            // Every other request code is handed to linkedInManager with a success callback and an
            // error callback.
            getLinkedInManager().handleActivityResult(requestCode, resultCode, intent, new Function0<Unit>() {
                @Override
                public final Unit invoke() {
                    // The loader stays visible while signInWithLinkedIn runs.
                    RegisterLandingPageActivity.this.getViewModel().getLoadingState().setValue(ViewVisibility.factory.showEmpty());
                    RegisterLandingPageActivity.this.signInWithLinkedIn();
                    return Unit.INSTANCE;
                }
            }, new Function1<LinkedInError, Unit>() {
                @Override
                public final Unit invoke(LinkedInError linkedInError) {
                    Long jobId;
                    Intrinsics.checkNotNullParameter(linkedInError, "it");
                    Intent intent = RegisterLandingPageActivity.this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "intent");
                    boolean hasJobDetails = IntentExtensionsKt.hasJobDetails(intent);
                    // Called on every error, before the source is chosen. It runs even when the
                    // intent has job details and its result plays no part in the source.
                    boolean consumeRegisterFromSaveJob = RegisterLandingPageActivity.this.getPreferencesManager().getSettingsPreferences().consumeRegisterFromSaveJob(false);
                    AnalyticsLogger analyticsModule = RegisterLandingPageActivity.this.getAnalyticsModule();
                    String otherSource = "other";
                    // Source precedence: job details in the intent give job_application; otherwise
                    // a true save-job flag gives save_job; otherwise the source is other. Example:
                    // with no job details and the flag true, the source is save_job and jobId
                    // comes from settings preferences.
                    String source = hasJobDetails ? "job_application" : consumeRegisterFromSaveJob ? "save_job" : otherSource;
                    if (hasJobDetails) {
                        Intent intent2 = RegisterLandingPageActivity.this.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                        jobId = IntentExtensionsKt.getJobDetails(intent2).getId();
                    } else {
                        if (consumeRegisterFromSaveJob) {
                            jobId = RegisterLandingPageActivity.this.getPreferencesManager().getSettingsPreferences().getJobId();
                        } else {
                            // With the source other, no job id is logged.
                            jobId = null;
                        }
                    }
                    // Logs the failed sign-up with provider linkedin, the source, the job id, the
                    // invite data, the UTM parameters and the error message.
                    analyticsModule.logSignUp("linkedin", source, jobId, RegisterLandingPageActivity.this.getPreferencesManager().getSessionPreferences().isFromInvite(), RegisterLandingPageActivity.this.getPreferencesManager().getSessionPreferences().getInviterProfile().getId(), RegisterLandingPageActivity.this.getUtmParamsManager().getUtmParameters(true), false, linkedInError.getMessage());
                    RegisterLandingPageActivity.this.getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
                    // A cancelled LinkedIn flow only hides the loader; every other error type also
                    // shows the generic toast.
                    if(linkedInError.getType() != LinkedInErrorType.CANCELLED) {
                        RegisterLandingPageActivity.this.getToaster().createEmptyToast();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding carries both the button callbacks and the loader, whose visibility state
        // comes from the view model below.
        LandingPageBinding landingPageBinding = (LandingPageBinding) DataBindingUtil.setContentView(this, LayoutIds.registerLandingPage);
        AnalyticsLogger.logScreenView$default(getAnalyticsModule(), "view_register_landing_page", null, null, null, 14, null);
        // The login and sign-up buttons log the click and show the loader before their flow
        // begins, because those flows finish asynchronously.
        landingPageBinding.setLandingPageActions(new LandingPageCallbacks() {

            @Override
            public void onLinkedInClicked() {
                RegisterLandingPageActivity registerLandingPageActivity = RegisterLandingPageActivity.this;
                // Opens the registration screen and passes on the job_details extra from this
                // intent, which may be null.
                registerLandingPageActivity.startActivity(Navigator.registrationIntent$default(Navigator.INSTANCE, registerLandingPageActivity, false, null, (JobDetails) registerLandingPageActivity.getIntent().getParcelableExtra("job_details"), 6, null));
            }

            @Override
            public void onLoginClicked() {
                // Logs the same sign-up click event as the Facebook button, then shows the loader
                // before the sheet opens.
                RegisterLandingPageActivity.this.getAnalyticsModule().logClickOnSignUpButton();
                RegisterLandingPageActivity.this.getViewModel().getLoadingState().setValue(ViewVisibility.factory.showEmpty());
                // Builds a fresh One Tap client and request, then shows the sheet; its result
                // returns in onActivityResult.
                RegisterLandingPageActivity.this.startSignIn();
            }

            @Override
            public void onPrimaryAction() {
                RegisterLandingPageActivity.this.finish();
            }

            @Override
            public void onSecondaryAction() {
                AboutBottomSheet.AboutSource aboutSource = AboutBottomSheet.AboutSource.SIGN_UP;
                final AboutBottomSheet aboutBottomSheet = AboutBottomSheet.Companion.newInstance(aboutSource);
                RegisterLandingPageActivity registerLandingPageActivity = RegisterLandingPageActivity.this;
                aboutBottomSheet.show(registerLandingPageActivity.getSupportFragmentManager(), "about_bottom_sheet");
            }

            @Override
            public void onSignUpClicked() {
                RegisterLandingPageActivity.this.getAnalyticsModule().logClickOnSignUpButton();
                RegisterLandingPageActivity.this.getViewModel().getLoadingState().setValue(ViewVisibility.factory.showEmpty());
                // Starts Facebook login and asks for the public profile and email. The outcome
                // arrives through onActivityResult, the callback manager and the callback
                // registered below.
                LoginManager
                        .getInstance()
                        .logInWithReadPermissions(
                                RegisterLandingPageActivity.this,
                                new ArrayList<String>() {
                                    {
                                        add("public_profile");
                                        add("email");
                                    }
                                }
                        );
            }
        });
        // Every loading-state change is pushed into the binding while the observer is active for
        // this activity's lifecycle. That is how the hide and showEmpty calls throughout the class
        // reach the layout.
        getViewModel().getLoadingState().observe(this, viewVisibility -> applyViewState(landingPageBinding, viewVisibility));
        // Registered on the same callback manager that onActivityResult feeds, so Facebook results
        // started by onSignUpClicked reach these three methods.
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onCancel() {
                // Cancelling only hides the loader: there is no log, no analytics event and no
                // toast.
                RegisterLandingPageActivity.this.getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            }

            @Override
            public void onError(FacebookException facebookException) {
                Intrinsics.checkNotNullParameter(facebookException, "error");
                // The raw error message is logged here and also sent with the analytics event
                // below.
                RegisterLandingPageActivity.this.getTracker().e(Intrinsics.stringPlus("error with facebook login: ", facebookException.getMessage()));
                Intent intent = RegisterLandingPageActivity.this.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                boolean hasJobDetails = IntentExtensionsKt.hasJobDetails(intent);
                Long jobId = null;
                // As in the LinkedIn error path, the save-job flag is queried before the source is
                // picked. The same precedence applies: job_application, then save_job, then other.
                boolean consumeRegisterFromSaveJob = RegisterLandingPageActivity.this.getPreferencesManager().getSettingsPreferences().consumeRegisterFromSaveJob(false);
                AnalyticsLogger analyticsModule = RegisterLandingPageActivity.this.getAnalyticsModule();
                String otherSource = "other";
                String source = hasJobDetails ? "job_application" : consumeRegisterFromSaveJob ? "save_job" : otherSource;
                // jobId starts as null and keeps that value when the source is other.
                if (hasJobDetails) {
                    Intent intent2 = RegisterLandingPageActivity.this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent2, "intent");
                    jobId = IntentExtensionsKt.getJobDetails(intent2).getId();
                } else {
                    if (consumeRegisterFromSaveJob) {
                        jobId = RegisterLandingPageActivity.this.getPreferencesManager().getSettingsPreferences().getJobId();
                    }
                }
                // The same event as the LinkedIn path, but with provider facebook and the
                // exception message.
                analyticsModule.logSignUp("facebook", source, jobId, RegisterLandingPageActivity.this.getPreferencesManager().getSessionPreferences().isFromInvite(), RegisterLandingPageActivity.this.getPreferencesManager().getSessionPreferences().getInviterProfile().getId(), RegisterLandingPageActivity.this.getUtmParamsManager().getUtmParameters(true), false, facebookException.getMessage());
                RegisterLandingPageActivity.this.getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
                // Unlike the LinkedIn path, every Facebook error shows the generic toast.
                RegisterLandingPageActivity.this.getToaster().createEmptyToast();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Intrinsics.checkNotNullParameter(loginResult, "result");
                RegisterViewModel viewModel = RegisterLandingPageActivity.this.getViewModel();
                // The Facebook access token string is sent to the view model, together with any
                // job details from the intent.
                String facebookCredential = loginResult.getAccessToken().getToken();
                Intent intent = RegisterLandingPageActivity.this.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                // Success and failure continue as in the Google path: fetchProfileAndRoute or
                // handleAuthError.
                viewModel.signUpWithFacebook(facebookCredential, IntentExtensionsKt.hasJobDetails(intent) ? IntentExtensionsKt.getJobDetails(RegisterLandingPageActivity.this.getIntent()) : null, new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        RegisterLandingPageActivity.this.fetchProfileAndRoute();
                        return Unit.INSTANCE;
                    }
                }, new Function1<AuthService.AuthFailureReason, Unit>() {
                    @Override
                    public final Unit invoke(AuthService.AuthFailureReason authFailureReason) {
                        Intrinsics.checkNotNullParameter(authFailureReason, "it");
                        RegisterLandingPageActivity.this.handleAuthError(authFailureReason);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    /**
     * Static, so the observer lambda needs only the binding. It forwards the visibility state to
     * the layout.
     */
    private static void applyViewState(LandingPageBinding landingPageBinding, ViewVisibility viewVisibility) {

        landingPageBinding.setVisibilityState(viewVisibility);
    }

    // Entry points for the callbacks that live outside this class

    public static final void onSignedUp(RegisterLandingPageActivity activity) {
        // Reached through SignUpRetryAction after a LinkedIn sign-up succeeds.
        activity.fetchProfileAndRoute();
    }

    public static final void routeUser(RegisterLandingPageActivity activity, Profile profile) {
        // Reached through RouteByUserStateAction from the account reactivation sheet.
        activity.routeByUserState(profile);
    }

    public static final void onAuthError(RegisterLandingPageActivity activity, AuthService.AuthFailureReason authFailureReason) {
        // Reached through AuthErrorAction when a LinkedIn sign-up fails.
        activity.handleAuthError(authFailureReason);
    }

    /**
     * The shared continuation after a successful sign-up with any provider. It marks analytics as
     * logged in, stores the job the member came from if there is one, then fetches the profile and
     * routes on it.
     */
    private void fetchProfileAndRoute() {

        this.getAnalyticsModule().setIsLoggedIn(true);
        // This checks the raw key with hasExtra rather than hasJobDetails. If the key is present
        // with a null value, checkNotNull throws a NullPointerException.
        if (getIntent().hasExtra("job_details")) {
            PostRegistrationPreferences settingsPreferences = this.getPreferencesManager().getSettingsPreferences();
            Parcelable jobDetails = getIntent().getParcelableExtra("job_details");
            Intrinsics.checkNotNull(jobDetails);
            settingsPreferences.saveJobApplicationRegistration((JobDetails) jobDetails);
        }
        // fetchProfile gets two callbacks. The profile callback chooses between the terms screen,
        // reactivation and the normal route. The no-argument callback saves the session and opens
        // home without a profile.
        this.getViewModel().fetchProfile(
                new Function1<Profile, Unit>() {
                    @Override
                    public final Unit invoke(Profile it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Boolean isFalse = Boolean.FALSE;
                        // Compared with FALSE, so a null termsAccepted counts as accepted and falls
                        // through to the next check. Likewise a null isActive is routed normally.
                        if (Intrinsics.areEqual(it.getTermsAccepted(), isFalse)) {
                            // The session is saved here because this branch skips
                            // routeByUserState, which would otherwise save it.
                            RegisterLandingPageActivity.this.saveSessionState();
                            Activity activity = RegisterLandingPageActivity.this;
                            // Opens the account type screen with the member's first name. NEW_TASK
                            // plus CLEAR_TASK removes this landing page and everything beneath it
                            // from the back stack.
                            Intent intent = Navigator.INSTANCE.accountTypeIntent(activity, it.getFirstName(), false, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else if (Intrinsics.areEqual(it.getIsActive(), isFalse)) {
                            // deactivated account: let the member reactivate it or leave
                            RegisterLandingPageActivity.this.getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
                            // The sheet gets two actions. One routes this profile through
                            // routeByUserState, which saves the session; the other clears
                            // transient preferences. No session is saved at this point.
                            AccountReactivationFragment.Companion.newInstance(
                                    new RouteByUserStateAction(RegisterLandingPageActivity.this, it),
                                    new ClearTransientAction(RegisterLandingPageActivity.this)
                            ).show(RegisterLandingPageActivity.this.getSupportFragmentManager(), "account_deactivated");
                        } else {
                            // Covers a member who is active and has accepted the terms, or whose
                            // flags are null: normal routing by registration step.
                            RegisterLandingPageActivity.this.routeByUserState(it);
                        }
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        RegisterLandingPageActivity.this.saveSessionState();
                        Activity activity = RegisterLandingPageActivity.this;
                        // Home is opened without the clear-task flags that the other routes set.
                        activity.startActivity(Navigator.INSTANCE.homeIntent(activity, true));
                        return Unit.INSTANCE;
                    }
                }
        );
    }

    /**
     * Signs the member up with the access token held by the LinkedIn manager
     */
    private void signInWithLinkedIn() {
        // Takes the current access token from linkedInManager.
        String accessToken = getLinkedInManager().getAccessToken();
        // isBlank is true for an empty or whitespace-only token. That case hides the loader, shows
        // the generic toast and never calls the view model.
        if (kotlin.text.StringsKt.isBlank(accessToken)) {
            getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            getToaster().createEmptyToast();
            return;

        }
        // SignUpRetryAction runs fetchProfileAndRoute on success, and AuthErrorAction passes
        // failures to handleAuthError, matching the Google and Facebook callbacks.
        getViewModel().signUpWithLinkedin(
                accessToken,

                IntentExtensionsKt.hasJobDetails(this.getIntent()) ? IntentExtensionsKt.getJobDetails(this.getIntent()) : null,
                new SignUpRetryAction(this),
                new AuthErrorAction(this)
        );
    }

    /**
     * function depending to the member's current step during the registration step
     *
     * @param profile maintains the current member's state to decide which page the user should be directed to
     */
    private void routeByUserState(Profile profile) {
        // The session is saved first. Only a finished registration goes home and fires the fourth
        // tracking event. Any other step resumes the funnel at that step.
        saveSessionState();
        // Example: a profile whose step is done fires the third event in saveSessionState, then
        // the fourth here, and opens home. Any other step opens the funnel at that step.
        if (profile.getRegistrationStep() == SyncState.done) {

            getAdjustEventsManager().trackFourthEvent();
            startActivity(Navigator.INSTANCE.homeIntent(this, true));
        } else {
            Intent memberRegistrationFunnelIntent = Navigator.INSTANCE.memberRegistrationFunnelIntent(this, profile.getRegistrationStep());
            // Clearing the task leaves the funnel as the only screen, so back does not return to
            // this landing page.
            memberRegistrationFunnelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(memberRegistrationFunnelIntent);
        }
    }

    private void handleAuthError(AuthService.AuthFailureReason authFailureReason) {
        // Only a missing Facebook email gets its own explanatory dialog; every other reason, from
        // any provider, shows the generic toast.
        if (authFailureReason == AuthService.AuthFailureReason.FACEBOOK_NO_EMAIL) {
            AndroidExtensionsKt.showDialogFragment(this, InfoDialog.Companion.newInstance(), "facebook_no_email");
        } else {
            getToaster().createEmptyToast();
        }
    }

    private void startSignIn() {
        // The order matters: launchOneTapUi reads oneTapClient and signInRequest through getters
        // that throw until buildSignInRequest has set them. Each tap builds a new client and
        // request.
        buildSignInRequest();
        launchOneTapUi();
    }

    private void launchOneTapUi() {
        RegisterLandingPageActivity registerLandingPageActivity = this;
        // beginSignIn runs asynchronously. Both listeners are tied to this activity, so the Task
        // removes them when the activity stops.
        getOneTapClient().beginSignIn(
                getSignInRequest()
        ).addOnSuccessListener(this, beginSignInResult -> {
            Intrinsics.checkNotNullParameter(registerLandingPageActivity, "this$0");
            try {
                RegisterLandingPageActivity parent = registerLandingPageActivity;
                // Launches the sheet under the view model's request code, which onActivityResult
                // compares against to recognise the result.
                parent.startIntentSenderForResult(beginSignInResult.getPendingIntent().getIntentSender(), parent.getViewModel().getRequestCode(), null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                registerLandingPageActivity.getTracker().e("Couldn't start One Tap UI");
                registerLandingPageActivity.getToaster().createToast(Intrinsics.stringPlus("Couldn't start One Tap UI: ", e.getLocalizedMessage()));
                registerLandingPageActivity.getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            }
        }).addOnFailureListener(this, exc -> {
            // A failed beginSignIn, for example when there is no credential to offer, is reported
            // the same way as a send failure.
            Intrinsics.checkNotNullParameter(registerLandingPageActivity, "this$0");
            Intrinsics.checkNotNullParameter(exc, "e");
            registerLandingPageActivity.getTracker().e("Failure on One Tap UI");
            registerLandingPageActivity.getToaster().createToast(Intrinsics.stringPlus("Couldn't start One Tap UI: ", exc.getLocalizedMessage()));
            registerLandingPageActivity.getViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
        });
    }

    /**
     * Creates the One Tap client and the request used to sign the member in/up with it
     */
    private void buildSignInRequest() {
        // Each call replaces any earlier client with a new one.
        SignInClient client = Identity.getSignInClient(this);
        Intrinsics.checkNotNullExpressionValue(client, "getSignInClient(this)");
        setOneTapClient(client);

        // Offers both saved passwords and Google ID tokens, but onActivityResult continues only
        // with an ID token.
        BeginSignInRequest build = BeginSignInRequest.builder()
                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build())
                .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                // Your server's client ID, not your Android client ID.
                                .setServerClientId(getViewModel().getCLIENT_ID())
                                // Show authorized and non authorized accounts
                                .setFilterByAuthorizedAccounts(false)
                                .build())
                // Automatically sign in when exactly one credential is retrieved.
                .setAutoSelectEnabled(true)
                .build();

        // Checks that build did not return null; the long string only labels the expression in the
        // failure message.
        Intrinsics.checkNotNullExpressionValue(build, "builder()\n                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()\n                        .setSupported(true)\n                        .build())\n                .setGoogleIdTokenRequestOptions(\n                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()\n                                .setSupported(true)\n                                // Your server's client ID, not your Android client ID.\n                                .setServerClientId(viewModel.CLIENT_ID)\n                                // Show authorized and non authorized accounts\n                                .setFilterByAuthorizedAccounts(false)\n                                .build())\n                // Automatically sign in when exactly one credential is retrieved.\n                .setAutoSelectEnabled(true)\n                .build()");
        setSignInRequest(build);
    }

    private void saveSessionState() {
        // The ids come from the user held in device preferences, not from a fetched profile, so
        // they reflect whatever that store holds when this is called.
        Profile profile = getPreferencesManager().getDevicePreferences().getUser();

        // The same profile id is set on the user-id listener and on analytics.
        getBrazeHelper().setUserId(profile.getId());

        getAnalyticsModule().setUserId(profile.getId());
        // Resets the welcome feed message, marks the session as logged in and fires the third
        // tracking event. This is why routeByUserState's done case sends the third event and then
        // the fourth.
        getPreferencesManager().getMiscPreferences().resetWelcomeFeedMessage();
        getPreferencesManager().getSessionPreferences().setLoggedIn();
        getAdjustEventsManager().trackThirdEvent();
    }
}
