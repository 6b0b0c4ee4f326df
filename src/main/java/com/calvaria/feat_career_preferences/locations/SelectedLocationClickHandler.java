package com.calvaria.feat_career_preferences.locations;

import com.calvaria.model.location.Location2;

import i.g0.c.l_2;
import i.g0.d.j_2;
import i.g0.d.k_2;
import i.z;

/**
 * Handles click action on selected locations.
 */
final class SelectedLocationClickHandler extends k_2 implements l_2<Location2, z> {

    final JobSeekingPreferencesLocationsActivity activity;

    /**
     * Forwards a tapped selected chip to the activity, which removes that location from the
     * selected adapter. It holds the activity for the adapter's lifetime.
     */
    public final void onRemoved(Location2 it) {
        j_2.e(it, "it");
        JobSeekingPreferencesLocationsActivity.onLocationRemoved(activity, it);
    }

    SelectedLocationClickHandler(JobSeekingPreferencesLocationsActivity jobSeekingPreferencesLocationsActivity) {
        super(1);
        this.activity = jobSeekingPreferencesLocationsActivity;
    }

    @Override
    public z invoke(Location2 location2) {
        onRemoved(location2);
        return z.a;
    }
}
