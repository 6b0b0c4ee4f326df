/*
 * Receives the CalvariaError when MyProfileViewModel.editLocation fails for a job or education
 * location. It logs a failed confirmation with the error's text for the checked option and then
 * shows a toast.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

import com.calvaria.feat_member_profile.ProfileIds;
import com.calvaria.feat_member_profile.databinding.RadioChoiceBinding;
import com.calvaria.model.error.CalvariaError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LocationSaveErrorHandler extends Lambda implements Function1 {
    final RadioChoiceBinding binding;
    final ProfileLocationFragment owner;

    LocationSaveErrorHandler(RadioChoiceBinding binding, ProfileLocationFragment owner) {
        super(1);
        this.binding = binding;
        this.owner = owner;
    }

    public final void handleSaveError(CalvariaError it) {
        // The checked id is read when the error arrives. An id other than the two place options
        // skips the log, but the toast is still shown.
        int checkedRadioButtonId = binding.optionGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == ProfileIds.EXPERIENCE_LOCATION_RADIO_ID) {
            owner.getAnalytics().logCurrentLocationConfirmed("experience_location", false, it.toString());
        } else if (checkedRadioButtonId == ProfileIds.EDUCATION_LOCATION_RADIO_ID) {
            owner.getAnalytics().logCurrentLocationConfirmed("education_location", false, it.toString());
        }

        // Unlike the success path, this does not call dismiss() or open a follow-up dialog.
        owner.getToaster().createEmptyToast();
    }

    @Override
    public Object invoke(Object error) {
        // The cast throws ClassCastException for anything but a CalvariaError; Unit is returned
        // because Function1 must yield a value.
        this.handleSaveError((CalvariaError) error);
        return Unit.INSTANCE;
    }
}
