/*
 * Describes the two notification endpoints for Retrofit, each returning the response body as a raw
 * JsonObject stream, plus static helpers that fill in a default API version before calling the
 * interface.
 */
package com.calvaria.lib_network_notifications;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.http.Path;

public interface NotificationsService {
    /**
     * page is a path segment, so version "1.15", page "2" and markAsRead 0 produce GET
     * /api/1.15/notifications/2?markAsRead=0.
     */
    @GET("/api/{api_version}/notifications/{page}")
    Flowable<JsonObject> getNotifications(
        @Path("api_version") String apiVersion,
        @Path("page") String page,
        @Query("markAsRead") int markAsRead
    );

    @GET("/api/{api_version}/notifications/unread-count")
    Flowable<JsonObject> getUnreadCount(@Path("api_version") String apiVersion);

    public static final class NotificationsServiceDefaults {
        // Bit 0 of the mask selects the default API version.
        public static Flowable<JsonObject> getNotifications$default(NotificationsService service, String apiVersion, String page, int markAsRead, int mask, Object handler) {
            // A non-null handler is refused with UnsupportedOperationException; the repository
            // passes null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNotifications");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }

                return service.getNotifications(apiVersion, page, markAsRead);
            }
        }

        /**
         * Same rule as above: mask bit 0 replaces apiVersion with "1.15", and otherwise the given
         * value is sent unchanged.
         */
        public static Flowable<JsonObject> getUnreadCount$default(NotificationsService service, String apiVersion, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUnreadCount");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }

                return service.getUnreadCount(apiVersion);
            }
        }
    }
}
