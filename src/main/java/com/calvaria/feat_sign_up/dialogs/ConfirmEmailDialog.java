/*
 * Non-cancellable dialog offering two paths for an e-mail address: reopen registration to change
 * it, or go to password recovery for it. The address arrives in the arguments bundle through
 * Companion.newInstance and is read lazily once. Analytics is injected from a freshly built
 * sign-up component in onCreateView, before any button exists. Each of the two actions logs an
 * event, starts the target activity and then dismisses the dialog.
 */
package com.calvaria.feat_sign_up.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_sign_up.LayoutIds;
import com.calvaria.feat_sign_up.databinding.FacebookDialogBinding;
import com.calvaria.feat_sign_up.di.DaggerSignUpComponent;
import com.calvaria.model.job.JobDetails;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmEmailDialog extends DialogFragment {
  public static final Companion Companion = new Companion(null);

  /**
   * Written by ConfirmEmailInjector. Reading it through getAnalytics before injection throws.
   */
  public AnalyticsLogger analytics;

  /**
   * Delays reading the arguments until first use. After that the same string is returned even if
   * the arguments later change.
   */
  private final Lazy emailLazy;

  public ConfirmEmailDialog() {
    // Reads the e-mail from the arguments, falling back to an empty string.
    final class EmailArgument extends Lambda<String> implements Function0<String> {
      EmailArgument() {
        super(0);
      }

      @Override
      public final String invoke() {
        Bundle arguments = ConfirmEmailDialog.this.getArguments();
        String email = "";
        if (arguments != null) {
          String value = arguments.getString("email");
          if (value != null) {
            email = value;
          }
        }
        return email;
      }
    }
    emailLazy = LazyKt.lazy(new EmailArgument());
  }

  private final String getEmail() {
    return (String) emailLazy.getValue();
  }

  public final AnalyticsLogger getAnalytics() {
    AnalyticsLogger analyticsLogger = analytics;
    if (analyticsLogger == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    }
    return analyticsLogger;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Without a context the method returns no view and skips injection, so the buttons never exist
    // with analytics unset.
    Context context = getContext();
    if (context == null) {
      return null;
    }
    // A new component is built on every view creation. The core component is located from the host
    // activity's application context.
    DaggerSignUpComponent.builder().context(context).appModule(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext())).build().injectConfirmEmailDialog(this);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Color 0 makes the window transparent so only the inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }
    }
    Dialog currentDialog = getDialog();
    if (currentDialog != null) {
      currentDialog.setCanceledOnTouchOutside(false);
    }
    // Disables both back-press and outside-touch dismissal, so only the listener actions close the
    // dialog.
    setCancelable(false);
    FacebookDialogBinding binding = (FacebookDialogBinding) DataBindingUtil.inflate(inflater, LayoutIds.facebook_dialog, container, false);
    binding.setFacebookActions(new ConfirmEmailListener() {
      @Override
      public void cancel() {
        dismiss();
      }

      @Override
      public void onChangeEmail() {
        getAnalytics().logGoToLogin();
        Navigator navigator = Navigator.INSTANCE;
        String email = getEmail();
        Activity activity = getActivity();
        // Job details are taken from the host activity's launch intent when present; otherwise
        // null is passed, so registration opens with or without a job.
        JobDetails jobDetails = null;
        if (activity != null) {
          Intent intent = activity.getIntent();
          if (intent != null) {
            jobDetails = (JobDetails) intent.getParcelableExtra("job_details");
          }
        }
        // Uses the context captured at the start of onCreateView, and dismisses only after the
        // next screen has been requested.
        startActivity(navigator.registerIntent(context, true, email, jobDetails));
        dismiss();
      }

      @Override
      public void onConfirm() {
        getAnalytics().logGoToRecoverPassword();
        startActivity(Navigator.INSTANCE.retrievePasswordIntent(context, getEmail()));
        dismiss();
      }
    });
    return binding.getRoot();
  }

  public final static class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The e-mail must be non-null. It is stored under the same key that the lazy reader looks up.
     */
    public final ConfirmEmailDialog newInstance(String email) {
      Intrinsics.checkNotNullParameter(email, "email");
      ConfirmEmailDialog dialog = new ConfirmEmailDialog();
      Bundle arguments = new Bundle();
      arguments.putString("email", email);
      dialog.setArguments(arguments);
      return dialog;
    }
  }
}
