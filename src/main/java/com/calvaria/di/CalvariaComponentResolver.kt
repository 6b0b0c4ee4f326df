package com.calvaria.di

import com.calvaria.core.viewmodel.BaseActivity

object CalvariaComponentResolver {
    fun getComponent(activity: BaseActivity): ActivityComponent {
        // Component creation depends on the Application implementing CalvariaComponentProvider; any
        // other application class fails fast here.
        if (activity.applicationContext !is CalvariaComponentProvider) {
            throw IllegalStateException("The application context you have passed does not implement CalvariaComponentProvider")
        }
        return (activity.applicationContext as CalvariaComponentProvider).getCalvariaComponent(activity)
    }
}
