package com.calvaria.lib_network_job_alerts;

import com.calvaria.model.error.ApiError;
import com.calvaria.model.jobalert.JobAlert;

import g.b.r.b_2;

import i.g0.c.a;
import i.g0.c.l_2;
import i.z;

import java.util.List;

/**
 * Each call starts a request and returns its subscription; exactly one of success or failure is
 * invoked per call.
 */
public interface JobAlertRepository {
    b_2 deleteJobAlert(JobAlert jobAlert, a<z> success, l_2<? super ApiError, z> failure);

    b_2 editJobAlert(JobAlert jobAlert, String label, boolean pushEnabled, boolean emailEnabled, l_2<? super JobAlert, z> success, l_2<? super ApiError, z> failure);

    b_2 getJobAlert(long jobAlertId, l_2<? super JobAlert, z> success, l_2<? super ApiError, z> failure);

    b_2 getJobAlerts(l_2<? super List<JobAlert>, z> success, l_2<? super ApiError, z> failure);
}
