/*
 * Sends fixed Adjust events: each of the four TrackingEvents methods passes its own constant token
 * to trackEvent, which wraps it in a new AdjustEvent and hands it to the SDK. The nested Companion
 * has no members besides its two constructors.
 */
package com.calvaria.tracking.adjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class AdjustTrackingEvents implements TrackingEvents {
    public static final Companion Companion = new Companion(null);

    @Override
    public void trackFirstEvent() {
        this.trackEvent("kegjll");
    }

    @Override
    public void trackSecondEvent() {
        this.trackEvent("i5915x");
    }

    @Override
    public void trackThirdEvent() {
        this.trackEvent("n9vwh5");
    }

    @Override
    public void trackFourthEvent() {
        this.trackEvent("ffic2k");
    }

    /**
     * Public, so any token string can be sent directly; a new AdjustEvent is built on every call.
     */
    public void trackEvent(String token) {
        Adjust.trackEvent(new AdjustEvent(token));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
