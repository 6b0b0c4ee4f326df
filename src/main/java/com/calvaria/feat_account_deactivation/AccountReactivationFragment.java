/*
 * Dialog that lets a deactivated member reactivate or leave. onCreateView first runs the injection
 * component, which fills analyticsModule and viewModelFactory; only after that can the view model
 * or analytics be reached. The view model comes from the activity's ViewModelProvider, its
 * reactivate state drives the button binding, and the binding's handler either calls
 * reactivateAccount or dismisses. The two callbacks are handed in through Companion.newInstance
 * and run after dismissal.
 */
package com.calvaria.feat_account_deactivation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_account_deactivation.databinding.AccountDeactivationButtonsBinding;
import com.calvaria.feat_account_deactivation.di.DaggerAccountDeactivationComponent;
import com.calvaria.model.state2.ViewVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shown when a deactivated member signs in: reactivating the account runs onReactivated, leaving
 * runs onCancel.
 */
public final class AccountReactivationFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    public AnalyticsLogger analyticsModule;
    public AccountDeactivationViewModelFactory viewModelFactory;
    private Function0<Unit> onReactivated;
    private Function0<Unit> onCancel;

    /**
     * Throws if read before injection has set the field.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsModule = this.analyticsModule;
        if (analyticsModule != null) {
            return analyticsModule;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final AccountDeactivationViewModelFactory getViewModelFactory() {
        AccountDeactivationViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    /**
     * Scoped to the activity, so repeat calls return the one cached view model while the activity
     * lives, and other fragments of that activity share it.
     */
    private AccountDeactivationViewModel getViewModel() {
        return ViewModelProviders.of(requireActivity(), getViewModelFactory()).get(AccountDeactivationViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DaggerAccountDeactivationComponent.builder()
                .context(requireContext())
                .coreComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build()
                .injectActivity(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // A deactivated member can only reactivate or leave; the dialog does not close on its own.
        setCancelable(false);
        final AccountDeactivationButtonsBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.dialogReactivateAccountLayout, container, false);
        // Observes with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        getViewModel().getReactivateState().observe(this, state -> binding.setState(state));
        binding.setHandler(new DeactivationActions() {
            @Override
            public void onConfirm() {
                // The dialog closes and onReactivated runs only inside the success callback passed
                // to reactivateAccount; what happens on failure is left to the view model.
                getViewModel().reactivateAccount(() -> {
                    dismiss();
                    // Callbacks are set only by newInstance; a fragment made by the no-argument
                    // constructor holds null here, and the buttons then just dismiss.
                    if (onReactivated != null) {
                        onReactivated.invoke();
                    }
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void cancel() {
                dismiss();
                if (onCancel != null) {
                    onCancel.invoke();
                }
            }
        });
        // Starts with the progress hidden; the observed state replaces it once LiveData delivers a
        // value to the observer.
        binding.setState(ViewVisibility.factory.hide());
        // Logged on every onCreateView call, so a recreated view logs again.
        getAnalyticsModule().logViewAccountDeactivatedDialog();
        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both callbacks must be non-null; they are kept only in fields of the new fragment.
         */
        public final AccountReactivationFragment newInstance(Function0<Unit> onReactivated, Function0<Unit> onCancel) {
            Intrinsics.checkNotNullParameter(onReactivated, "onReactivated");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            AccountReactivationFragment fragment = new AccountReactivationFragment();
            fragment.onReactivated = onReactivated;
            fragment.onCancel = onCancel;
            return fragment;
        }
    }
}
