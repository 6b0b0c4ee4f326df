/*
 * Shows a non-cancellable dialog comparing the profile's location name with the location of its
 * current experience, and offers three exits through a ProfileCheckListener. onCreateView first
 * injects analytics and preferences through a Dagger component, which must happen before any
 * handler or the show event calls getAnalytics. The profile comes from the arguments set by
 * Companion.create and is read again through getProfile wherever it is needed. Each handler logs
 * an analytics event and dismisses; fixing the location or editing the current experience then
 * opens the profile editor, while hiding writes a device preference flag to false.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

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

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_member_profile.DataBindingIds;
import com.calvaria.feat_member_profile.databinding.ProfileFieldBinding;
import com.calvaria.feat_member_profile.di.DaggerProfileComponent;
import com.calvaria.model.location.Location;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.preferences.BasePreferencesManager;

public final class ProfileCheckDialog extends DialogFragment {

    public static final Companion companion = new Companion();

    /**
     * Both fields are assigned by the injection in onCreateView through ProfileCheckDialogInjector
     * and stay null until then.
     */
    public AnalyticsLogger analytics;
    public BasePreferencesManager preferencesManager;

    public final AnalyticsLogger getAnalytics() {
        return analytics;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Runs on each view creation and reassigns both injected fields before anything below uses
        // them.
        DaggerProfileComponent.builder()
                .setContext(requireContext())
                .setCoreComponent(CoreComponentLocator.INSTANCE.locate(
                        requireActivity().getApplicationContext()
                ))
                .build()
                .injectMyProfileItem(this);

        ProfileFieldBinding binding = DataBindingUtil.inflate(inflater, DataBindingIds.profile_field, container, false);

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

        // Together with the outside-touch setting, this leaves only the three listener actions to
        // close the dialog.
        setCancelable(false);

        MemberDetails profile = getProfile();
        binding.setPrimaryText(profile.getLocation().getName());
        binding.setSecondaryText(currentExperienceLocation(profile));
        binding.setForm(new ProfileCheckListener() {
            @Override
            public void onFixLocation() {
                getAnalytics().logGoToEditCurrentLocation("location_mismatch_dialog");
                dismiss();
                startActivity(
                    Navigator.editMemberProfileIntent$default(Navigator.INSTANCE, requireContext(), EditProfileType.LOCATION, getProfile(), 0L, 8, null)
                );
            }

            @Override
            public void onEditExperience() {
                getAnalytics().logGoToEditCurrentExperience();
                dismiss();
                MemberDetails profile = getProfile();
                // Finds the index of the first current experience, with -1 meaning none; for
                // experiences [past, current, current], position ends at 1.
                int position = -1;
                for (int i = 0; i < profile.getExperiences().size(); i++) {
                    if (profile.getExperiences().get(i).isCurrent()) {
                        position = i;
                        break;
                    }
                }

                // With no current experience the dialog is still dismissed, but no editor opens.
                if (position > -1) {
                    startActivity(
                        Navigator.INSTANCE.editMemberProfileIntent(
                            requireContext(), EditProfileType.EDIT_EXPERIENCE, profile, profile.getExperiences().get(position).getId()
                        )
                    );
                }
            }

            @Override
            public void onHideProfile() {
                getAnalytics().logConfirmLocationMismatch();
                // Writes false to the device preference before dismissing; this is the only
                // handler that opens no editor.
                getPreferencesManager().getDevicePreferences().setCanShowLocationUpdateDialog(false);
                dismiss();
            }
        });

        // Logged once per view creation, with the same two names shown as primary and secondary
        // text.
        getAnalytics().logShowCurrentLocationMismatchDialog(
            getProfile().getLocation().getName(),
            currentExperienceLocation(getProfile())
        );

        return binding.getRoot();
    }

    // Location name of the first current experience, or an empty string when there is none
    private static String currentExperienceLocation(MemberDetails profile) {
        // Stops at the first current experience: if its location or name is null it returns an
        // empty string without checking later current experiences.
        for (Experience experience : profile.getExperiences()) {
            if (experience.isCurrent()) {
                Location location = experience.getLocation();
                if (location != null) {
                    String name = location.getName();
                    if (name != null) {
                        return name;
                    }
                }
                return "";
            }
        }
        return "";
    }

    private MemberDetails getProfile() {
        Bundle arguments = getArguments();
        // Reads the arguments on each call; a missing Bundle or parcel gives a new empty
        // MemberDetails instead of null.
        MemberDetails profile = arguments == null ? null : (MemberDetails) arguments.getParcelable("profile");
        return profile == null ? new MemberDetails() : profile;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The profile is parcelled under the same profile key that getProfile reads.
         */
        public final ProfileCheckDialog create(MemberDetails profile) {
            ProfileCheckDialog dialog = new ProfileCheckDialog();
            Bundle data = new Bundle();
            data.putParcelable("profile", profile);
            dialog.setArguments(data);
            return dialog;
        }
    }
}
