/*
 * Shows a non-cancellable profile visibility dialog whose only exit is the accept callback bound
 * into its layout. Companion.create stores the accept_indexation flag in the fragment arguments,
 * and onCreateView reads it back into the binding's owner flag. onCreateView also clears the
 * window background, turns off both outside-touch and back cancellation, and builds a title and
 * subtitle in which the phrase inserted into each format string is styled with the medium font.
 */
package com.calvaria.feat_member_profile.my_profile.forms;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.feat_member_profile.DataBindingIds;
import com.calvaria.feat_member_profile.R;
import com.calvaria.feat_member_profile.databinding.DialogProfileVisibilityBinding;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;

public final class IndexationDialog extends DialogFragment {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Arguments are the only input, so an instance built with new instead of create has none,
         * and onCreateView then passes null as the owner flag.
         */
        public final IndexationDialog create(boolean acceptIndexation) {
            IndexationDialog dialog = new IndexationDialog();
            Bundle data = new Bundle();
            data.putBoolean("accept_indexation", acceptIndexation);
            dialog.setArguments(data);
            return dialog;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        Dialog noCancel = getDialog();
        if (noCancel != null) {
            noCancel.setCanceledOnTouchOutside(false);
        }

        // With outside touches also blocked above, the dialog can close only through the accept
        // listener bound below.
        setCancelable(false);

        DialogProfileVisibilityBinding binding = DataBindingUtil.inflate(inflater, DataBindingIds.profile_actions, container, false);
        binding.setProfileModel(new AcceptListener() {
            @Override
            public void onAccept() {
                dismiss();
            }
        });

        Bundle args = getArguments();
        // A missing key reads as false, while missing arguments give null rather than false.
        binding.setIsOwner(args != null ? Boolean.valueOf(args.getBoolean("accept_indexation", false)) : null);

        String visible = getString(R.string.visible_outside_of_calvaria);
        SpannableString title = new SpannableString(getString(R.string.privacy_visible, visible));
        // The phrase on its own, not the formatted title, is passed as the text to style, and the
        // subtitle below follows the same pattern.
        SpannableUtils.applyFont(title, binding.getRoot().getContext(), SpanUtils.Font.WORK_SANS_MEDIUM, visible);
        binding.setTitleText(title);

        String hidden = getString(R.string.hidden_outside_of_calvaria);
        SpannableString subtitle = new SpannableString(getString(R.string.privacy_hidden, hidden));
        SpannableUtils.applyFont(subtitle, binding.getRoot().getContext(), SpanUtils.Font.WORK_SANS_MEDIUM, hidden);
        binding.setSubtitleText(subtitle);

        return binding.getRoot();
    }
}
