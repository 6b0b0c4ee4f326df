package com.calvaria.inbox.remote

import com.calvaria.model.jobalert.JobAlert
import io.reactivex.disposables.Disposable

/**
 * The member's job alerts as the notification settings show them: all of them at once, and their
 * switches saved in one batch.
 */
interface JobAlertsRepository {
    fun getJobAlerts(success: (List<JobAlert>) -> Unit, failure: (Throwable) -> Unit): Disposable
    fun updateJobAlerts(jobAlerts: List<JobAlert>, success: () -> Unit, failure: (Throwable) -> Unit): Disposable
}
