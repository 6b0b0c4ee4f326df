package com.calvaria.jobsearch.location;

/**
 * Callbacks for Filter Location screen
 */
public interface LocationActivityCallbacks {

    /**
     * Called when user picks the location from their profile
     */
    void onOpenLocationSearch();

    /**
     * Called when user is using current location
     */
    void onUseCurrentLocation();

    /**
     * Called when user is closing location screen
     */
    void onClose();
}
