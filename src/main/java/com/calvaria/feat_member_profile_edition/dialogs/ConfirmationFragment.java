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
import com.calvaria.feat_member_profile_edition.binding.AbstractActionsBinding;

/**
 * Asks whether the uploaded CV should also fill the profile. The listener is kept by the fragment
 * instance only, so a recreated dialog closes itself.
 */
public final class ConfirmationFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    private ConfirmListener listener;

    /**
     * The positive button parses the CV into the profile; the negative one only saves the CV.
     */
    public interface ConfirmListener {
        void onPositive();

        void onNegative();
    }

    public static final class Companion {

        private Companion() {
        }

        public final ConfirmationFragment newInstance(ConfirmListener listener) {
            ConfirmationFragment fragment = new ConfirmationFragment();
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
        if (listener == null) {
            dismiss();
        }
        AbstractActionsBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.cv_parsing_confirmation_dialog_layout, container, false);
        binding.setActionHandler(new com.calvaria.feat_member_profile_edition.dialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dismiss();
                if (listener != null) {
                    listener.onPositive();
                }
            }

            @Override
            public void onCancel() {
                dismiss();
                if (listener != null) {
                    listener.onNegative();
                }
            }
        });
        return binding.getRoot();
    }
}
