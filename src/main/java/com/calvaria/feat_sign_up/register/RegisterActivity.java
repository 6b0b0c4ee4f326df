/*
 * Drives the registration screen. onCreate builds a two-tab pager with sign up at index 0 and sign
 * in at index 1, binds the view model's loading state to the layout, and registers a Facebook
 * login callback. onSignUpRequested starts Google One Tap and onSignedIn starts Facebook login.
 * onActivityResult sends the result matching the view model's request code to One Tap, sends any
 * other code to the LinkedIn manager, and then passes every result to the Facebook callback
 * manager. A provider token goes to the view model, and its success callback calls
 * onAuthenticated, which fetches the profile and routes to terms, reactivation, the registration
 * funnel or home.
 */
package com.calvaria.feat_sign_up.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.IntentExtensionsKt;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_about.AboutBottomSheet;
import com.calvaria.feat_account_deactivation.AccountReactivationFragment;
import com.calvaria.feat_sign_up.R;
import com.calvaria.feat_sign_up.databinding.SignUpBinding;
import com.calvaria.feat_sign_up.di.DaggerSignUpComponent;
import com.calvaria.feat_sign_up.di.SignUpComponent;
import com.calvaria.feat_sign_up.dialogs.ConfirmEmailDialog;
import com.calvaria.feat_sign_up.dialogs.ErrorDialog;
import com.calvaria.feat_sign_up.dialogs.InfoDialog;
import com.calvaria.feat_sign_up.register.signin.SignInFragment;
import com.calvaria.feat_sign_up.register.signup.SignUpFragment;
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
import com.calvaria.ui.callbacks.list.ListLoadCallback;
import com.calvaria.ui.dialog.InfoDialogFragment;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.NetworkUtils;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Hosts the sign-up and sign-in tabs and runs the Google One Tap, Facebook and LinkedIn flows. All
 * results from those flows come back through onActivityResult, and every flow ends in onAuthenticated
 * or in one of the error handlers.
 */
public final class RegisterActivity extends BaseActivity implements RegisterCallbacks {

    /**
     * Built on first access, because the adapter needs the support fragment manager of a
     * constructed activity.
     */
    private final Lazy adapterLazy;
    /**
     * The view model is created on first access because its factory is an injected field. That
     * field must be set before getSignUpViewModel is first called.
     */
    private final Lazy viewModelLazy;
    /**
     * Created with the activity so that it exists before onCreate registers the Facebook callback
     * on it and before onActivityResult forwards results to it.
     */
    private final CallbackManager callbackManager;

    /**
     * Set in onCreate from the inflated layout. onFinished checks it for null because it can run
     * before the layout exists.
     */
    private SignUpBinding binding;

    /**
     * Replaced by buildSignInRequest before each One Tap attempt, so the injected instance is only
     * used until the first attempt.
     */
    @Inject
    public SignInClient oneTapClient;

    /**
     * Also replaced by buildSignInRequest; beginOneTapSignIn reads whichever request was set last.
     */
    @Inject
    public BeginSignInRequest signInRequest;

    @Inject
    public TrackingEvents adjustEventsManager;

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public BasePreferencesManager preferencesManager;

    @Inject
    public LinkedInManager linkedInManager;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public ToastFactory toaster;

    @Inject
    public UserIdListener brazeHelper;

    @Inject
    public UtmParametersProvider utmParamsManager;

