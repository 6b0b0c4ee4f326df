package com.calvaria.jobsearch.location;

import com.calvaria.model.location.Location2;

/**
 * Forwards a row click to the adapter's locationChosen callback.
 */
public final class LocationItemListener implements LocationChosenListener {
    final LocationAdapter adapter;

    LocationItemListener(LocationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLocationChosen(Location2 location) {
        adapter.getLocationChosen().invoke(location);
    }
}
