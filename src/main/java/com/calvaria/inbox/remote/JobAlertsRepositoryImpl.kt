package com.calvaria.inbox.remote

import com.google.gson.Gson
import com.calvaria.model.jobalert.JobAlert
import com.calvaria.settings.api.SavedSearchesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Reads and saves the job alerts through the saved searches service; the network work runs on the
 * io scheduler and the callbacks on the Android main thread.
 */
class JobAlertsRepositoryImpl(private val jobAlertsService: SavedSearchesService) : JobAlertsRepository {

    companion object {
        private const val API_VERSION = "1.15"
    }

    private val gson by lazy { Gson() }

    override fun getJobAlerts(success: (List<JobAlert>) -> Unit, failure: (Throwable) -> Unit): Disposable {
        return jobAlertsService.getJobAlerts(API_VERSION, "job")
            .subscribeOn(Schedulers.io())
            .map { alerts -> gson.fromJson(alerts, Array<JobAlert>::class.java).toList() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success(it) }, { failure(it) })
    }

    override fun updateJobAlerts(jobAlerts: List<JobAlert>, success: () -> Unit, failure: (Throwable) -> Unit): Disposable {
        // The whole list is sent at once, each alert with its own switches.
        val body = hashMapOf<String, Any>("savedSearches" to jobAlerts)
        return jobAlertsService.updateBatch(API_VERSION, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success() }, { failure(it) })
    }
}
