/*
 * Shows an error dialog whose two buttons, bound through the layout's item variable, close the
 * dialog and then forward to the ActionListener passed to newInstance. The window background is
 * cleared before the layout is inflated. The listener lives only in a field, not in the arguments.
 */
package com.calvaria.feat_member_profile_edition.dialogs;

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

import com.calvaria.feat_member_profile_edition.LayoutIds;
import com.calvaria.feat_member_profile_edition.binding.AbstractAvatarBinding;
import com.calvaria.feat_member_profile_edition.dialog.DialogActionListener;

/**
 * Tells that the CV could not be parsed; the user can retry or cancel. The listener is kept by
 * the fragment instance only, so a recreated dialog closes itself.
 */
public final class CancelableDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    /**
     * Set only by Companion.newInstance. It is not saved in the arguments, so it is null in any
     * instance the framework creates on its own.
     */
    private ActionListener listener;

    /**
     * The two buttons of the dialog.
     */
    public interface ActionListener extends DialogActionListener {
    }

    public static final class Companion {

        private Companion() {
        }

        public final CancelableDialogFragment newInstance(ActionListener listener) {
            CancelableDialogFragment fragment = new CancelableDialogFragment();
            fragment.listener = listener;
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout draw its own card.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Dismissing here does not stop the method: the view is still inflated and returned, and
        // the button handlers below check for null again.
        if (listener == null) {
            dismiss();
        }
        AbstractAvatarBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.cv_parsing_error_dialog_layout, container, false);
        // Each handler dismisses before it forwards, so the dialog is already closing when the
        // listener runs.
        binding.setItem(new DialogActionListener() {
            @Override
            public void onConfirm() {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }

            @Override
            public void cancel() {
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        return binding.getRoot();
    }
}
