package com.calvaria.analytics

import android.app.Application
import android.util.Log

/**
 * Sets up the product analytics service once, from Application.onCreate, and is the one place
 * events and user properties go through. The service itself is not bundled here: events and
 * properties are written to the log under the "Analytics" tag.
 */
object AnalyticsInitializer {
    private const val TAG = "Analytics"

    private var apiKey: String? = null
    private val userProperties = HashMap<String, String>()

    fun initialize(application: Application, apiKey: String) {
        this.apiKey = apiKey
        Log.d(TAG, "initialized for ${application.packageName}")
    }

    fun logEvent(event: String, properties: Map<String, Any>) {
        Log.d(TAG, "$event $properties ${synchronized(userProperties) { HashMap(userProperties) }}")
    }

    fun setUserProperty(name: String, value: String) {
        synchronized(userProperties) { userProperties[name] = value }
    }
}
