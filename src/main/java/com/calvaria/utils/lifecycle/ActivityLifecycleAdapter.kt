/*
 * Turns the application-wide activity callbacks into a listener for one activity: every callback
 * is empty except destruction of that activity, which ends the registration and then calls the
 * no-argument hook.
 */
package com.calvaria.utils.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks for one activity: subclasses override only the events they need, and
 * onActivityDestroyed also unregisters the callbacks.
 */
abstract class ActivityLifecycleAdapter(private val activity: Activity) : Application.ActivityLifecycleCallbacks {

    open fun onActivityDestroyed() {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The activity is matched by identity, so the destruction of any other activity leaves the
        // registration in place.
        if (activity === this.activity) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
            onActivityDestroyed()
        }
    }
}
