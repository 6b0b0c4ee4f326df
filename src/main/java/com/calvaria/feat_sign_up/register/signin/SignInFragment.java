/*
 * Shows the sign-in form, validates the email and password, and asks the activity-shared
 * RegisterViewModel to log in. getViewModelFactory and getAnalyticsModule throw until their fields
 * are set, so injectDependencies must run before the view model is first read or a click is
 * handled. onCreateView binds a SignInCallbacks object to the layout, mirrors the view model's
 * loading state into the binding, and restores email and password. Login results come back through
 * DismissAction and AuthErrorAction. Those callbacks, like the signed-in and skip handlers, reach
 * the host activity only when it implements RegisterCallbacks.
 */
package com.calvaria.feat_sign_up.register.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.IntentExtensionsKt;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_sign_up.LayoutIds;
import com.calvaria.feat_sign_up.StringIds;
import com.calvaria.feat_sign_up.databinding.RegisterFormBinding;
import com.calvaria.feat_sign_up.di.DaggerSignUpComponent;
import com.calvaria.feat_sign_up.di.SignUpComponent;
import com.calvaria.feat_sign_up.register.RegisterCallbacks;
import com.calvaria.feat_sign_up.register.RegisterViewModel;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignInFragment extends BaseFragment {
  public static final Companion Companion;
  /**
   * Public so the injector in this package can assign it; reads go through getAnalyticsModule,
   * which throws while the field is unset.
   */
  public AnalyticsLogger analyticsModule;
  /**
   * Set in onCreateView. getBinding throws before then, which is why onSaveInstanceState checks
   * this field directly.
   */
  public RegisterFormBinding binding;
  public ViewModelProvider.Factory viewModelFactory;

  // The view model is scoped to the host activity so it is shared with it.
  private final Lazy viewModelLazy = LazyKt.lazy(new Function0<RegisterViewModel>() {
    @Override
    public final RegisterViewModel invoke() {
      // requireActivity throws if the fragment is not attached, so the first getViewModel call
      // must happen while attached; later calls return the cached instance.
      RegisterViewModel viewModel = ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(RegisterViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(requireActivity(), viewModelFactory)[SignUpViewModel::class.java]");
      return viewModel;
    }
  });
  static {
    Companion = new Companion(null);
  }

  @Override
  public void injectDependencies() {
    SignUpComponent.Builder signUp = DaggerSignUpComponent.builder();
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    SignUpComponent.Builder signUpComponentBuilder = signUp.context(context);
    CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
    Context applicationContext = requireActivity().getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
    // The component combines this fragment's context with the core component located from the
    // application context, then injects into this fragment.
    signUpComponentBuilder.appModule(coreComponentLocator.locate(applicationContext)).build().injectRegisterFormFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentSignIn, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            inflater,\n            R.layout.fragment_sign_in,\n            container,\n            false\n        )");
    this.setBinding(((RegisterFormBinding)binding));

    // The callbacks object becomes the binding's viewModel variable, which is how the layout
    // reaches these handlers.
    this.getBinding().setViewModel(new SignInCallbacks() {
      @Override
      public void onSignUpClicked() {
        // Logs the password-recovery event, then opens the retrieve-password screen with the
        // current email filled in; a null email becomes an empty string.
        getAnalyticsModule().logGoToRecoverPassword();
        SignInFragment signInFragment = SignInFragment.this;
        Navigator navigator = Navigator.INSTANCE;
        Context context = signInFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String email = SignInFragment.this.getBinding().getEmail();
        if(email == null) {
          email = "";
        }
        signInFragment.startActivity(navigator.retrievePasswordIntent(context, email));
      }

      @Override
      public void onSignedIn() {
        Object activity = SignInFragment.this.getActivity();
        Object callbacks = null;
        if(activity instanceof RegisterCallbacks) {
          callbacks = activity;
        }
        if(callbacks != null) {
          ((RegisterCallbacks)callbacks).onSignedIn();
        }
      }

      @Override
      public void onSignInSkipped() {
        // Skipping sign-in asks the host to start sign-up through onSignUpRequested.
        Object activity = SignInFragment.this.getActivity();
        Object callbacks = null;
        if(activity instanceof RegisterCallbacks) {
          callbacks = activity;
        }
        if(callbacks != null) {
          ((RegisterCallbacks)callbacks).onSignUpRequested();
        }
      }

      @Override
      public void onSubmit(String email, String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Both fields are checked and their errors shown before the decision, so a bad email and a
        // short password are flagged together.
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        SignInFragment signInFragment = SignInFragment.this;
        TextInputLayout textInputLayout = signInFragment.getBinding().emailLayout;
        // A null error clears any earlier message, and setErrorEnabled(false) removes the error
        // area once the input is valid.
        String string = emailValid ? null : signInFragment.getString(StringIds.invalidEmail);
        textInputLayout.setError(string);
        signInFragment.getBinding().emailLayout.setErrorEnabled(!emailValid);
        // More than five characters are required: a six-character password passes and a
        // five-character one fails.
        boolean passwordValid = password.length() > 5;
        signInFragment.getBinding().passwordLayout.setError((passwordValid) ? null : signInFragment.getString(StringIds.invalidPassword));
        signInFragment.getBinding().passwordLayout.setErrorEnabled(!passwordValid);
        if(emailValid && passwordValid) {
          RegisterViewModel viewModel = signInFragment.getViewModel();
          Activity activity = signInFragment.getActivity();
          // Job details are passed only when the host activity's intent carries them. A detached
          // fragment, a null intent or an intent without job details all give null.
          JobDetails jobDetails = null;
          if(activity != null) {
            Intent intent = activity.getIntent();
            if(intent == null? false: IntentExtensionsKt.hasJobDetails(intent)) {
              jobDetails = IntentExtensionsKt.getJobDetails(intent);
            }
          }
          // Outcomes arrive through the two callbacks, and each one looks up the host activity
          // when it is invoked, not when it is created.
          viewModel.login(email, password, jobDetails, new DismissAction(signInFragment), new AuthErrorAction(signInFragment));
        }
      }
    });
    SignInFragment fragment = this;
    // Each loading state the view model emits is shown on the binding while this fragment's
    // view lifecycle is active.
    this.getViewModel().getLoadingState().observe(this.getViewLifecycleOwner(), status -> onLoginEvent(fragment, status));
    // Email is restored from saved state first, then from the activity intent's email extra, and
    // falls back to an empty string when neither has one.
    String email = savedInstanceState == null ? null : savedInstanceState.getString("email");
    if(email == null) {
      email = this.requireActivity().getIntent().getStringExtra("email");
      if(email == null) {
        email = "";
      }
    }
    this.getBinding().setEmail(email);
    RegisterFormBinding binding2 = this.getBinding();
    // Password comes only from saved state, so a fresh screen starts with an empty password.
    String password = savedInstanceState == null ? null : savedInstanceState.getString("password");
    if(password == null) {
      password = "";
    }
    binding2.setPassword(password);
    return this.getBinding().getRoot();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Intrinsics.checkNotNullParameter(outState, "outState");
    super.onSaveInstanceState(outState);
    // Guards against a save before onCreateView has set the binding, where getBinding would throw.
    if(this.binding == null) {
      return;
    }
    // These keys match the ones onCreateView reads, so typed input survives recreation.
    outState.putString("email", this.getBinding().getEmail());
    outState.putString("password", this.getBinding().getPassword());
  }

  public final AnalyticsLogger getAnalyticsModule() {
    AnalyticsLogger analyticsLogger = this.analyticsModule;
    if(analyticsLogger != null) {
      return analyticsLogger;
    }
    // Always throws UninitializedPropertyAccessException, so the throw null after it is never
    // reached.
    Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
    throw null;
  }

  public final RegisterFormBinding getBinding() {
    RegisterFormBinding registerFormBinding = this.binding;
    if(registerFormBinding != null) {
      return registerFormBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  public String getScreenName() {
    // Fixed identifier this fragment reports for screen tracking, which shouldTrackScreen turns
    // on.
    return "SignInFragment";
  }

  public final ViewModelProvider.Factory getViewModelFactory() {
    ViewModelProvider.Factory factory = this.viewModelFactory;
    if(factory != null) {
      return factory;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    throw null;
  }

  private final RegisterViewModel getViewModel() {
    return (RegisterViewModel)this.viewModelLazy.getValue();
  }

  /**
   * Stores each emitted ViewVisibility as the binding's status variable.
   */
  private static final void onLoginEvent(SignInFragment fragment, ViewVisibility status) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.getBinding().setStatus(status);
  }

  public final void setBinding(RegisterFormBinding binding) {
    // Rejects null, so once set the binding field never returns to null through this setter.
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  @Override
  public boolean shouldTrackScreen() {
    return true;
  }

  /**
   * Holds no members. The marker constructor only delegates to the private one so that the static
   * initialiser can create the single Companion.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
