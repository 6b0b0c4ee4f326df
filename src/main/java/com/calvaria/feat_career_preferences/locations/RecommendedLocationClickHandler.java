/*
 * Turns a tap on a search result into the activity's selection step. invoke passes the Place to
 * onSelected, which rejects null and calls the activity's static onLocationSelected hook, where
 * duplicates and the three-location limit are checked.
 */
package com.calvaria.feat_career_preferences.locations;

import com.calvaria.model.location.Place;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Handles click action on searched locations.
 */
final class RecommendedLocationClickHandler extends Lambda<Unit> implements Function1<Place, Unit> {

    /**
     * Held for the handler's whole life, so the handler keeps the activity alive for as long as
     * the adapter does.
     */
    final JobSeekingPreferencesLocationsActivity activity;

    public final void onSelected(Place it) {
        Intrinsics.checkNotNullParameter(it, "it");
        JobSeekingPreferencesLocationsActivity.onLocationSelected(activity, it);
    }

    RecommendedLocationClickHandler(JobSeekingPreferencesLocationsActivity jobSeekingPreferencesLocationsActivity) {
        super(1);
        this.activity = jobSeekingPreferencesLocationsActivity;
    }

    @Override
    public Unit invoke(Place location2) {
        onSelected(location2);
        return Unit.INSTANCE;
    }
}
