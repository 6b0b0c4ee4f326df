/*
 * Turns a tap on a chosen location chip into its removal. invoke passes the Place to onRemoved,
 * which rejects null and calls the activity's static onLocationRemoved hook, and that hook has the
 * selected adapter remove it.
 */
package com.calvaria.feat_career_preferences.locations;

import com.calvaria.model.location.Place;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Handles click action on selected locations.
 */
final class SelectedLocationClickHandler extends Lambda<Unit> implements Function1<Place, Unit> {

    final JobSeekingPreferencesLocationsActivity activity;

    public final void onRemoved(Place it) {
        Intrinsics.checkNotNullParameter(it, "it");
        JobSeekingPreferencesLocationsActivity.onLocationRemoved(activity, it);
    }

    SelectedLocationClickHandler(JobSeekingPreferencesLocationsActivity jobSeekingPreferencesLocationsActivity) {
        super(1);
        this.activity = jobSeekingPreferencesLocationsActivity;
    }

    @Override
    public Unit invoke(Place location2) {
        onRemoved(location2);
        return Unit.INSTANCE;
    }
}
