/*
 * Callback that receives the DurationRange a user selected.
 */
package com.calvaria.feat_career_preferences.availability_durations;

import com.calvaria.model.eligibility.DurationRange;

public interface DurationListener {
    void onSelected(DurationRange durationRange);
}
