/*
 * Shows a dialog about a restricted connection request that the user cannot dismiss on their own.
 * Factory.newInstance packs a member id and a source into the fragment arguments. onCreateView
 * injects dependencies, logs that the dialog was shown, inflates the data-bound layout and wires
 * two actions: confirm logs a dismissal and closes the dialog, and cancel closes it and opens the
 * user's own profile. The binding's selected flag shows whether the stored profile completion is
 * exactly 100.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

import android.app.Dialog;
import android.content.Context;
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
import com.calvaria.feat_dialog_restricted_connection_request.databinding.RestrictedConnectionRequestBinding;
import com.calvaria.preferences.PreferencesManager;

public final class RestrictedConnectionRequestDialog extends DialogFragment {

	/**
	 * The only Factory instance, since its constructor is private.
	 */
	public static final Factory factory = new Factory();

	public AnalyticsLogger analyticsModule;

	public PreferencesManager preferencesManager;

	public static final class Factory {

        private Factory() {
            super();
        }

        /**
         * Arguments go into the fragment's Bundle rather than into fields, so the framework can
         * supply them again when it recreates the fragment.
         */
        public final RestrictedConnectionRequestDialog newInstance(
                final long memberId,
                final String source
        ) {
            RestrictedConnectionRequestDialog restrictedConnectionDialog = new RestrictedConnectionRequestDialog();

            Bundle bundle = new Bundle();
            bundle.putLong("member_id", memberId);
            bundle.putString("source", source);

            restrictedConnectionDialog.setArguments(bundle);
            return restrictedConnectionDialog;
        }
    }

	private final long getMemberId() {
        Bundle arguments = this.getArguments();
        // With no arguments the id is 0, and Bundle.getLong also gives 0 when the key is absent.
        return arguments != null ? arguments.getLong("member_id") : 0L;
    }

    /**
     * Falls back to an empty string when there are no arguments or no "source" entry, so the
     * analytics calls never receive null.
     */
    private final String getSource() {
        Bundle arguments = this.getArguments();
        String source;
        if (arguments != null) {
            source = arguments.getString("source");
            if (source != null) {
                return source;
            }
        }

        return "";
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return this.analyticsModule;
    }

    public final PreferencesManager getPreferencesManager() {
        return this.preferencesManager;
    }

    /**
     * Builds a new component on every call and needs the fragment to be attached, because
     * requireContext and requireActivity throw otherwise.
     */
    private final void injectDependencies() {
        Context context = this.requireContext();
        DialogComponent component = DialogComponentImpl.builder().context(context).coreComponent(CoreComponentLocator.INSTANCE.locate(this.requireActivity().getApplicationContext())).build();
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first, because the analytics and preferences fields are read further down in this
        // method and in the action callbacks.
        this.injectDependencies();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A colour value of 0 is fully transparent, so only the inflated layout's own
                // background is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        // Together with setCanceledOnTouchOutside(false), this blocks closing by back press or
        // outside tap, leaving the two bound actions as the only way to close the dialog.
        this.setCancelable(false);
        AnalyticsLogger analytics = this.getAnalyticsModule();
        long memberId = this.getMemberId();
        String source = this.getSource();
        analytics.logShowRestrictedConnectionRequestDialog(memberId, source);
        RestrictedConnectionRequestBinding binding = (RestrictedConnectionRequestBinding) DataBindingUtil.inflate(inflater, LayoutResources.dialogRestrictedConnectionRequest, container, false);
        binding.setActions(new RestrictedRequestListener() {
            @Override
            public void onConfirm() {
                getAnalyticsModule().logDismissRestrictedConnectionRequestDialog(getMemberId(), getSource());
                dismiss();
            }

            @Override
            public void onCancel() {
                // Dismisses first, then logs and starts the profile activity; requireContext still
                // works here because dismiss does not detach the fragment straight away.
                dismiss();
                getAnalyticsModule().logGoToMyProfile("restricted_connection_request_dialog");
                startActivity(Navigator.INSTANCE.myProfileIntent(requireContext()));
            }
        });
        // Selected only when completion equals exactly 100; for example, 99 gives false.
        binding.setSelected(this.getPreferencesManager().getDevicePreferences().getUser().getCompletion() == 100);
        return binding.getRoot();
    }
}
