package com.calvaria.core.location;

import com.calvaria.model.location.Location2;

/**
 * Forwards a row tap to the adapter's callback with the location bound to that row.
 */
public final class LocationClickAction implements ItemClickListener {
    final LocationAdapter adapter;
    final Location2 location;

    LocationClickAction(LocationAdapter adapter, Location2 location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void onClick() {
        adapter.getLocationChosen().invoke(location);
    }
}
