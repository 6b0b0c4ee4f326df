/*
 * Dialog fragment that shows an inviter's Profile. newInstance stores the profile in the
 * arguments. onCreateView binds it into the card layout, with the fragment as the presenter whose
 * onContinue or onDismissed the layout calls. Continuing dismisses the dialog and starts
 * Navigator's profile intent for the inviter; dismissing only closes it.
 */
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
import com.calvaria.binding.PresenterCardBinding;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.model.profile.Profile;

/**
 * Shown after a member who came from an invitation signs in: continuing opens the inviter's profile.
 */
public final class LoginAfterInviteDialog extends DialogFragment implements LoginAfterInviteListener {

    /**
     * Key that newInstance writes the inviter under and getInviterProfile reads it back from.
     */
    private static final String ARG_INVITER_PROFILE = "inviter_profile";

    /**
     * The inviter is stored as an argument so it survives the fragment being recreated.
     */
    public static LoginAfterInviteDialog newInstance(Profile inviterProfile) {
        LoginAfterInviteDialog dialog = new LoginAfterInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INVITER_PROFILE, inviterProfile);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns null when the fragment has no arguments; the card and the profile intent then
     * receive null.
     */
    private Profile getInviterProfile() {
        Bundle arguments = getArguments();
        return arguments != null ? (Profile) arguments.getParcelable(ARG_INVITER_PROFILE) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog can be null, for example when the fragment is shown embedded, so both lookups
        // are checked before the window is touched.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout draw its own card.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        PresenterCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_login_after_invite, container, false);
        // The profile is read from the arguments again here rather than kept in a field.
        binding.setItem(getInviterProfile());
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onContinue() {
        dismiss();
        // The intent gets the same inviter profile that the card displays.
        startActivity(Navigator.INSTANCE.profileIntent(requireContext(), getInviterProfile()));
    }

    @Override
    public void onDismissed() {
        dismiss();
    }
}
