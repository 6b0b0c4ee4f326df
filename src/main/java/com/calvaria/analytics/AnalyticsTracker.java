package com.calvaria.analytics;

import android.content.Context;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import java.util.HashMap;

/**
 * Sends the app's events. Product events go to the analytics service that AnalyticsInitializer
 * set up; the events that drive in-app messages also go to Braze.
 */
public final class AnalyticsTracker extends AnalyticsLogger {
    private final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void trackEvent(String event, HashMap<String, Object> properties) {
        AnalyticsInitializer.INSTANCE.logEvent(event, properties);
    }

    /**
     * The outcome goes with the other properties: "success", and "error" when there is one.
     */
    @Override
    public void trackEventWithFlag(String event, boolean success, String error, HashMap<String, Object> properties) {
        HashMap<String, Object> all = new HashMap<>(properties);
        all.put("success", Boolean.valueOf(success));
        if (error != null) {
            all.put("error", error);
        }
        trackEvent(event, all);
    }

    @Override
    public void trackBrazeEvent(String event, HashMap<String, Object> properties) {
        trackEvent(event, properties);
        Braze.getInstance(this.context).logCustomEvent(event, new BrazeProperties(properties));
    }

    @Override
    public void setUserId(long userId) {
        AnalyticsInitializer.INSTANCE.setUserProperty("user_id", String.valueOf(userId));
    }

    @Override
    public void setUserProperty(String name, String value) {
        AnalyticsInitializer.INSTANCE.setUserProperty(name, value);
    }

    public final void setInstallationId(String installationId) {
        AnalyticsInitializer.INSTANCE.setUserProperty("installation_id", installationId);
    }
}
