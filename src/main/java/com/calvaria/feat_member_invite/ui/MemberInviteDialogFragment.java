/*
 * Shows a dialog offering to invite contacts; the dialog cannot be cancelled. Each onCreateView
 * first injects analytics, preferences and an InviteLauncher through DaggerMemberInviteComponent.
 * It then inflates the data-bound layout and binds an anonymous MemberInviteDialogListener to it.
 * Cancel only dismisses. Invite dismisses, then asks the launcher to start an invite with a
 * callback that logs an analytics event and starts the Intent it receives. The injected fields
 * stay null until onCreateView runs, and the two getters throw if read earlier.
 */
package com.calvaria.feat_member_invite.ui;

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
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.feat_member_invite.LayoutIds;
import com.calvaria.feat_member_invite.binding.DialogInviteContactsBindingBase;
import com.calvaria.feat_member_invite.di.DaggerMemberInviteComponent;
import com.calvaria.feat_member_invite.di.MemberInviteComponent;
import com.calvaria.preferences.BasePreferencesManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberInviteDialogFragment extends DialogFragment {
  /**
   * Kotlin-style companion singleton that exposes newInstance.
   */
  public static final Companion Companion = new Companion(null);

  public BasePreferencesManager preferencesManager;

  public InviteLauncher memberInviteManager;

  public AnalyticsLogger analyticsModule;

  /**
   * Lateinit-style access: throws UninitializedPropertyAccessException if injection has not run
   * yet. The trailing throw null is never reached, because the call before it always throws.
   */
  public final AnalyticsLogger getAnalyticsModule() {
    AnalyticsLogger analyticsLogger = this.analyticsModule;
    if (analyticsLogger != null) {
      return analyticsLogger;
    }
    Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
    throw null;
  }

  /**
   * Same guard as getAnalyticsModule; the invite click path depends on it, so the click must come
   * after onCreateView.
   */
  public final InviteLauncher getMemberInviteManager() {
    InviteLauncher inviteLauncher = this.memberInviteManager;
    if (inviteLauncher != null) {
      return inviteLauncher;
    }
    Intrinsics.throwUninitializedPropertyAccessException("memberInviteManager");
    throw null;
  }

  /**
   * Needs the fragment attached to an activity, because requireContext and requireActivity throw
   * IllegalStateException otherwise.
   */
  public final void injectDependencies() {
		MemberInviteComponent.Builder builder = DaggerMemberInviteComponent.builder();
		Context requireContext;
		requireContext = requireContext();

		Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
		MemberInviteComponent.Builder withContext = builder.withContext(requireContext);
		CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
		Context applicationContext;
		// The CoreComponent is located through the application context, while the component itself
		// is given the fragment's own context.
		applicationContext = requireActivity().getApplicationContext();

		Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
		withContext
			.withCoreDependencies(coreComponentLocator.locate(applicationContext))
			.build().inject(this);
	}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Runs on every view creation, so a recreated view gets freshly injected fields, including a
    // new InviteLauncher.
    injectDependencies();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Transparent window so only the dialog's own layout is drawn
      Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(0));
		}
    }

    Dialog currentDialog = getDialog();
    if (currentDialog != null) {
      currentDialog.setCanceledOnTouchOutside(false);
    }

    // Together with the outside-touch flag above, this stops the back button and taps outside from
    // closing the dialog; only the two buttons do.
    setCancelable(false);
    DialogInviteContactsBindingBase binding;
    // The cast assumes the binding generated for this layout is a DialogInviteContactsBindingBase;
    // any other type throws ClassCastException here.
    binding = (DialogInviteContactsBindingBase)(DataBindingUtil.inflate(inflater,
        LayoutIds.dialogInviteContacts, container, false));

    binding.setViewModel(new MemberInviteDialogListener() {
			@Override
			public void onInviteClicked() {
				// The dialog is dismissed before the invite starts; the launcher obtained through
				// the getter is still used afterwards.
				dismiss();
				// The Function1 has the Kotlin lambda shape the launcher takes: invoke casts its
				// argument to Intent, delegates to handleIntent and returns Unit.
				getMemberInviteManager().startInvite(new Function1() {
					public void handleIntent(Intent it) {
						Intrinsics.checkNotNullParameter(it, "it");
						// The event is logged with the fixed source "notifications" before the
						// invite activity is started.
						getAnalyticsModule().logMemberGetMemberInvite("notifications");
						startActivity(it);
					}

					@Override
					public Object invoke(Object intent) {
						handleIntent((Intent) (intent));
						return Unit.INSTANCE;
					}
				});
			}

			@Override
			public void onCancelClicked() {

				dismiss();
			}
    });
    return binding.getRoot();
  }

  public static final class Companion {
    private Companion() {
    }

    public final MemberInviteDialogFragment newInstance() {
      return new MemberInviteDialogFragment();
    }

    /**
     * Public constructor taking a marker it ignores; the static Companion field is created through
     * it with null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
