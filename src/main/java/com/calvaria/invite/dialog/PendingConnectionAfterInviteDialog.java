package com.calvaria.invite.dialog;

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

import com.calvaria.R;
import com.calvaria.binding.PresenterItemBinding;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.profile.Profile;

/**
 * Shown after an invitation when the member's profile is not full yet: the connection with the
 * inviter waits for it, so continuing opens the member's own profile to complete it.
 */
public final class PendingConnectionAfterInviteDialog extends DialogFragment implements PendingConnectionAfterInviteListener {

    private static final String ARG_INVITER_PROFILE = "inviter_profile";

    /**
     * The inviter is stored as an argument so it survives the fragment being recreated.
     */
    public static PendingConnectionAfterInviteDialog newInstance(Profile inviterProfile) {
        PendingConnectionAfterInviteDialog dialog = new PendingConnectionAfterInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INVITER_PROFILE, inviterProfile);
        dialog.setArguments(bundle);
        return dialog;
    }

    private Profile getInviterProfile() {
        Bundle arguments = getArguments();
        return arguments != null ? (Profile) arguments.getParcelable(ARG_INVITER_PROFILE) : null;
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
        PresenterItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pending_connection_after_invite, container, false);
        binding.setItem(getInviterProfile());
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onContinue() {
        dismiss();
        startActivity(Navigator.INSTANCE.myProfileIntent(requireContext()));
    }

    @Override
    public void onDismissed() {
        dismiss();
    }
}
