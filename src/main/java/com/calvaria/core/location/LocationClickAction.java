/*
 * Row tap action that hands its captured place to the adapter's chosen-place callback.
 */
package com.calvaria.core.location;

import com.calvaria.model.location.Place;

public final class LocationClickAction implements ItemClickListener {
    final LocationAdapter adapter;
    final Place location;

    LocationClickAction(LocationAdapter adapter, Place location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void onClick() {
        adapter.getLocationChosen().invoke(location);
    }
}
