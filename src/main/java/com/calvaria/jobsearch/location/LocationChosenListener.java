/*
 * Callback for a tapped place; LocationItemListener implements it for adapter rows.
 */
package com.calvaria.jobsearch.location;

import com.calvaria.model.location.Place;

public interface LocationChosenListener {
    void onLocationChosen(Place location);
}