    public RegisterActivity() {
        adapterLazy = LazyKt.lazy(new Function0<RegisterActivity.FragmentTabAdapter>() {
            @Override
            public final RegisterActivity.FragmentTabAdapter invoke() {
                FragmentManager supportFragmentManager = RegisterActivity.this.getSupportFragmentManager();
                return new RegisterActivity.FragmentTabAdapter(supportFragmentManager);
            }
        });

        viewModelLazy = LazyKt.lazy(new Function0<RegisterViewModel>() {
            @Override
            public final RegisterViewModel invoke() {
                ViewModel viewModel = ViewModelProviders.of(RegisterActivity.this, RegisterActivity.this.getViewModelFactory()).get(RegisterViewModel.class);
                return (RegisterViewModel) viewModel;
            }
        });

        // CallbackManager.Factory.create gives a fresh manager for this activity only; onCreate
        // ties the Facebook login callback to it.
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Sends the stored request to the stored client, so buildSignInRequest must run first. Both
     * listeners are bound to this activity, so Play services drops them once the activity stops.
     */
    private final void beginOneTapSignIn() {
        getOneTapClient().beginSignIn(getSignInRequest())
                .addOnSuccessListener(this, result ->
                        launchOneTapIntent(this, result))
                .addOnFailureListener(this, error ->
                        onOneTapFailure(this, error));
    }

    /**
     * Launches the One Tap UI from the result of the begin-sign-in request.
     */
    private static void launchOneTapIntent(
            RegisterActivity activity,
            BeginSignInResult result) {
        // The same request code is compared in onActivityResult, which is how the One Tap result
        // is told apart from LinkedIn and Facebook results.
        int requestCode = activity.getSignUpViewModel().getRequestCode();
        try {
            activity.startIntentSenderForResult(
                    result.getPendingIntent().getIntentSender(),
                    requestCode,
                    null,
                    0,
                    0,
                    0,
                    null);
        } catch (IntentSender.SendIntentException e) {
            activity.getLogger().e("Couldn't start One Tap UI");
            activity.getToaster().createToast("Couldn't start One Tap UI: " + e.getLocalizedMessage());
            // Hides the loader that onSignUpRequested showed; without this the screen would stay
            // blocked after the failure.
            activity.getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
        }
    }

    /**
     * Runs when beginSignIn itself fails, for example when no saved credential or authorized
     * account matches the filter. It logs and toasts the error and hides the loader, the same way
     * as a launch failure.
     */
    private static void onOneTapFailure(
            RegisterActivity activity,
            Exception e) {
        activity.getLogger().e("Couldn't start One Tap UI");
        activity.getToaster().createToast("Couldn't start One Tap UI: " + e.getLocalizedMessage());
        activity.getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
    }

    /**
     * Runs after the LinkedIn manager reports success. An empty access token is treated as a
     * failure: the loader is hidden and a generic toast is shown instead of calling the view
     * model.
     */
    private void startLinkedInSignIn() {
        final String accessToken = getLinkedInManager().getAccessToken();
        if (accessToken.length() == 0) {
            getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            getToaster().createEmptyToast();
        } else {
            // Job details are passed only when the launching intent carries them, so that the
            // sign-up can be linked to that job; otherwise null is sent.
            getSignUpViewModel().signUpWithLinkedin(
                    accessToken,
                    IntentExtensionsKt.hasJobDetails(getIntent()) ? IntentExtensionsKt.getJobDetails(getIntent()) : null,
                    new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            // LinkedIn sign-up passes shouldIdentify false and isNewUser true, the
                            // same values as the Google and Facebook paths.
                            onAuthenticated(false, true);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<AuthService.AuthFailureReason, Unit>() {
                        @Override
                        public final Unit invoke(AuthService.AuthFailureReason it) {
                            // Delegates failures to the shared RegisterCallbacks default handler.
                            // Only the failure reason is given and no email.
                            RegisterCallbacks.HandleErrorDefaults.handleErrorSignUpWithDefault(RegisterActivity.this, it, null, 2, null);
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    /**
     * The session is marked logged in before going home, and the activity is finished so back
     * does not return to registration.
     */
    private void goHomeAndFinish() {
        // Marking the session logged in before starting home means the home screen already sees a
        // logged-in session.
        getPreferencesManager().getSessionPreferences().setLoggedIn();

        startActivity(Navigator.INSTANCE.homeIntent(this, true));

        finish();
    }

    /**
     * Called only when shouldIdentify is true. A profile whose registration step is done goes home
     * and tracks the fourth event. Any other step goes to the registration funnel at that step.
     */
    private void routeByUserStatus(Profile profile) {
        if (profile.getRegistrationStep() == SyncState.done) {
            getAdjustEventsManager().trackFourthEvent();

            // This branch starts home without finishing and without calling identifyUser, unlike
            // goHomeAndFinish.
            startActivity(Navigator.INSTANCE.homeIntent(this, true));
        } else {
            // Done before leaving for the funnel, so the tracking tools and session flags are set
            // while this activity still runs.
            identifyUser();

            Intent intent = Navigator.INSTANCE.memberRegistrationFunnelIntent(this, profile.getRegistrationStep());
            // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its task, so
            // back from the funnel cannot return to registration.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        }
    }

    private RegisterActivity.FragmentTabAdapter getPagerAdapter() {
        return (RegisterActivity.FragmentTabAdapter) adapterLazy.getValue();
    }

    private RegisterViewModel getSignUpViewModel() {
        return (RegisterViewModel) viewModelLazy.getValue();
    }

    /**
     * A new client and request are built on every call, so each Google attempt uses the current
     * server client ID from the view model.
     */
    private void startGoogleSignIn() {
        buildSignInRequest();
        beginOneTapSignIn();
    }

    /**
     * Reads the user stored in device preferences, not the profile just fetched, and gives its id
     * to both user-id listeners. It also resets the welcome feed message, marks the session logged
     * in and tracks the third event.
     */
    private void identifyUser() {
        Profile profile = getPreferencesManager().getDevicePreferences().getUser();

        getBrazeHelper().setUserId(profile.getId());
        getAnalyticsModule().setUserId(profile.getId());

        getPreferencesManager().getMiscPreferences().resetWelcomeFeedMessage();
        getPreferencesManager().getSessionPreferences().setLoggedIn();

        getAdjustEventsManager().trackThirdEvent();
    }

    /**
     * Observer target for the loading state. The binding applies each ViewVisibility value to the
     * layout, which is how every loader show and hide in this class reaches the screen.
     */
    private static void updateUiState(
            RegisterActivity activity,
            ViewVisibility it) {
        activity.binding.setVisibilityState(it);
    }

    // Creates the One Tap client and a request for saved passwords and Google accounts already used here
    private void buildSignInRequest() {
        // Overwrites the injected client, so the client that starts sign-in is the same one later
        // asked for the credential in onActivityResult.
        SignInClient client = Identity.getSignInClient(this);
        setOneTapClient(client);

        BeginSignInRequest request = BeginSignInRequest.builder()
                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build())
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getSignUpViewModel().getCLIENT_ID())
                        .setFilterByAuthorizedAccounts(true)
                        .build())
                .setAutoSelectEnabled(true)
                .build();
        setSignInRequest(request);
    }

    @Override
    public void injectDependencies() {
        // Builds the sign-up component from this activity and the application-wide core component,
        // then fills every @Inject field of this activity.
        SignUpComponent component = DaggerSignUpComponent.builder()
                .context(this)
                .appModule(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build();
        component.injectRegisterActivity(this);
    }

    public final TrackingEvents getAdjustEventsManager() {
        return adjustEventsManager;
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final UserIdListener getBrazeHelper() {
        return brazeHelper;
    }

    public final LinkedInManager getLinkedInManager() {
        return linkedInManager;
    }

    public final SignInClient getOneTapClient() {
        return oneTapClient;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final BeginSignInRequest getSignInRequest() {
        return signInRequest;
    }

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final UtmParametersProvider getUtmParamsManager() {
        return utmParamsManager;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    public void onSignedIn() {
        // Shows the loader before Facebook opens. The Facebook callbacks registered in onCreate
        // hide it on cancel or error.
        getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.showEmpty());

        LoginManager loginManager = LoginManager.getInstance();
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        permissions.add("email");
        // Facebook returns through onActivityResult, which passes the result to callbackManager,
        // which then calls the callback registered in onCreate.
        loginManager.logInWithReadPermissions(this, permissions);
    }

    @Override
    public void onSignUpRequested() {
        // The loader is shown here and cleared on every failure path: launch failure,
        // begin-sign-in failure, missing ID token or an ApiException.
        getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.showEmpty());
        startGoogleSignIn();
    }

    public final void setOneTapClient(SignInClient oneTapClient) {
        this.oneTapClient = oneTapClient;
    }

    @Override
    public void onSignUpError(AuthService.AuthFailureReason error) {
        String message;

        getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());

        switch (error) {
            case CANCEL:
                return;
            default:
                // The connection is checked only after the reason is known not to be CANCEL, so a
                // cancelled attempt stays silent even when offline.
                if (NetworkUtils.INSTANCE.isNetworkConnected(this)) {
                    ErrorDialog.Companion errorDialogFactory = ErrorDialog.Companion;
                    switch (error) {
                        case INVALID_CREDENTIALS:
                            message = getString(R.string.sign_in_failed_wrong_login);
                            break;
                        case BAD_PROFILE:
                            message = getString(R.string.sign_in_failed_bad_profile);
                            break;
                        case REGISTRATION_PROCESS_NOT_DONE:
                            message = getString(R.string.sign_in_failed_registration_process_not_date);
                            break;
                        case RESTRICTED_PROFILE:
                            message = getString(R.string.sign_in_failed_restricted_profile);
                            break;
                        case CORPORATE_ACCOUNT:
                            message = getString(R.string.sign_in_failed_corporate_account);
                            break;
                        // Any reason not listed, for example EMAIL_ALREADY_IN_USE, falls back to
                        // the generic login-failed text.
                        default:
                            message = getString(R.string.login_in_failed_info);
                            break;
                    }

                    errorDialogFactory.newInstance(message).show(getSupportFragmentManager(), "sign_in_failed_dialog");
                } else {
                    getToaster().createEmptyToast();
                    // Leaves the outer switch, so the offline case shows only the toast and no
                    // dialog.
                    break;
                }
        }
    }

    public final void setSignInRequest(BeginSignInRequest signInRequest) {
        this.signInRequest = signInRequest;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling the superclass first lets fragments and the base activity see the result before
        // this activity routes it.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == getSignUpViewModel().getRequestCode()) {
            try {
                // Throws ApiException when no credential can be read from the returned intent, for
                // example after the One Tap sheet is dismissed. The catch below hides the loader.
                SignInCredential credential = getOneTapClient().getSignInCredentialFromIntent(data);

                String idToken = credential.getGoogleIdToken();
                if (idToken != null) {
                    // Got an ID token from Google. Use it to authenticate
                    getSignUpViewModel().signUpWithGoogle(
                            idToken,
                            IntentExtensionsKt.hasJobDetails(getIntent()) ? IntentExtensionsKt.getJobDetails(getIntent()) : null,
                            new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    onAuthenticated(false, true);
                                    return Unit.INSTANCE;
                                }
                            },
                            new Function1<AuthService.AuthFailureReason, Unit>() {
                                @Override
                                public final Unit invoke(AuthService.AuthFailureReason it) {
                                    RegisterCallbacks.HandleErrorDefaults.handleErrorSignUpWithDefault(RegisterActivity.this, it, null, 2, null);
                                    return Unit.INSTANCE;
                                }
                            });
                } else {
                    // A credential without an ID token, such as a saved password, is not used for
                    // sign-up here; the loader is hidden and nothing else happens.
                    getLogger().e("no idToken from Google");
                    getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
                }
            } catch (ApiException e) {
                getLogger().e("critical error from Google");
                getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            }
        } else {
            // Every result whose code is not the One Tap code comes here, including Facebook
            // results. The LinkedIn manager is expected to pick out its own request code through
            // the code it is given.
            getLinkedInManager().handleActivityResult(
                    requestCode,
                    resultCode,
                    data,
                    new Function0<Unit>() {
                        @Override
                        public final Unit invoke() {
                            // Shows the loader again before the token exchange.
                            // startLinkedInSignIn hides it itself if the token turns out to be
                            // empty.
                            getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.showEmpty());

                            startLinkedInSignIn();
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<LinkedInError, Unit>() {
                        @Override
                        public final Unit invoke(LinkedInError it) {
                            // The source is job_application when the intent carries job details,
                            // else save_job when the stored save-job flag is set, else other.
                            // consumeRegisterFromSaveJob runs in every case because it is
                            // evaluated before the checks. Example: details present and flag set
                            // gives job_application with the id from the intent.
                            boolean hasJobDetails = IntentExtensionsKt.hasJobDetails(getIntent());
                            boolean saveJob = getPreferencesManager().getSettingsPreferences().consumeRegisterFromSaveJob(false);
                            getAnalyticsModule().logLogin(
                                    "linkedin",
                                    hasJobDetails ? "job_application" : (saveJob ? "save_job" : "other"),
                                    hasJobDetails ? IntentExtensionsKt.getJobDetails(getIntent()).getId() : (saveJob ? getPreferencesManager().getSettingsPreferences().getJobId() : null),
                                    getPreferencesManager().getSessionPreferences().isFromInvite(),
                                    getPreferencesManager().getSessionPreferences().getInviterProfile().getId(),
                                    UtmParametersProvider.DefaultImpls.getUtmParameters(getUtmParamsManager(), false, 1, null),
                                    false,
                                    it.getMessage());
                            getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());

                            // A cancelled LinkedIn login still logs the event and hides the loader
                            // but shows no toast; every other error type shows the generic toast.
                            if (it.getType() != LinkedInErrorType.CANCELLED) {
                                getToaster().createEmptyToast();
                            }
                            return Unit.INSTANCE;
                        }
                    });
        }

        // Runs after both branches, so Facebook gets every result whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is cast to SignUpBinding; the visibility state, actions, pager and tabs below
        // are all reached through this binding.
        ViewDataBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        this.binding = (SignUpBinding) viewBinding;

        AnalyticsLogger.logScreenView$default(getAnalyticsModule(), "view_log_in_sign_up", null, null, null, 14, null);

        binding.setRegisterActions(new RegisterDialogListener() {
            @Override
            public void onConfirm() {
                // Confirming the dialog closes registration.
                finish();
            }

            @Override
            public void onDismiss() {
                // Dismissing opens the About sheet tagged with the sign-up source instead of
                // closing anything.
                AboutBottomSheet.Companion.newInstance(AboutBottomSheet.AboutSource.SIGN_UP)
                        .show(getSupportFragmentManager(), "about_bottom_sheet");
            }
        });

        // Setup pager adapter
        getPagerAdapter().addFragment(new SignUpFragment(), getString(R.string.sign_up_tab_title));
        // Order matters: the sign-in tab is added second, so it sits at index 1, the index that
        // setCurrentItem(1) selects throughout this class.
        getPagerAdapter().addFragment(new SignInFragment(), getString(R.string.sign_in_tab_title));

        binding.viewPager.setAdapter(getPagerAdapter());
        // The tab titles come from getPageTitle, so each tab shows the title passed with its
        // fragment.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Observed with this activity as lifecycle owner, so loader updates reach the binding only
        // while the activity is started.
        getSignUpViewModel().getLoadingState().observe(this, state -> updateUiState(this, state));

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                // A user cancel only clears the loader; nothing is logged or shown.
                getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
            }

            @Override
            public void onError(FacebookException error) {
                getLogger().e("error with facebook login: " + error.getMessage());

                boolean hasJobDetails = IntentExtensionsKt.hasJobDetails(getIntent());
                boolean saveJob = getPreferencesManager().getSettingsPreferences().consumeRegisterFromSaveJob(false);
                // Logs a failed Facebook sign-up with the same source rules as the LinkedIn error
                // path, using logSignUp and the UTM parameters from getUtmParameters(true).
                getAnalyticsModule().logSignUp(
                        "facebook",
                        hasJobDetails ? "job_application" : (saveJob ? "save_job" : "other"),
                        hasJobDetails ? IntentExtensionsKt.getJobDetails(getIntent()).getId() : (saveJob ? getPreferencesManager().getSettingsPreferences().getJobId() : null),
                        getPreferencesManager().getSessionPreferences().isFromInvite(),
                        getPreferencesManager().getSessionPreferences().getInviterProfile().getId(),
                        getUtmParamsManager().getUtmParameters(true),
                        false,
                        error.getMessage());
                getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());
                getToaster().createEmptyToast();
            }

            @Override
            public void onSuccess(LoginResult result) {
                // The Facebook access token string is sent to the view model together with any job
                // details; success and failure end in the same places as Google and LinkedIn.
                getSignUpViewModel().signUpWithFacebook(
                        result.getAccessToken().getToken(),
                        IntentExtensionsKt.hasJobDetails(getIntent()) ? IntentExtensionsKt.getJobDetails(getIntent()) : null,
                        new Function0<Unit>() {
                            @Override
                            public final Unit invoke() {
                                onAuthenticated(false, true);
                                return Unit.INSTANCE;
                            }
                        },
                        new Function1<AuthService.AuthFailureReason, Unit>() {
                            @Override
                            public final Unit invoke(AuthService.AuthFailureReason it) {
                                RegisterCallbacks.HandleErrorDefaults.handleErrorSignUpWithDefault(RegisterActivity.this, it, null, 2, null);
                                return Unit.INSTANCE;
                            }
                        });
            }
        });

        // Set when the user arrives after deactivating their account. The info dialog explains
        // this, and the pager moves to the sign-in tab.
        if ((getIntent() != null && getIntent().getBooleanExtra("has_been_deactivated", false))) {
            InfoDialogFragment.Companion dialogFactory = InfoDialogFragment.Companion;
            String title = getString(R.string.account_deactivated_dialog_title);
            String message = getString(R.string.account_deactivated_dialog_message);
            String cta = getString(R.string.account_deactivated_dialog_cta);
            dialogFactory.newInstance(R.drawable.ic_account_deactivated,
                    title,
                    message,
                    cta, true,
                    new ListLoadCallback() {
                        @Override
                        public void onItemsLoaded() {
                        }
                    })
                    .show(getSupportFragmentManager(), "account_deactivated");

            binding.viewPager.setCurrentItem(1);
        }

        // Opens directly on the sign-in tab. getBooleanExtra alone would already give false when
        // the extra is missing; hasExtra makes that check explicit.
        if (getIntent().hasExtra("go_to_login") && getIntent().getBooleanExtra("go_to_login", false)) {
            binding.viewPager.setCurrentItem(1);
        }

        // Runs last, after the loading observer and the Facebook callback are set up.
        getSignUpViewModel().loadMobileSettings();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is checked here but not stored with setIntent, so job-details lookups
        // elsewhere still read the intent that started the activity.
        super.onNewIntent(intent);

        if (intent != null) {
            if (intent.hasExtra("go_to_login") && intent.getBooleanExtra("go_to_login", false)) {
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public String getScreenName() {
        return "RegisterActivity";
    }

    @Override
    public void handleErrorSignUp(AuthService.AuthFailureReason error, String email) {
        // Used for sign-up failures from the view model. An email already in use opens a confirm
        // dialog showing that email; a Facebook account without an email opens an info dialog;
        // anything else gives a generic toast.
        switch (error) {
            case EMAIL_ALREADY_IN_USE:
                AndroidExtensionsKt.showDialogFragment(this, ConfirmEmailDialog.Companion.newInstance(email), "email_in_use_dialog");
                break;
            case FACEBOOK_NO_EMAIL:
                AndroidExtensionsKt.showDialogFragment(this, InfoDialog.Companion.newInstance(), "facebook_no_email");
                break;
            default:
                getToaster().createEmptyToast();
        }
    }

    @Override
    public void onAuthenticated(final boolean shouldIdentify, final boolean isNewUser) {
        // The analytics logged-in flag is set before the profile is fetched, so it is already true
        // if the fetch does not return a profile.
        getAnalyticsModule().setIsLoggedIn(true);

        // Job details from the intent are saved for after registration. requireNonNull throws if
        // the extra key exists but holds null.
        if (getIntent().hasExtra("job_details")) {
            PostRegistrationPreferences prefs = getPreferencesManager().getSettingsPreferences();
            Parcelable parcelableExtra = getIntent().getParcelableExtra("job_details");
            Objects.requireNonNull(parcelableExtra);
            prefs.saveJobApplicationRegistration((JobDetails) parcelableExtra);
        }

        // The first callback receives the fetched profile. The second receives none, so it can
        // only pick between identifying and going home.
        getSignUpViewModel().fetchProfile(new Function1<Profile, Unit>() {
            @Override
            public final Unit invoke(Profile it) {
                // Onboarding is shown only when the profile completion is exactly 20 and
                // this is either an identify call or a new user.
                if ((shouldIdentify || isNewUser) && it.getCompletion() == 20) {
                    getPreferencesManager().getUpdatePreferences().showOnboarding();
                }

                // Only an explicit false counts as terms not accepted. A null value falls through
                // to the checks below.
                if (Boolean.FALSE.equals(it.getTermsAccepted())) {
                    identifyUser();

                    Intent intent = Navigator.INSTANCE.termsConditionsIntent(RegisterActivity.this, it.getFirstName(), false, isNewUser);
                    // Clearing the task keeps back navigation from returning to registration after
                    // the terms screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(intent);
                } else if (Boolean.FALSE.equals(it.getIsActive())) {
                    getSignUpViewModel().getLoadingState().setValue(ViewVisibility.factory.hide());

                    AccountReactivationFragment.Companion.newInstance(
                            new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    // After reactivation the flow continues exactly as for an
                                    // active account, using the same shouldIdentify choice.
                                    if (shouldIdentify) {
                                        routeByUserStatus(it);
                                    } else {
                                        goHomeAndFinish();
                                    }

                                    return Unit.INSTANCE;
                                }
                            },
                            new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    // The second callback clears transient preferences and does no
                                    // navigation, so the user stays on the registration screen.
                                    getPreferencesManager().clearTransient();
                                    return Unit.INSTANCE;
                                }
                            })
                            .show(getSupportFragmentManager(), "account_deactivated");
                } else {
                    if (shouldIdentify) {
                        routeByUserStatus(it);
                    } else {
                        goHomeAndFinish();
                    }
                }

                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // Without a profile, shouldIdentify still decides. The identify path starts home
                // without finishing, and the other path marks the session logged in and finishes.
                if (shouldIdentify) {
                    identifyUser();
                    startActivity(Navigator.INSTANCE.homeIntent(RegisterActivity.this, true));
                } else {
                    goHomeAndFinish();
                }

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onFinished() {
        // Null until onCreate sets the layout; afterwards this moves to the sign-in tab at index
        // 1.
        if (binding != null) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    @SuppressLint({"WrongConstant"})
    public static final class FragmentTabAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final ArrayList<String> titles;

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            Object fragment = this.fragments.get(position);
            return (Fragment) fragment;
        }

        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        public FragmentTabAdapter(FragmentManager fm) {
            // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed. The
            // raw value is what the WrongConstant suppression covers.
            super(fm, 1);

            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }
    }
}
