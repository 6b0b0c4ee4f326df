/*
 * Shows the differences a CV parse made to the profile, in a dialog that back presses and outside
 * touches cannot close. The differences travel as a Parcelable in the arguments, so they survive
 * recreation. The dismiss listener is a plain field set by newInstance and is absent in a
 * recreated instance. The bound button dismisses the dialog and then calls the listener's close.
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
import com.calvaria.feat_member_profile_edition.binding.ProfileEditorBinding;
import com.calvaria.feat_member_profile_edition.dialog.CloseCallback;
import com.calvaria.model.cvparsing.CvParsingDifferences;

/**
 * Shows what the CV parsing changed in the profile; closing it calls the dismiss listener.
 */
public final class CvParsingDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    /**
     * Bundle key under which newInstance stores the differences and onCreateView reads them back.
     */
    private static final String ARG_DIFFERENCES = "differences";

    private DismissListener dismissListener;

    /**
     * Called once the user has read the differences.
     */
    public interface DismissListener extends CloseCallback {
    }

    public static final class Companion {

        private Companion() {
        }

        public final CvParsingDialogFragment newInstance(CvParsingDifferences differences, DismissListener dismissListener) {
            CvParsingDialogFragment fragment = new CvParsingDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_DIFFERENCES, differences);
            fragment.setArguments(bundle);
            fragment.dismissListener = dismissListener;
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
        // Closing therefore goes through the listener bound below, not through the back button or
        // a touch outside.
        setCancelable(false);
        ProfileEditorBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.cv_parsing_success_dialog_layout, container, false);
        Bundle arguments = getArguments();
        // The arguments are read on every view creation, so a recreated dialog shows the same
        // differences.
        binding.setModel(arguments != null ? (CvParsingDifferences) arguments.getParcelable(ARG_DIFFERENCES) : null);
        binding.setListener(() -> {
            dismiss();
            // Null when the framework recreated the fragment; the dialog then just closes.
            if (dismissListener != null) {
                dismissListener.close();
            }
        });
        return binding.getRoot();
    }
}
