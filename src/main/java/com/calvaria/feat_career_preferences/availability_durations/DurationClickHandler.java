/*
 * Click callback for a duration row in the durations adapter. It receives the tapped DurationRange
 * and passes it to the activity's static applyDurationSelection, which enforces the selection
 * limit. The Object overload is the Function1 bridge: it casts its argument and returns Unit.
 */
package com.calvaria.feat_career_preferences.availability_durations;

import com.calvaria.model.eligibility.DurationRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DurationClickHandler extends Lambda implements Function1 {
    final JobSeekingPreferencesAvailabilityDurationsActivity activity;

    DurationClickHandler(JobSeekingPreferencesAvailabilityDurationsActivity activity) {
        super(1);
        this.activity = activity;
    }

    public void invoke(DurationRange duration) {
        Intrinsics.checkNotNullParameter(duration, "it");
        JobSeekingPreferencesAvailabilityDurationsActivity.applyDurationSelection(this.activity, duration);
    }

    @Override
    public Object invoke(Object duration) {
        invoke((DurationRange) duration);
        return Unit.INSTANCE;
    }
}
