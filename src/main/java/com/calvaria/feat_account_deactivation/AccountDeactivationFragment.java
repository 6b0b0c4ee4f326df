/*
 * Shows a dialog that asks the user to confirm account deactivation and tells the host when it
 * succeeds. onCreateView first injects the fragment's dependencies through a component built from
 * its context and the app's core component. It then inflates the bound layout, observes the view
 * model's deactivate state and wires the confirm and cancel handlers. The view model is created
 * lazily and scoped to the host activity, so it must not be read before injection sets the
 * factory. Confirming starts deactivation in the view model; on success the dialog dismisses and
 * calls Interactions, which only newInstance sets.
 */
package com.calvaria.feat_account_deactivation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_account_deactivation.databinding.AccountDeactivationDialogBinding;
import com.calvaria.feat_account_deactivation.di.AccountDeactivationComponent;
import com.calvaria.feat_account_deactivation.di.DaggerAccountDeactivationComponent;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.AppUtils;
import com.calvaria.utils.SpannableUtils;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AccountDeactivationFragment extends androidx.fragment.app.DialogFragment {

    public static final Companion Companion = new Companion(null);
    private final kotlin.Lazy viewModel$delegate;
    public AnalyticsLogger analyticsModule;
    public ToastFactory toaster;
    public AccountDeactivationViewModelFactory viewModelFactory;
    private AccountDeactivationFragment.Interactions interactions;

    public AccountDeactivationFragment() {
        final class ViewModelInitializer
            extends Lambda<AccountDeactivationViewModel>
            implements kotlin.jvm.functions.Function0<AccountDeactivationViewModel>
        {

            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final AccountDeactivationViewModel invoke() {
                ViewModel viewModel = ViewModelProviders.of(AccountDeactivationFragment.this.requireActivity(), AccountDeactivationFragment.this.getViewModelFactory()).get(AccountDeactivationViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel,
                        "ViewModelProviders.of(requireActivity(), viewModelFactory)[AccountDeactivationViewModel::class.java]");
                return (AccountDeactivationViewModel) viewModel;
            }
        }
        // Lazy delays creating the view model until its first use, which in onCreateView comes
        // after injection; scoping to the activity means fragments of the same activity get the
        // same instance.
        viewModel$delegate = kotlin.LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Pushes each state into the binding and lets the user cancel the dialog only while the status
     * is HIDE; for example, after showEmpty the dialog cannot be cancelled until the request sets
     * HIDE again.
     */
    private static final void bindDeactivateState(AccountDeactivationDialogBinding dialogBinding, AccountDeactivationFragment fragment, ViewVisibility state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialogBinding.setState(state);
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            boolean cancelable = state.getStatus() == ViewVisibility.ViewVisibilityStatus.HIDE;
            dialog.setCancelable(cancelable);
        }

    }

    /**
     * The first call runs the lazy initializer and later calls return the same instance.
     */
    private final AccountDeactivationViewModel requireViewModel() {
        return (AccountDeactivationViewModel) this.viewModel$delegate.getValue();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsModule = this.analyticsModule;
        if (analyticsModule != null) {
            return analyticsModule;
        } else {
            // throwUninitializedPropertyAccessException throws for an uninjected lateinit field; the throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
            throw null;
        }
    }

    /**
     * Throws for a factory that was never injected, which is why the lazy view model fails if it
     * is read before onCreateView injects.
     */
    public final AccountDeactivationViewModelFactory getViewModelFactory() {
        AccountDeactivationViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Injection must finish before anything below reads analyticsModule or the view model
        // factory; the core component is located from the application context, not the fragment's.
        AccountDeactivationComponent.Builder builder = DaggerAccountDeactivationComponent.builder();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AccountDeactivationComponent.Builder contextBuilder = builder.context(context);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = this.requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        contextBuilder.coreComponent(locator.locate(applicationContext)).build().injectDialog(this);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        AccountDeactivationDialogBinding binding = (AccountDeactivationDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, LayoutIds.dialogDeactivateAccountLayout, container, false);
        AccountDeactivationFragment fragment = this;
        // With the fragment as owner, updates stop once the fragment is destroyed; the latest
        // state, HIDE at first, is delivered when the fragment becomes active.
        this.requireViewModel().getDeactivateState().observe(this, state -> bindDeactivateState(binding, fragment, state));
        binding.setHandler(new DeactivationActions() {

            @Override
            public void cancel() {
                AccountDeactivationFragment.this.dismiss();
            }

            @Override
            public void onConfirm() {
                final class DismissAndNotify
                    extends Lambda<Unit>
                    implements kotlin.jvm.functions.Function0<Unit>
                {

                    DismissAndNotify() {
                        super(0);
                    }

                    public void dismissAndNotify() {
                        AccountDeactivationFragment.this.dismiss();
                        // interactions is null when the fragment was built without newInstance,
                        // for example when the system recreates it with the plain constructor, and
                        // then the host is not notified.
                        if (AccountDeactivationFragment.this.interactions != null) {
                            AccountDeactivationFragment.Interactions interactions = AccountDeactivationFragment.this.interactions;
                            if (interactions != null) {
                                interactions.onAccountDeactivated();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("interactions");
                                throw null;
                            }
                        }
                    }

                    @Override
                    public Unit invoke() {
                        this.dismissAndNotify();
                        return Unit.INSTANCE;
                    }
                }
                AccountDeactivationViewModel viewModel = AccountDeactivationFragment.this.requireViewModel();
                // This callback runs only on a successful deactivation; on failure the view model
                // resets the state and the dialog stays open.
                viewModel.deactivateAccount(new DismissAndNotify());
            }
        });
        // LinkMovementMethod is needed for the clickable span added below to receive taps.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        // The privacy email is formatted into the message, and the same string is then passed to
        // makeClickable as the text to turn into a link.
        String message = this.getString(StringIds.privacyPolicyText, new Object[]{this.getString(StringIds.privacyEmail)});
        SpannableString spannableMessage = new SpannableString(message);
        String email = this.getString(StringIds.privacyEmail);
        Intrinsics.checkNotNullExpressionValue(email, "getString(R.string.privacy_email)");
        final class SendDeletionEmail
            extends Lambda<Unit>
            implements kotlin.jvm.functions.Function0<Unit>
        {

            SendDeletionEmail() {
                super(0);
            }

            /**
             * Starts an email intent to a fixed address with the deletion subject and template
             * strings.
             */
            public void sendEmail() {
                Fragment hostFragment = AccountDeactivationFragment.this;
                AppUtils appUtils = AppUtils.INSTANCE;
                String subject = hostFragment.getString(StringIds.accountDeletionEmailSubject);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.account_deletion_email_subject)");
                String template = AccountDeactivationFragment.this.getString(StringIds.accountDeletionEmailTemplate);
                Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.account_deletion_email_template)");
                hostFragment.startActivity(appUtils.createEmailIntent("privacy@company.example", subject, template));
            }

            @Override
            public Unit invoke() {
                this.sendEmail();
                return Unit.INSTANCE;
            }
        }
        SpannableUtils.makeClickable(spannableMessage, email, true, new SendDeletionEmail());
        binding.setMessage(spannableMessage);
        // Logs a view event each time onCreateView runs, so recreating the view logs it again.
        this.getAnalyticsModule().logViewAccountDeactivationDialog();
        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * This is the only place interactions is set; a fragment made with the plain constructor
         * never notifies its host.
         */
        public final AccountDeactivationFragment newInstance(AccountDeactivationFragment.Interactions interactions) {
            Intrinsics.checkNotNullParameter(interactions, "interactions");
            AccountDeactivationFragment frag = new AccountDeactivationFragment();
            frag.interactions = interactions;
            return frag;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Host callback, called after the dialog dismisses following a successful deactivation.
     */
    public interface Interactions {
        void onAccountDeactivated();
    }
}
