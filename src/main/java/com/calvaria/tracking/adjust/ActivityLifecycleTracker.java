/*
 * Forwards activity pause and resume callbacks to the Adjust SDK and leaves the other lifecycle
 * callbacks empty; it has an effect only once registered as an application's activity lifecycle
 * callbacks.
 */
package com.calvaria.tracking.adjust;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPaused(Activity activity) {
        // Adjust.onPause and onResume take no activity argument, so every activity's pause and
        // resume is reported the same way.
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Adjust.onResume();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
