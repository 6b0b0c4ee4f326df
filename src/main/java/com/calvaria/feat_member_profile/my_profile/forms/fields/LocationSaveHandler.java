/*
 * Receives the saved MemberDetails when MyProfileViewModel.editLocation succeeds, logs a
 * successful confirmation for the checked option and closes the location dialog. It then repeats
 * LocationMismatchHandler's current-location check on the saved profile. If there is no current
 * job, or the job's place matches the new profile location, the fragment's callback gets the saved
 * profile and LocationPromptFragment is shown; otherwise ProfileCheckDialog opens with that
 * profile.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.databinding.RadioChoiceBinding;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocationSaveHandler extends Lambda implements Function1 {
    final RadioChoiceBinding binding;
    final ProfileLocationFragment owner;

    LocationSaveHandler(RadioChoiceBinding binding, ProfileLocationFragment owner) {
        super(1);
        this.binding = binding;
        this.owner = owner;
    }

    public final void handleSaved(MemberDetails it) {
        // The id is read at result time, so it reflects the button checked when the save finished.
        int checkedRadioButtonId = binding.optionGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == ProfileIds.EXPERIENCE_LOCATION_RADIO_ID) {
            AnalyticsLogger.logCurrentLocationConfirmed$default(owner.getAnalytics(), "experience_location", true, null, 4, null);
        } else if (checkedRadioButtonId == ProfileIds.EDUCATION_LOCATION_RADIO_ID) {
            AnalyticsLogger.logCurrentLocationConfirmed$default(owner.getAnalytics(), "education_location", true, null, 4, null);
        }

        owner.dismiss();

        // The first current job decides the branch. A job with no location compares as null: a
        // saved location id "a" against a null job place gives the mismatch dialog, while a null
        // profile id would match.
        Experience currentExperience = null;
        for (Experience experience : it.getExperiences()) {
            if (experience.isCurrentJob()) {
                currentExperience = experience;
                break;
            }
        }

        // No current job, or its location matches the profile location
        if (currentExperience == null || Intrinsics.areEqual(it.getLocation().getId(), currentExperience.getLocation() == null ? null : currentExperience.getLocation().getId())) {
            // The callback receives the profile returned by the save, not the dialog's argument.
            ProfileLocationFragment.getProfileUpdatedCallback(owner).invoke(it);
            owner.getPreferencesManager().getDevicePreferences().setCanShowLocationUpdateDialog(false);
            FragmentActivity activity = owner.getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // Either follow-up dialog is skipped silently when the fragment has no
                    // activity.
                    LocationPromptFragment.FACTORY.newInstance().show(supportFragmentManager, "current_location_updated");
                }
            }
        } else {
            FragmentActivity activity = owner.getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    ProfileCheckDialog.companion.create(it).show(supportFragmentManager, "current_location_mismatch");
                }
            }
        }
    }

    @Override
    public Object invoke(Object savedProfile) {
        this.handleSaved((MemberDetails) savedProfile);
        return Unit.INSTANCE;
    }
}
