/*
 * Shows a progress dialog while a CV is parsed. The window background is made transparent and the
 * layout is inflated with no variables set. No buttons or listeners are bound, so nothing in this
 * class ends the dialog.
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
import com.calvaria.feat_member_profile_edition.binding.SimpleBinding;

/**
 * Shown while a CV is being parsed; it cannot be cancelled and is dismissed by its owner.
 */
public final class LoadingDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Takes no arguments; the dialog has no state to carry across recreation.
         */
        public final LoadingDialogFragment newInstance() {
            return new LoadingDialogFragment();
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
        // Back presses and outside touches no longer cancel it, so it stays up until code
        // dismisses it.
        setCancelable(false);
        SimpleBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.cv_parsing_in_progress_dialog_layout, container, false);
        return binding.getRoot();
    }
}
