/*
 * Supplies the TrackingEvents implementation, creating a new AdjustTrackingEvents on every call
 * with no arguments.
 */
package com.calvaria.core.di.module;

import com.calvaria.tracking.adjust.AdjustTrackingEvents;
import com.calvaria.tracking.adjust.TrackingEvents;

public final class TrackingModule {

    public final TrackingEvents provideTrackingManager() {
        return new AdjustTrackingEvents();
    }
}
