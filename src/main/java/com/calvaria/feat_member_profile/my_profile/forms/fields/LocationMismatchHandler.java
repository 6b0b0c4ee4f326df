/*
 * Handles the two actions of the location dialog built by ProfileLocationFragment, reading the
 * checked radio button from the shared binding and the profile from the fragment's arguments.
 * Confirming the current location finishes without a save: it reports success through the
 * fragment's callback and shows LocationPromptFragment, or it shows ProfileCheckDialog when the
 * current job's place differs. Confirming a job or education place goes through
 * MyProfileViewModel.editLocation instead, whose result reaches LocationSaveHandler or
 * LocationSaveErrorHandler. The edit action opens the profile editor on the location field.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.databinding.RadioChoiceBinding;
import com.calvaria.feat_member_profile.my_profile.MyProfileViewModel;
import com.calvaria.model.profile3.EditProfileType;
import com.calvaria.model.profile3.Education;
import com.calvaria.model.profile3.Experience;
import com.calvaria.model.profile3.MemberDetails;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocationMismatchHandler implements LocationMismatchListener {
    @Override
    public void onConfirm() {
        // The current-location option keeps the profile's own location, so it needs no
        // editLocation call and the dialog closes at once.
        if (this.binding.optionGroup.getCheckedRadioButtonId() == ProfileIds.CURRENT_LOCATION_RADIO_ID) {
            this.owner.dismiss();
            MemberDetails profile = ProfileLocationFragment.getProfile(this.owner);
            ProfileLocationFragment fragment = this.owner;
            AnalyticsLogger.logCurrentLocationConfirmed$default(fragment.getAnalytics(), "current_location", true, null, 4, null);

            // Only the first experience with isCurrentJob set is compared; any later current jobs
            // are ignored.
            Experience currentExperience = null;
            for (Experience experience : profile.getExperiences()) {
                if (experience.isCurrentJob()) {
                    currentExperience = experience;
                    break;
                }
            }

            // No current job, or its location matches the profile location
            if (currentExperience == null || Intrinsics.areEqual(profile.getLocation().getId(), currentExperience.getLocation().getId())) {
                // The callback and the preference run before the activity check, so they take
                // effect even when the fragment has no activity; only the follow-up dialog is
                // skipped then.
                ProfileLocationFragment.getProfileUpdatedCallback(fragment).invoke(profile);
                fragment.getPreferencesManager().getDevicePreferences().setCanShowLocationUpdateDialog(false);
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager == null) {
                    return;
                }
                LocationPromptFragment.FACTORY.newInstance().show(supportFragmentManager, "current_location_updated");
                return;
            }

            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager == null) {
                return;
            }
            // The mismatch dialog gets the unsaved argument profile, whereas LocationSaveHandler
            // passes it the saved one.
            ProfileCheckDialog.companion.create(profile).show(supportFragmentManager, "current_location_mismatch");
            return;
        }

        // Experience and education ids are read from the argument profile's lists: the place that
        // ProfileLocationFragment offered, the first current job's or the first education's with
        // valid dates (the server keeps the order the app sends, so a current job needn't be
        // first). Any other checked id sends an empty string.
        MyProfileViewModel viewModel = this.owner.getViewModel();
        // Nothing is dismissed on this path; the dialog stays open until LocationSaveHandler
        // closes it.
        int checkedRadioButtonId = this.binding.optionGroup.getCheckedRadioButtonId();
        MemberDetails offered = ProfileLocationFragment.getProfile(this.owner);
        // CollectionsKt.first with a predicate throws NoSuchElementException when no element
        // matches, so the experience option needs a current job and the education option needs an
        // education with valid dates.
        viewModel.editLocation(checkedRadioButtonId == ProfileIds.EXPERIENCE_LOCATION_RADIO_ID
                        ? CollectionsKt.first(offered.getExperiences(), Experience::isCurrentJob).getLocation().getId()
                        : checkedRadioButtonId == ProfileIds.EDUCATION_LOCATION_RADIO_ID
                        ? CollectionsKt.first(offered.getEducations(), Education::hasValidDates).getLocation().getId()
                        : "",
                new LocationSaveHandler(this.binding, this.owner),
                new LocationSaveErrorHandler(this.binding, this.owner));
    }

    @Override
    public void onEditLocation() {
        // Logged before dismiss() and before the editor is opened.
        owner.getAnalytics().logGoToEditCurrentLocation("location_mismatch_dialog");
        // The editor intent carries the argument profile and EditProfileType.LOCATION, and it is
        // started without waiting for a result.
        owner.dismiss();
        Fragment fragment = owner;
        Navigator navigator = Navigator.INSTANCE;
        Context context = fragment.requireContext();
        fragment.startActivity(Navigator.editMemberProfileIntent$default(navigator, context, EditProfileType.LOCATION, ProfileLocationFragment.getProfile(owner), 0L, 8, null));
    }

    /**
     * Both fields are shared with the save handlers built in onConfirm, which re-read the checked
     * button when the save result arrives, not at confirm time.
     */
    final RadioChoiceBinding binding;
    final ProfileLocationFragment owner;

    LocationMismatchHandler(RadioChoiceBinding binding, ProfileLocationFragment owner) {
        super();
        this.binding = binding;
        this.owner = owner;
    }
}
