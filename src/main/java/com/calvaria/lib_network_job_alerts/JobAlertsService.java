/*
 * Retrofit interface for the saved-searches endpoints that back job alerts, with an API version
 * segment in every path. DefaultImpls holds static helpers that supply default values: a set bit
 * in mask replaces the matching argument, and a non-null handler makes the helper throw. The
 * repository calls these helpers rather than the interface methods, passing null for each argument
 * it leaves to the default.
 */
package com.calvaria.lib_network_job_alerts;

import com.calvaria.lib_network_job_alerts.body.EditJobAlertBody;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JobAlertsService {

    public static final class DefaultImpls {
        /**
         * Bit 1 replaces apiVersion with 1.15 and bit 2 replaces type with job, so mask 3 sets
         * both and requests /api/1.15/saved-searches?type=job. Arguments whose bit is clear are
         * passed through unchanged, even when they are null.
         */
        public static Flowable<JsonArray> getJobAlerts$default(JobAlertsService jobAlertsService, String apiVersion, String type, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobAlerts");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                if ((mask & 2) != 0) {
                    type = "job";
                }
                return jobAlertsService.getJobAlerts(apiVersion, type);
            }
        }

        /**
         * Only bit 1 exists here and the id is never defaulted, so mask 1 with a null apiVersion
         * becomes /api/1.15/saved-searches/{jobAlertId}.
         */
        public static Flowable<JsonObject> getJobAlert$default(JobAlertsService jobAlertsService, String apiVersion, long jobAlertId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobAlert");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return jobAlertsService.getJobAlert(apiVersion, jobAlertId);
            }
        }

        /**
         * Same apiVersion rule; the body is sent unchanged.
         */
        public static Flowable<JsonObject> editJobAlert$default(JobAlertsService jobAlertsService, String apiVersion, long id, EditJobAlertBody editJobAlertBody, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editJobAlert");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return jobAlertsService.editJobAlert(apiVersion, id, editJobAlertBody);
            }
        }

        public static Flowable<JsonObject> deleteJobAlert$default(JobAlertsService jobAlertsService, String apiVersion, long id, int mask, Object handler) {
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
     * Each returned Flowable emits the decoded JSON body, which the repository ignores for
     * deletes.
     */
    @DELETE("/api/{api_version}/saved-searches/{id}")
    Flowable<JsonObject> deleteJobAlert(@Path("api_version") String apiVersion, @Path("id") long id);

    @PUT("/api/{api_version}/saved-searches/{id}")
    Flowable<JsonObject> editJobAlert(@Path("api_version") String apiVersion, @Path("id") long id, @Body EditJobAlertBody editJobAlertBody);

    @GET("/api/{api_version}/saved-searches/{job_alert_id}")
    Flowable<JsonObject> getJobAlert(@Path("api_version") String apiVersion, @Path("job_alert_id") long jobAlertId);

    /**
     * The list endpoint returns a top-level JSON array, while the other three endpoints return an
     * object.
     */
    @GET("/api/{api_version}/saved-searches")
    Flowable<JsonArray> getJobAlerts(@Path("api_version") String apiVersion, @Query("type") String type);
}
