package com.calvaria.feat_career_preferences.locations;

import com.calvaria.model.location.Location2;

import i.g0.c.l_2;
import i.g0.d.j_2;
import i.g0.d.k_2;
import i.z;

/**
 * Handles click action on searched locations.
 */
final class RecommendedLocationClickHandler extends k_2 implements l_2<Location2, z> {

    final JobSeekingPreferencesLocationsActivity activity;

    /**
     * Forwards a tapped search result to the activity. There it is added unless its id is already
     * selected or three locations are selected.
     */
    public final void onSelected(Location2 it) {
        j_2.e(it, "it");
        JobSeekingPreferencesLocationsActivity.onLocationSelected(activity, it);
    }

    RecommendedLocationClickHandler(JobSeekingPreferencesLocationsActivity jobSeekingPreferencesLocationsActivity) {
        super(1);
        this.activity = jobSeekingPreferencesLocationsActivity;
    }

    @Override
    public z invoke(Location2 location2) {
        onSelected(location2);
        return z.a;
    }
}
