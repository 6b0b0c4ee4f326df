/*
 * Shows the blocking dialog after a logout from the terms screen, whose only exit is a confirm
 * action. onCreateView injects analyticsModule, makes the window background transparent, turns off
 * every way of cancelling, inflates the dialog layout and sets a ConfirmListener plus the terms
 * text. Confirming starts the login screen, dismisses the dialog and finishes the host activity.
 * Companion.newInstance is how TermsConditionsActivity creates it.
 */
package com.calvaria.feat_terms_conditions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.helpers.TermsLinkSpans;
import com.calvaria.feat_terms_conditions.binding.AbstractTermsLinkBinding;
import com.calvaria.feat_terms_conditions.di.DaggerTermsConditionsComponent;
import com.calvaria.feat_terms_conditions.di.TermsConditionsComponent;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TermsConditionsDialog extends DialogFragment {

    @Inject
    public AnalyticsLogger analyticsModule;

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Injection happens inside onCreateView, so analyticsModule stays null until this point
        // and is first used further down for the terms text.
        TermsConditionsComponent.Builder builder = DaggerTermsConditionsComponent.builder();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        TermsConditionsComponent.Builder contextBuilder = builder.context(context);
        Context applicationContext = this.requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
        contextBuilder.coreComponent(CoreComponentLocator.INSTANCE.locate(applicationContext)).build().injectFragment(this);
        Dialog dialog = this.getDialog();
        // getDialog can be null, hence the checks; ColorDrawable(0) is fully transparent and
        // replaces the window's default background.
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        // With both outside touches and Back disabled, the user can only leave through the confirm
        // action.
        this.setCancelable(false);
        AbstractTermsLinkBinding binding = (AbstractTermsLinkBinding) DataBindingUtil.inflate(inflater, LayoutIds.dialogLogOutAfterTc, container, false);
        binding.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                Context context = TermsConditionsDialog.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The login intent starts before dismiss, and getActivity may already be null,
                // hence the check before finish.
                TermsConditionsDialog.this.startActivity(Navigator.loginIntentWithDefaults(Navigator.INSTANCE, context, false, 2, null));

                TermsConditionsDialog.this.dismiss();
                Activity activity = TermsConditionsDialog.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        TermsLinkSpans
                spans = TermsLinkSpans.instance;
        // The string resource id comes from TermsStrings and is built into spans using the
        // injected analyticsModule.
        int termsTextId = com.calvaria.feat_terms_conditions.TermsStrings.termsText;
        Context rootContext = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(rootContext, "binding.root.context");
        binding.setText(spans.buildTermsText(termsTextId, rootContext, this.getAnalyticsModule()));
        // Lets the links in the text respond to taps.
        binding.linkView.setMovementMethod(LinkMovementMethod.getInstance());
        return binding.getRoot();
    }

    /**
     * Mirrors a Kotlin companion object; the DefaultConstructorMarker constructor only reaches the
     * private one, and the marker is ignored.
     */
    public static final class Companion {
        @NotNull
        public final TermsConditionsDialog newInstance() {
            return new TermsConditionsDialog();
        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
