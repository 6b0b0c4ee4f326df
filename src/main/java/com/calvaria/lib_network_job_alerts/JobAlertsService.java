package com.calvaria.lib_network_job_alerts;

import com.calvaria.lib_network_job_alerts.body.EditJobAlertBody;

import e.e.b.i_2;
import e.e.b.o_2;

import g.b.e_2;

import n.b0.a;
import n.b0.b_2;
import n.b0.f_2;
import n.b0.p_2;
import n.b0.s;
import n.b0.t;

public interface JobAlertsService {

    /**
     * Helpers that fill in default arguments; each bit of mask marks a parameter to replace with
     * its default.
     */
    public static final class DefaultImpls {
        public static e_2 getJobAlerts$default(JobAlertsService jobAlertsService, String apiVersion, String type, int mask, Object handler) {
            // A non-null handler means a super call with defaults, which is rejected.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobAlerts");
            } else {
                // Bit 1 selects the default API version "1.15".
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                // Bit 2 selects the default type "job", which limits the listing to job saved
                // searches.
                if ((mask & 2) != 0) {
                    type = "job";
                }
                return jobAlertsService.getJobAlerts(apiVersion, type);
            }
        }

        public static e_2 getJobAlert$default(JobAlertsService jobAlertsService, String apiVersion, long jobAlertId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobAlert");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return jobAlertsService.getJobAlert(apiVersion, jobAlertId);
            }
        }

        public static e_2 editJobAlert$default(JobAlertsService jobAlertsService, String apiVersion, long id, EditJobAlertBody editJobAlertBody, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editJobAlert");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return jobAlertsService.editJobAlert(apiVersion, id, editJobAlertBody);
            }
        }

        public static e_2 deleteJobAlert$default(JobAlertsService jobAlertsService, String apiVersion, long id, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteJobAlert");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return jobAlertsService.deleteJobAlert(apiVersion, id);
            }
        }
    }

    /**
     * Job alerts live under the saved-searches resource; delete, edit and get address one by id.
     */
    @b_2("/api/{api_version}/saved-searches/{id}")
    e_2<o_2> deleteJobAlert(@s("api_version") String apiVersion, @s("id") long id);

    @p_2("/api/{api_version}/saved-searches/{id}")
    e_2<o_2> editJobAlert(@s("api_version") String apiVersion, @s("id") long id, @a EditJobAlertBody editJobAlertBody);

    @f_2("/api/{api_version}/saved-searches/{job_alert_id}")
    e_2<o_2> getJobAlert(@s("api_version") String apiVersion, @s("job_alert_id") long jobAlertId);

    /**
     * Returns a bare JSON array rather than an object with a "result" field, unlike the
     * single-alert calls.
     */
    @f_2("/api/{api_version}/saved-searches")
    e_2<i_2> getJobAlerts(@s("api_version") String apiVersion, @t("type") String type);
}
