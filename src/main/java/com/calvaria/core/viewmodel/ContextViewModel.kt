/*
 * Base view model that keeps resources, the content resolver and the connectivity manager taken
 * from a Context, without storing the Context itself. Each factory method builds a network-error
 * state of a different kind, using the current connectivity status text.
 */
package com.calvaria.core.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import com.calvaria.model.state2.ListState
import com.calvaria.model.state2.Resource
import com.calvaria.model.state2.SaveState
import com.calvaria.utils.AppUtils

abstract class ContextViewModel(context: Context) : ViewModel() {
    val resources: Resources = context.resources
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val contentResolver: ContentResolver = context.contentResolver

    /**
     * The state is recomputed on every call, so it reflects connectivity at that moment.
     */
    fun <T> createResource(): Resource<T> =
        Resource.factory.errorFromNetwork<T>(resources, connectivityManager, AppUtils.getConnectivityStatusText(resources, connectivityManager), true)

    fun createEmptyState(): ListState =
        ListState.factory.errorFromNetwork(resources, connectivityManager, AppUtils.getConnectivityStatusText(resources, connectivityManager))

    fun createListState(): SaveState =
        SaveState.factory.errorFromNetwork(resources, connectivityManager, AppUtils.getConnectivityStatusText(resources, connectivityManager))
}
