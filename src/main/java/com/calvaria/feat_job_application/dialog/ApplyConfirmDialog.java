/*
 * Two-choice dialog whose layout receives an ApplyConfirmListener through ApplicationCardBinding.
 * The dismiss choice closes the dialog and then runs the onConfirm callback; the accept choice
 * closes it and opens the company directory intent from Navigator without running onConfirm.
 * Instances come from factory.create with no arguments, and callers set onConfirm through
 * setOnConfirm.
 */
package com.calvaria.feat_job_application.dialog;

import android.app.Activity;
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

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_job_application.LayoutIds;
import com.calvaria.feat_job_application.databinding.ApplicationCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApplyConfirmDialog extends DialogFragment {
    public static final Companion factory = new Companion(null);

    /**
     * No-op default, so onDismiss can always invoke it safely; callers replace it via setOnConfirm.
     */
    private Function0<Unit> onConfirm = ApplyConfirmNoOp.INSTANCE;

    public final Function0<Unit> getOnConfirm() {
        return this.onConfirm;
    }

    /**
     * Stored only in a field, so a system-recreated dialog goes back to the no-op.
     */
    public final void setOnConfirm(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible around the
        // content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // setting listener
        ApplyConfirmListener listener =
                new ApplyConfirmListener() {
                    @Override
                    public void onDismiss() {
                        // Dismiss is requested first, then the callback runs; it is whatever
                        // object setOnConfirm last stored at the time of the click.
                        ApplyConfirmDialog.this.dismiss();
                        ApplyConfirmDialog.this.getOnConfirm().invoke();
                    }

                    @Override
                    public void onAccept() {
                        ApplyConfirmDialog.this.dismiss();

                        // getActivity is null once the fragment is detached, in which case no
                        // navigation happens; dismiss above has already been requested.
                        Activity activity = ApplyConfirmDialog.this.getActivity();
                        if (activity != null) {
                            Navigator navigator = Navigator.INSTANCE;
                            Context context = ApplyConfirmDialog.this.requireContext();
                            activity.startActivity(navigator.companyDirectoryIntent(context));
                        }

                    }
                };

        // define bindings
        ApplicationCardBinding binding = (ApplicationCardBinding) DataBindingUtil.inflate(layoutInflater,
                LayoutIds.dialogApplyConfirm, container, false);
        // Hands the listener to the layout through the binding's item variable.
        binding.setItem(listener);
        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public final ApplyConfirmDialog create() {
            return new ApplyConfirmDialog();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
