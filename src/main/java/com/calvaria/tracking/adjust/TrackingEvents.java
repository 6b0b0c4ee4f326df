/*
 * Four parameterless tracking calls; AdjustTrackingEvents gives each one fixed event token.
 */
package com.calvaria.tracking.adjust;

public interface TrackingEvents {
    void trackFirstEvent();
    void trackSecondEvent();
    void trackThirdEvent();
    void trackFourthEvent();
}
