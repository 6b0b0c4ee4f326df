/*
 * Shows a plain dialog with a transparent window background whose binding gets a dismiss callback;
 * it takes no arguments and stays cancellable by back press and outside touch, since neither is
 * turned off here.
 */
package com.calvaria.feat_member_profile.my_profile.forms;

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

import com.calvaria.feat_member_profile.DataBindingIds;
import com.calvaria.feat_member_profile.databinding.ProfileButtonBaseBinding;

public final class ProfileInfoDialog extends DialogFragment {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * No Bundle is set; nothing in this class reads arguments.
         */
        public final ProfileInfoDialog create() {
            return new ProfileInfoDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing the window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        ProfileButtonBaseBinding binding = DataBindingUtil.inflate(
                inflater, DataBindingIds.profile_button_base, container, false
        );
        binding.setActionHandler(new DismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });

        return binding.getRoot();
    }
}
