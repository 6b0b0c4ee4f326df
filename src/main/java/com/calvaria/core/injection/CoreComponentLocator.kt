package com.calvaria.core.injection

import android.content.Context

/**
 * Finds the core component through the application of the given context.
 */
object CoreComponentLocator {

    fun locate(context: Context): CoreComponent {
        val provider = context.applicationContext as? CoreComponentProvider
            ?: throw IllegalStateException("The application context you have passed does not implement CoreComponentProvider")
        return provider.coreComponent
    }
}
