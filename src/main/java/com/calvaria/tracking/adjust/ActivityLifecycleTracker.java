package com.calvaria.tracking.adjust;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

/**
 * Forwards activity pause and resume to Adjust so the SDK can track session time; the other
 * callbacks do nothing.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPaused(Activity p0) {
        // Every paused activity reports a pause, so this must stay paired with the resume call
        // below.
        Adjust.onPause();
    }

    @Override
    public void onActivityResumed(Activity p0) {
        // Called on each resumed activity, including after a configuration change recreates it.
        Adjust.onResume();
    }

    @Override
    public void onActivityCreated(Activity p0, Bundle p1) {
    }

    @Override
    public void onActivityDestroyed(Activity p0) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
    }

    @Override
    public void onActivityStarted(Activity p0) {
    }

    @Override
    public void onActivityStopped(Activity p0) {
    }
}
