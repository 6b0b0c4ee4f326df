/*
 * Runs the email sign-up form. It inflates a data-bound layout and hands it a SignUpListener. That
 * listener's onSubmit checks the first name, last name, email and password, and marks each bad
 * field on its TextInputLayout. Only when all four pass and termsChecked is true does it ask the
 * activity-scoped RegisterViewModel to sign up; the result is reported to the host activity when
 * it implements RegisterCallbacks. Text watchers clear a field's error once its text becomes
 * valid. Field values round-trip through the saved-state bundle, and the view model's loading
 * state is pushed into the binding's status. The getters throw if their fields are read before
 * being set.
 */
package com.calvaria.feat_sign_up.register.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.IntentExtensionsKt;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.helpers.TermsLinkSpans;
import com.calvaria.core.viewmodel.BaseFragment;
import com.calvaria.feat_sign_up.ColorIds;
import com.calvaria.feat_sign_up.LayoutIds;
import com.calvaria.feat_sign_up.StringIds;
import com.calvaria.feat_sign_up.databinding.RegisterDetailsBinding;
import com.calvaria.feat_sign_up.di.DaggerSignUpComponent;
import com.calvaria.feat_sign_up.di.SignUpComponent;
import com.calvaria.feat_sign_up.register.RegisterCallbacks;
import com.calvaria.feat_sign_up.register.RegisterViewModel;
import com.calvaria.lib_network_auth.AuthService;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.LegalLinks;
import com.calvaria.utils.SpannableUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpFragment extends BaseFragment {
    public static final Companion Companion = new Companion();

    /**
     * Filled in through SignUpFragmentInjector and read only through getViewModelFactory, which
     * throws while this is still null.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set like viewModelFactory. Read through getAnalyticsModule for the sign-up click and
     * privacy-policy events.
     */
    public AnalyticsLogger analyticsModule;

    /**
     * Assigned in onCreateView. onSaveInstanceState reads this field directly rather than through
     * getBinding, because the getter throws before the view exists.
     */
    public RegisterDetailsBinding binding;
    /**
     * Created on the first getValue and scoped to the activity, not the fragment, so other users
     * of RegisterViewModel in the same activity share one instance. The factory must be injected
     * before the first access, or getViewModelFactory throws.
     */
    private final Lazy<RegisterViewModel> viewModel = LazyKt.lazy(new Function0<RegisterViewModel>() {
        @Override
        public RegisterViewModel invoke() {
            ViewModel model = ViewModelProviders.of(SignUpFragment.this.requireActivity(),
                    SignUpFragment.this.getViewModelFactory()).get(RegisterViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(requireActivity(), viewModelFactory)[SignUpViewModel::class.java]");
            return (RegisterViewModel) model;
        }
    });

    private final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }

    private final boolean isEmailValid(String str) {
        return Patterns.EMAIL_ADDRESS.matcher(str).matches();
    }

    /**
     * Inclusive range of 2 to 50 characters, counted without trimming. "Al" passes, while "A" and
     * a 51-character name fail; two spaces also pass.
     */
    private final boolean isFirstNameValid(String str) {
        int length = str.length();
        return 2 <= length && length <= 50;
    }

    private final boolean isLastNameValid(String str) {
        int length = str.length();
        return 2 <= length && length <= 50;
    }

    /**
     * Only a minimum length of 6 is checked, with no upper limit and no character rules. "abcdef"
     * passes and "abcde" fails.
     */
    private final boolean isPasswordValid(String str) {
        return str.length() >= 6;
    }

    /**
     * Target of the loading-state observer set up in onCreateView. Each ViewVisibility emitted by
     * the view model replaces the binding's status.
     */
    private static final void onStatusChanged(SignUpFragment signUpFragment, ViewVisibility viewVisibility) {
        Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
        signUpFragment.getBinding().setStatus(viewVisibility);
    }

    /**
     * Throws an UninitializedPropertyAccessException naming "binding" when called before
     * onCreateView has set it. The other two getters below follow the same rule.
     */
    public final RegisterDetailsBinding getBinding() {
        RegisterDetailsBinding registerDetailsBinding = this.binding;
        if (registerDetailsBinding != null) {
            return registerDetailsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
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

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final void setBinding(RegisterDetailsBinding registerDetailsBinding) {
        Intrinsics.checkNotNullParameter(registerDetailsBinding, "<set-?>");
        this.binding = registerDetailsBinding;
    }

    /**
     * Builds a new SignUpComponent from this fragment's context and the core component located for
     * the application, then injects this fragment. requireContext and requireActivity throw unless
     * the fragment is attached.
     */
    @Override // com.calvaria.core.viewmodel.BaseFragment
    public void injectDependencies() {
        SignUpComponent.Builder builder = DaggerSignUpComponent.builder();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        builder.context(context).appModule(CoreComponentLocator.INSTANCE.locate(
                requireActivity().getApplicationContext()
        )).build().injectRegisterDetailsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching the returned root to the fragment machinery rather than
        // adding it to the container here.
        ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragmentSignUp, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "inflate(\n            inflater,\n            R.layout.fragment_sign_up,\n            container,\n            false\n        )");
        setBinding((RegisterDetailsBinding) inflated);
        // This anonymous listener becomes the binding's viewModel variable, so the binding's code
        // reaches these three methods through it.
        getBinding().setViewModel(new SignUpListener() {
            @Override // com.calvaria.feat_sign_up.register.signup.SignUpListener
            public void onPrivacyPolicyClicked() {
                getAnalyticsModule().logOpenPrivacyPolicy("sign_up");
                startActivity(LegalLinks.INSTANCE.getPrivacyIntent());
            }

            @Override // com.calvaria.feat_sign_up.register.signup.SignUpListener
            public void onSubmit(String firstName, String lastName, String email, String password, boolean termsChecked) {
                JobDetails jobDetails;
                Intrinsics.checkNotNullParameter(firstName, "firstName");
                Intrinsics.checkNotNullParameter(lastName, "lastName");
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                // All four checks run before anything else, so every invalid field shows its error
                // at once rather than only the first one.
                boolean firstNameValid = isFirstNameValid(firstName);
                boolean lastNameValid = isLastNameValid(lastName);
                boolean emailValid = isEmailValid(email);
                boolean passwordValid = isPasswordValid(password);
                // A valid field gets setError(null) and setErrorEnabled(false), which clears a
                // stale message. The text watchers below test isErrorEnabled to tell whether a
                // field is currently flagged.
                getBinding().firstNameLayout.setError(firstNameValid ? null : getString(StringIds.firstNameError));
                getBinding().firstNameLayout.setErrorEnabled(!firstNameValid);
                getBinding().lastNameLayout.setError(lastNameValid ? null : getString(StringIds.lastNameError));
                getBinding().lastNameLayout.setErrorEnabled(!lastNameValid);
                getBinding().emailLayout.setError(emailValid ? null : getString(StringIds.emailError));
                getBinding().emailLayout.setErrorEnabled(!emailValid);
                getBinding().passwordLayout.setError(!passwordValid ? getString(StringIds.passwordError) : null);
                getBinding().passwordLayout.setErrorEnabled(!passwordValid);
                getBinding().setTermsAccepted(!termsChecked);
                if (firstNameValid && lastNameValid && emailValid && passwordValid && termsChecked) {
                    getAnalyticsModule().logClickOnSignUpButton();
                    RegisterViewModel signUpViewModel = getViewModel();
                    // Job details come only from the host activity's launch intent, and only when
                    // it carries them. A detached fragment, a null intent or a missing extra all
                    // give null.
                    Activity activity = SignUpFragment.this.getActivity();
                    if (activity == null) {
                        jobDetails = null;
                    } else {
                        Intent intent = activity.getIntent();
                        jobDetails = (intent == null || !IntentExtensionsKt.hasJobDetails(intent)) ?
                                null : IntentExtensionsKt.getJobDetails(intent);
                    }
                    // On success the host is told onAuthenticated(true, false); on failure the
                    // reason goes to the default sign-up error handler. If the host is not a
                    // RegisterCallbacks, both outcomes are dropped.
                    signUpViewModel.signUpWithEmail(firstName, lastName, email, password, jobDetails,
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    FragmentActivity activity = SignUpFragment.this.getActivity();
                                    RegisterCallbacks registerCallbacks =
                                            activity instanceof RegisterCallbacks ? (RegisterCallbacks) activity : null;
                                    if (registerCallbacks != null) {
                                        registerCallbacks.onAuthenticated(true, false);
                                    }
                                    return Unit.INSTANCE;
                                }
                            }, new Function1<AuthService.AuthFailureReason, Unit>() {
                                @Override
                                public Unit invoke(AuthService.AuthFailureReason authFailureReason) {
                                    Intrinsics.checkNotNullParameter(authFailureReason, "it");
                                    FragmentActivity activity = SignUpFragment.this.getActivity();
                                    RegisterCallbacks registerCallbacks =
                                            activity instanceof RegisterCallbacks ? (RegisterCallbacks) activity : null;
                                    if (registerCallbacks != null) {
                                        RegisterCallbacks.HandleErrorDefaults.handleErrorSignUpWithDefault(registerCallbacks, authFailureReason, null, 2, null);
                                    }
                                    return Unit.INSTANCE;
                                }
                            });
                }
            }

            // Closing is left to the host's onFinished. Without a RegisterCallbacks host, the
            // request does nothing.
            @Override
            public void onCloseRequested() {
                FragmentActivity activity = SignUpFragment.this.getActivity();
                RegisterCallbacks registerCallbacks =
                        activity instanceof RegisterCallbacks ? (RegisterCallbacks) activity : null;
                if (registerCallbacks == null) {
                    return;
                }
                registerCallbacks.onFinished();
            }
        });
        RegisterDetailsBinding binding = getBinding();
        TermsLinkSpans termsLinkSpans = TermsLinkSpans.instance;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The terms text is built with the analytics logger. LinkMovementMethod is needed for its
        // clickable spans to react to taps; without it the links would show but do nothing.
        binding.termsText.setText(termsLinkSpans.buildDefaultTermsText(context, getAnalyticsModule()));
        getBinding().termsText.setMovementMethod(LinkMovementMethod.getInstance());
        RegisterDetailsBinding binding2 = getBinding();
        // Only the privacy-policy substring of the terms-and-privacy string is made clickable and
        // link-coloured. Tapping it logs the same "sign_up" event and opens the same intent as
        // onPrivacyPolicyClicked.
        SpannableString spannableString = new SpannableString(getString(StringIds.termsAndPrivacy));
        String string = getString(StringIds.privacyPolicy);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy)");
        SpannableUtils.makeClickable(spannableString, string, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getAnalyticsModule().logOpenPrivacyPolicy("sign_up");
                startActivity(LegalLinks.INSTANCE.getPrivacyIntent());
                return Unit.INSTANCE;
            }
        });
        SpannableUtils.applyLinkStyle(spannableString, getContext(), string,
                ColorIds.linkColor);
        // The styled spannable reaches the layout through the binding's lastNameError variable.
        binding2.setLastNameError(spannableString);
        // Each watcher only clears an error and never raises one. It acts when its field is
        // already flagged and the new text passes, so errors first appear on submit and vanish as
        // soon as the input is fixed. For example, a flagged first name "A" becomes "An" and its
        // error is removed.
        getBinding().firstNameInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                TextInputLayout textInputLayout = getBinding().firstNameLayout;
                if (textInputLayout.isErrorEnabled()) {
                    SignUpFragment signUpFragment = SignUpFragment.this;
                    if (signUpFragment.isFirstNameValid(
                            String.valueOf(signUpFragment.getBinding().firstNameInput.getText()))) {
                        getBinding().firstNameLayout.setError(null);
                        getBinding().firstNameLayout.setErrorEnabled(false);
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        getBinding().lastNameInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                TextInputLayout textInputLayout = getBinding().lastNameLayout;
                if (textInputLayout.isErrorEnabled()) {
                    SignUpFragment signUpFragment = SignUpFragment.this;
                    if (signUpFragment.isLastNameValid(
                            String.valueOf(signUpFragment.getBinding().lastNameInput.getText()))) {
                        getBinding().lastNameLayout.setError(null);
                        getBinding().lastNameLayout.setErrorEnabled(false);
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        getBinding().emailInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                TextInputLayout textInputLayout = getBinding().emailLayout;
                if (textInputLayout.isErrorEnabled()) {
                    SignUpFragment signUpFragment = SignUpFragment.this;
                    if (signUpFragment.isEmailValid(
                            String.valueOf(signUpFragment.getBinding().emailInput.getText()))) {
                        getBinding().emailLayout.setError(null);
                        getBinding().emailLayout.setErrorEnabled(false);
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        getBinding().passwordInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                TextInputLayout textInputLayout = getBinding().passwordLayout;
                if (textInputLayout.isErrorEnabled()) {
                    SignUpFragment signUpFragment = SignUpFragment.this;
                    if (signUpFragment.isPasswordValid(
                            String.valueOf(signUpFragment.getBinding().passwordInput.getText()))) {
                        getBinding().passwordLayout.setError(null);
                        getBinding().passwordLayout.setErrorEnabled(false);
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        RegisterDetailsBinding binding3 = getBinding();
        // Reads back the keys that onSaveInstanceState writes. On a fresh start the bundle is
        // null, so each text field starts as "".
        String firstName = bundle == null ? null : bundle.getString("first_name");
        if (firstName == null) {
            firstName = "";
        }
        binding3.setFirstName(firstName);
        RegisterDetailsBinding binding4 = getBinding();
        String lastName = bundle == null ? null : bundle.getString("last_name");
        if (lastName == null) {
            lastName = "";
        }
        binding4.setLastName(lastName);
        RegisterDetailsBinding binding5 = getBinding();
        String email = bundle == null ? null : bundle.getString("email");
        if (email == null) {
            email = "";
        }
        binding5.setEmail(email);
        RegisterDetailsBinding binding6 = getBinding();
        String password = bundle == null ? null : bundle.getString("password");
        if (password == null) {
            password = "";
        }
        binding6.setPassword(password);
        // The newsletter opt-in flag is stored under the key "tc_checked". It defaults to false
        // when there is no saved state.
        getBinding().setNewsletterOptIn(bundle == null ? Boolean.FALSE : Boolean.valueOf(bundle.getBoolean("tc_checked")));
        // Observes with the view lifecycle owner, so each observer is removed when its view is
        // destroyed.
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), viewVisibility -> onStatusChanged(this, viewVisibility));
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        if (this.binding == null) {
            return;
        }
        bundle.putString("first_name", getBinding().getFirstName());
        bundle.putString("last_name", getBinding().getLastName());
        bundle.putString("email", getBinding().getEmail());
        bundle.putString("password", getBinding().getPassword());
        bundle.putBoolean("tc_checked", Intrinsics.areEqual(getBinding().getNewsletterOptIn(), Boolean.TRUE));
    }

    @Override // com.calvaria.core.viewmodel.BaseFragment
    public String getScreenName() {
        return "SignUpFragment";
    }

    @Override // com.calvaria.core.viewmodel.BaseFragment
    public boolean shouldTrackScreen() {
        return true;
    }

    /**
     * Has only a private constructor and no members. The single instance lives in the Companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
