/*
 * Shows the terms and privacy screen, where a member accepts updated terms or logs out. After
 * injectDependencies fills the @Inject fields, onCreate binds the terms layout, reads the
 * from_social_sign_up, school_preregistered and member_name intent extras, and installs a
 * TermsConditionsActions listener. Accepting goes through the lazily created
 * TermsConditionsViewModel, whose termsState LiveData drives the binding's visibility; success
 * opens the registration funnel or home and finishes, failure shows a toast. Logging out shows
 * TermsConditionsDialog once the logout callback runs.
 */
package com.calvaria.feat_terms_conditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.helpers.TermsLinkSpans;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_about.AboutBottomSheet;
import com.calvaria.feat_terms_conditions.binding.AbstractTermsBinding;
import com.calvaria.feat_terms_conditions.di.DaggerTermsConditionsComponent;
import com.calvaria.feat_terms_conditions.di.TermsConditionsComponent;
import com.calvaria.logout.LogoutManager;
import com.calvaria.model.state.SyncState;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.toast.ToastFactory;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TermsConditionsActivity extends BaseActivity {
    @Inject
    public LogoutManager logoutManager;

    @Inject
    public TermsConditionsViewModelFactory viewModelFactory;

    @Inject
    public ToastFactory toaster;

    @Inject
    public AnalyticsLogger analyticsModule;


    @Override
    public void injectDependencies() {
        // Builds the feature component with this activity as context and the core component found
        // from the application context, then injects all four @Inject fields; onCreate reads
        // analyticsModule and the lazy view model needs viewModelFactory, so this must have run
        // before then.
        TermsConditionsComponent.Builder builder =
                DaggerTermsConditionsComponent.builder().context(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;

        Context applicationContext = getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                applicationContext, "applicationContext");

        builder.coreComponent(locator.locate(applicationContext))
                .build()
                .inject(this);
    }


    @NotNull
    @Override
    public String getScreenName() {
        return "TermsConditionsActivity";
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AbstractTermsBinding binding = (AbstractTermsBinding) DataBindingUtil.setContentView(
                this,
                LayoutIds.activityTermsConditions
        );
        // Both flags come from intent extras and default to false when missing.
        analyticsModule.logShowTcAndPpPage(isSchoolPreregistered(), isFromSocialSignUp());

        binding.setTermsText(TermsLinkSpans.instance.buildDefaultTermsText(this, analyticsModule));

        // Without LinkMovementMethod the clickable spans in the terms text would not react to
        // taps.
        binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.setChecked(isSchoolPreregistered());
        // getStringExtra returns null when member_name is absent, so the title can be null.
        binding.setTitle(getIntent().getStringExtra("member_name"));

        binding.setHighlighted(isFromSocialSignUp());


        binding.setListener(new TermsConditionsActions() {
            @Override
            public void onLogoutClick() {
                // Hands logoutManager this activity and a callback that logs the logout, marks the
                // user logged out in analytics and shows the non-cancelable TermsConditionsDialog
                // under the tag log_out_dialog.
                LogoutManager.DefaultImpls.logout$default(logoutManager, TermsConditionsActivity.this, false, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        analyticsModule.logLogOutAfterNewTcAndPp();
                        analyticsModule.setIsLoggedIn(false);
                        TermsConditionsDialog.Companion
                                .newInstance()
                                .show(getSupportFragmentManager(), "log_out_dialog");
                        return Unit.INSTANCE;
                    }
                }, 2, null);
            }

            @Override
            public void onPrivacyClick() {
                AboutBottomSheet.Companion
                        .newInstance(AboutBottomSheet.AboutSource.TC_PRIVACY)
                        .show(getSupportFragmentManager(), "about_bottom_sheet");
            }

            @Override
            public void onAcceptClick() {
                // The first callback runs when userRepository reports success, the second on its
                // error, both passed through the view model.
                TermsConditionsActivity.this.getViewModel().acceptTerms(
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Activity activity = TermsConditionsActivity.this;

                                // A social sign-up must still finish registration; everyone else
                                // goes straight to home. The funnel starts at its first step (sd).
                                if (isFromSocialSignUp()) {
                                    activity.startActivity(
                                            Navigator.INSTANCE.memberRegistrationFunnelIntent(activity, SyncState.sd)
                                    );
                                } else {
                                    activity.startActivity(
                                            Navigator.homeIntentWithDefaults$default(Navigator.INSTANCE, activity, false, 2, null)
                                    );
                                }
                                // Finishing removes the terms screen so Back from the next screen
                                // does not return to it.
                                finish();
                                return Unit.INSTANCE;
                            }
                        },
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The failure path only shows this toast; the view model has
                                // already set termsState back to hide.
                                toaster.createEmptyToast();
                                return Unit.INSTANCE;
                            }
                        });
            }
        });

        // Registering the observer here also triggers the lazy view model creation; the initial
        // hide value is delivered once the activity is started.
        getViewModel().getTermsState().observe(this, state -> applyUserState(binding, state));


    }

    /**
     * Creates the view model through ViewModelProviders with the injected factory, so a view model
     * kept for this activity is reused rather than rebuilt.
     */
    final class ViewModelInitializer extends Lambda<TermsConditionsViewModel> implements Function0<TermsConditionsViewModel> {
        @Override
        public final TermsConditionsViewModel invoke() {
            ViewModel viewModel = ViewModelProviders.
                    of(TermsConditionsActivity.this,
                            TermsConditionsActivity.this.getViewModelFactory())
                    .get(TermsConditionsViewModel.class);
            Intrinsics.checkNotNullExpressionValue(
                    viewModel,
                    "ViewModelProviders.of(\n            this,\n            viewModelFactory\n        )[TermsConditionsViewModel::class.java]"
            );
            return (TermsConditionsViewModel) viewModel;
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    /**
     * Created on first getValue, in practice at the observe call in onCreate.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(
            new ViewModelInitializer()
    );


    /**
     * Missing extras read as false, so a plain launch counts as neither social sign-up nor
     * preregistered.
     */
    private final boolean isFromSocialSignUp() {
        return this.getIntent().getBooleanExtra("from_social_sign_up", false);
    }

    private final boolean isSchoolPreregistered() {
        return this.getIntent().getBooleanExtra("school_preregistered", false);
    }

    private final TermsConditionsViewModel getViewModel() {
        return (TermsConditionsViewModel) this.viewModelLazy.getValue();
    }


    private static final void applyUserState(AbstractTermsBinding binding,
                                             ViewVisibility state) {
        binding.setVisibility(state);
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final LogoutManager getLogoutManager() {
        return logoutManager;
    }

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final TermsConditionsViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }


}
