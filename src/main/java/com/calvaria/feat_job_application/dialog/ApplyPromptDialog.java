/*
 * Two-choice dialog built like ApplyConfirmDialog but inflating its own layout through
 * ApplicationDetailBinding with a PromptListener. Dismiss closes the dialog and runs onConfirm,
 * which starts as ApplyPromptNoOp; accept closes it and starts the company directory intent from
 * Navigator. factory.create returns a bare instance with no arguments.
 */
package com.calvaria.feat_job_application.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_job_application.LayoutIds;
import com.calvaria.feat_job_application.databinding.ApplicationDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApplyPromptDialog extends DialogFragment {
    public static final Companion factory = new Companion(null);
    /**
     * Default no-op read through getOnConfirm when the dismiss choice is taken.
     */
    private Function0<Unit> onConfirm = ApplyPromptNoOp.INSTANCE;

    public final Function0<Unit> getOnConfirm() {
        return this.onConfirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Swaps the window's default background for a transparent one so only the layout shows.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        PromptListener listener = new PromptListener() {
            @Override
            public void onDismiss() {
                ApplyPromptDialog.this.dismiss();
                // The callback is read at click time and run after dismiss is requested.
                ApplyPromptDialog.this.getOnConfirm().invoke();
            }

            @Override
            public void onAccept() {
                // Accept never calls onConfirm; it only closes the dialog and navigates.
                ApplyPromptDialog.this.dismiss();

                FragmentActivity activity = getActivity();
                // No navigation when the fragment is already detached from its activity.
                if (activity != null) {
                    Navigator navigator = Navigator.INSTANCE;
                    Context context = requireContext();
                    activity.startActivity(navigator.companyDirectoryIntent(context));
                }


            }
        };

        ApplicationDetailBinding binding = (ApplicationDetailBinding) DataBindingUtil.inflate(inflater,
                LayoutIds.dialogApplyPrompt, container, false);
        binding.setItem(listener);
        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ApplyPromptDialog create() {
            return new ApplyPromptDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
