/*
 * Shows a profile completion dialog built from a MemberDetails passed in through the fragment
 * arguments. Companion.create parcels the profile under the profile key, and getProfile reads it
 * back on every call, falling back to an empty MemberDetails. onCreateView binds a close callback
 * that dismisses, enables the binding only at exactly 100 percent completion, and assembles a
 * three-line text of headline, percentage and description with the last two lines set in the
 * medium font. Outside touches do not close the dialog, but setCancelable is never called, so back
 * press still can.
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
import com.calvaria.feat_member_profile.databinding.SpannableTextBinding;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.utils.SpanUtils;

public final class ProfileCompletionDialog extends DialogFragment {

    public static final Companion companion = new Companion();

    private MemberDetails getProfile() {
        Bundle arguments = getArguments();
        // A null Bundle or a missing entry yields a new empty MemberDetails, so callers never
        // receive null here.
        MemberDetails profile = arguments == null ? null : (MemberDetails) arguments.getParcelable("profile");
        return profile == null ? new MemberDetails() : profile;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ProfileCompletionDialog create(MemberDetails profile) {
            ProfileCompletionDialog dialog = new ProfileCompletionDialog();
            Bundle data = new Bundle();
            data.putParcelable("profile", profile);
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

        // Only outside touches are blocked here; unlike IndexationDialog there is no
        // setCancelable(false).
        Dialog noCancel = getDialog();
        if (noCancel != null) {
            noCancel.setCanceledOnTouchOutside(false);
        }

        SpannableTextBinding binding = DataBindingUtil.inflate(
                inflater, DataBindingIds.spannable_text, container, false
        );
        binding.setSection(new CloseListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
        // Exact equality, so 99 leaves the binding disabled.
        binding.setEnabled(getProfile().getCompletion() == 100);

        SpannableString spannable;
        int percentCompletion = getProfile().getCompletion();
        // Any value other than exactly 100 takes the else branch; for 75, the headline gets "75%"
        // and the profile_name string, and the second line gets "75%".
        if (percentCompletion == 100) {
            // If percent completion is 100%
            String headline = getString(R.string.up_to_date_profile);
            String percent = getString(R.string.percent_complete, "100%");
            String description = getString(R.string.details_up_to_date_profile);
            // The parts are joined with line breaks, so headline, percentage and description each
            // start a new line, and only the last two are given the medium font.
            spannable = new SpannableString(headline + "\n" + percent + "\n" + description);

            // The font is applied to the spannable for the substring given.
            SpanUtils.INSTANCE.setFont(requireContext(), spannable, SpanUtils.Font.WORK_SANS_MEDIUM, percent);

            SpanUtils.INSTANCE.setFont(requireContext(), spannable, SpanUtils.Font.WORK_SANS_MEDIUM, description);
        } else {
            // otherwise show message directing member to complete profile
            String headline = getString(R.string.profile_percent_complete, percentCompletion + "%", getString(R.string.profile_name));
            String percent = getString(R.string.percent_complete, percentCompletion + "%");
            String description = getString(R.string.recruiters_check_complete_profile_first);
            spannable = new SpannableString(headline + "\n" + percent + "\n" + description);

            SpanUtils.INSTANCE.setFont(requireContext(), spannable, SpanUtils.Font.WORK_SANS_MEDIUM, percent);

            SpanUtils.INSTANCE.setFont(requireContext(), spannable, SpanUtils.Font.WORK_SANS_MEDIUM, description);
        }

        binding.setSpannedText(spannable);

        return binding.getRoot();
    }
}
