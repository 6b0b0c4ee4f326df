/*
 * Date-picker callback for the start-date field. It writes the picked date string into the bound
 * preference and sets the preference on the binding again so the layout refreshes. If the binding
 * holds no preference, nothing changes. The Object overload is the Function1 bridge: it casts its
 * argument and returns Unit.
 */
package com.calvaria.feat_career_preferences.availability_durations;

import com.calvaria.feat_career_preferences.binding.AvailabilityFragmentBinding;
import com.calvaria.model.preferences.JobSeekingPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartDatePickedListener extends Lambda implements Function1 {
    final AvailabilityFragmentBinding binding;

    StartDatePickedListener(AvailabilityFragmentBinding binding) {
        super(1);
        this.binding = binding;
    }

    public void invoke(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        JobSeekingPreferences preference = binding.getPreference();
        if (preference != null) {
            preference.setStartDate(date);
            binding.setPreference(preference);
        }
    }

    @Override
    public Object invoke(Object date) {
        invoke((String) date);
        return Unit.INSTANCE;
    }
}
