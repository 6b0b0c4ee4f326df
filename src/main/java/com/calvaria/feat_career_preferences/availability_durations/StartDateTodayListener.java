/*
 * Date-picker callback for the "today" start-date action, with the same body as
 * StartDatePickedListener. It writes the picked date into the bound preference and rebinds it, or
 * does nothing when there is no preference. The Object overload casts its argument and returns
 * Unit.
 */
package com.calvaria.feat_career_preferences.availability_durations;

import com.calvaria.feat_career_preferences.binding.AvailabilityFragmentBinding;
import com.calvaria.model.preferences.JobSeekingPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartDateTodayListener extends Lambda implements Function1 {
    final AvailabilityFragmentBinding binding;

    StartDateTodayListener(AvailabilityFragmentBinding binding) {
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
