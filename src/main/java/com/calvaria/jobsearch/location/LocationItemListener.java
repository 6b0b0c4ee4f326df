/*
 * Forwards a place chosen in a row binding to the owning adapter's callback.
 */
package com.calvaria.jobsearch.location;

import com.calvaria.model.location.Place;

public final class LocationItemListener implements LocationChosenListener {
    final LocationAdapter adapter;

    LocationItemListener(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLocationChosen(Place location) {
        // Looks up the callback on each call rather than keeping its own copy.
        adapter.getLocationChosen().invoke(location);
    }
}
