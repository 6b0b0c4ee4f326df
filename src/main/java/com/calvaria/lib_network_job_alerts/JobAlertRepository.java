/*
 * Callback-based contract for job alert network operations. Each method starts the request and
 * returns a Disposable the caller can dispose to drop the pending result; the outcome is reported
 * either as success or as an ApiError.
 */
package com.calvaria.lib_network_job_alerts;

import com.calvaria.model.error.ApiError;
import com.calvaria.model.jobalert.JobAlert;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public interface JobAlertRepository {
    /**
     * Success takes no value, since a deletion reports no alert back.
     */
    Disposable deleteJobAlert(JobAlert jobAlert, Function0<Unit> success, Function1<? super ApiError, Unit> failure);

    Disposable editJobAlert(JobAlert jobAlert, String label, boolean pushEnabled, boolean emailEnabled, Function1<? super JobAlert, Unit> success, Function1<? super ApiError, Unit> failure);

    Disposable getJobAlert(long jobAlertId, Function1<? super JobAlert, Unit> success, Function1<? super ApiError, Unit> failure);

    Disposable getJobAlerts(Function1<? super List<JobAlert>, Unit> success, Function1<? super ApiError, Unit> failure);
}
