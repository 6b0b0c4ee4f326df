/*
 * Declares the Retrofit endpoints for reading events and managing attendees of an event, each
 * returning a Single that emits the raw response body as a JsonObject. Every path begins with an
 * api_version segment, which a caller either passes directly or lets EventsServiceDefaults fill
 * with "1.15" by setting a mask bit. StatusBody is the request body shared by the POST and PUT
 * attendee calls.
 */
package com.calvaria.lib_network_events;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;

import java.util.Objects;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventsService {

    /**
     * Looks up one event by numeric id. The overload below fills the same path position with a
     * slug string instead, and the Java type of the first argument picks which one runs.
     */
    @GET("/api/{api_version}/events/{id}")
    Single<JsonObject> getEventsDetails(
            @Path("id") long id,
            @Path("api_version") String apiVersion);

    @GET("/api/{api_version}/events/{slug}")
    Single<JsonObject> getEventsDetails(
            @Path("slug") String id,
            @Path("api_version") String apiVersion);

    /**
     * Lists events with organizationId and type sent as query values, e.g.
     * /events?organizationId=5&type=x after the version segment.
     */
    @GET("/api/{api_version}/events")
    Single<JsonObject> getEventsList(
            @Path("api_version") String apiVersion,
            @Query("organizationId") long organizationId,
            @Query("type") String eventType);

    /**
     * Pages through an event's attendees. The status filter and the limit and page values go out
     * as query parameters, so the server does the paging.
     */
    @GET("/api/{api_version}/events/{id}/attendees")
    Single<JsonObject> getAttendees(
            @Path("api_version") String apiVersion,
            @Path("id") long eventId,
            @Query("status") String status,
            @Query("limit") int limit,
            @Query("page") int page);

    /**
     * POSTs a StatusBody to the event's attendee collection. updateStatus and deleteStatus below
     * address a single entry in that collection by attendee_id.
     */
    @POST("/api/{api_version}/events/{id}/attendees")
    Single<JsonObject> attendEvent(
            @Path("api_version") String apiVersion,
            @Path("id") long eventId,
            @Body StatusBody body);

    @PUT("/api/{api_version}/events/{id}/attendees/{attendee_id}")
    Single<JsonObject> updateStatus(
            @Path("api_version") String apiVersion,
            @Path("id") long eventId,
            @Path("attendee_id") long attendeeId,
            @Body StatusBody body);

    @DELETE("/api/{api_version}/events/{id}/attendees/{attendee_id}")
    Single<JsonObject> deleteStatus(
            @Path("api_version") String apiVersion,
            @Path("id") long eventId,
            @Path("attendee_id") long attendeeId);

    /**
     * Immutable request body holding one status string. SerializedName fixes the JSON key as
     * "status" under Gson, so renaming the field does not change what is sent.
     */
    final class StatusBody {
        @SerializedName("status")
        private final String status;

        public StatusBody(String status) {
            this.status = status;
        }

        /**
         * Equality rests on status alone. Objects.equals means two bodies whose status is null
         * compare equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StatusBody)) {
                return false;
            }
            StatusBody body = (StatusBody) other;
            if (!Objects.equals(status, body.status)) {
                return false;
            }
            return true;
        }

        /**
         * Hashes status alone, so bodies that are equal with a non-null status share a hash code.
         */
        @Override
        public int hashCode() {
            return status.hashCode();
        }

        @Override
        public String toString() {
            return "StatusBody(status=" + status + ")";
        }
    }

    /**
     * Calls that fill in the default API version when the matching bit of the mask is set.
     */
    final class EventsServiceDefaults {
        /**
         * Every helper in this class follows one pattern. A non-null marker throws
         * UnsupportedOperationException. When the mask bit that belongs to the apiVersion
         * parameter is set, the caller's apiVersion is replaced by "1.15". For attendEvent that is
         * bit 1: mask 1 with a null apiVersion sends "1.15", while mask 0 with "2.0" sends "2.0".
         */
        public static Single<JsonObject> attendEvent(EventsService service, String apiVersion, long eventId,
                StatusBody body, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: attendEvent");
            }
            return service.attendEvent((mask & 1) != 0 ? "1.15" : apiVersion, eventId, body);
        }

        public static Single<JsonObject> deleteStatus(EventsService service, String apiVersion, long eventId,
                long attendeeId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteStatus");
            }
            return service.deleteStatus((mask & 1) != 0 ? "1.15" : apiVersion, eventId, attendeeId);
        }

        public static Single<JsonObject> getAttendees(EventsService service, String apiVersion, long eventId,
                String status, int limit, int page, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAttendees");
            }
            return service.getAttendees((mask & 1) != 0 ? "1.15" : apiVersion, eventId, status, limit, page);
        }

        /**
         * Here apiVersion is the second parameter, so its bit is 2 rather than 1. Mask 2 sends
         * "1.15", while mask 1 leaves apiVersion unchanged because 1 & 2 is 0.
         */
        public static Single<JsonObject> getEventsDetails(EventsService service, long id, String apiVersion,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEventsDetails");
            }
            return service.getEventsDetails(id, (mask & 2) != 0 ? "1.15" : apiVersion);
        }

        /**
         * Same bit-2 rule as the numeric overload; only the type of the event key differs.
         */
        public static Single<JsonObject> getEventsDetails(EventsService service, String slug, String apiVersion,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEventsDetails");
            }
            return service.getEventsDetails(slug, (mask & 2) != 0 ? "1.15" : apiVersion);
        }

        /**
         * Bit 1 again, since apiVersion comes first; organizationId and eventType pass through
         * untouched.
         */
        public static Single<JsonObject> getEventsList(EventsService service, String apiVersion, long organizationId,
                String eventType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEventsList");
            }
            return service.getEventsList((mask & 1) != 0 ? "1.15" : apiVersion, organizationId, eventType);
        }

        public static Single<JsonObject> updateStatus(EventsService service, String apiVersion, long eventId,
                long attendeeId, StatusBody body, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateStatus");
            }
            return service.updateStatus((mask & 1) != 0 ? "1.15" : apiVersion, eventId, attendeeId, body);
        }
    }
}
