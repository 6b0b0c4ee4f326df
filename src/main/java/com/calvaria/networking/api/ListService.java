/*
 * Declares Retrofit GET endpoints that return the server's reference lists as raw Gson JsonObject
 * Flowables: departments, job types, sectors, geographical regions, nationalities, schools,
 * languages, profile duration ranges and one school's degrees. Every path except the school list
 * carries the API version as a path segment. The nested static helpers take the service instance
 * and forward to these methods. They choose between a supplied version and the default "1.15" and
 * reject a non-null superCall, so callers that want the default never have to repeat the version
 * string.
 */
package com.calvaria.networking.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ListService {

    /**
     * Each versioned call expands its template with the given string, e.g. "1.15" requests
     * /api/1.15/departments.
     */
    @GET("/api/{api_version}/departments")
    Flowable<JsonObject> getDepartments(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/job-types")
    Flowable<JsonObject> getJobTypes(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/sectors")
    Flowable<JsonObject> getSectors(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/geographical-regions")
    Flowable<JsonObject> getGeographicalRegions(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/nationalities")
    Flowable<JsonObject> getNationalities(@Path("api_version") String apiVersion);

    /**
     * This path has no version segment and is fixed to the "/en/" prefix, so DefaultImpls has no
     * helper for it and callers pass nothing.
     */
    @GET("/en/directory/schools/list")
    Flowable<JsonObject> getSchools();

    @GET("/api/{api_version}/languages")
    Flowable<JsonObject> getLanguages(@Path("api_version") String apiVersion);

    @GET("/api/{api_version}/durations-ranges/profile")
    Flowable<JsonObject> getDurationRanges(@Path("api_version") String apiVersion);

    /**
     * school_id is written into the path as a decimal number, e.g. version "1.15" and id 42
     * request /api/1.15/schools/42/degrees.
     */
    @GET("/api/{api_version}/schools/{school_id}/degrees")
    Flowable<JsonObject> getSchoolDegrees(@Path("api_version") String apiVersion, @Path("school_id") long schoolId);

    // Default-argument helpers: bit 0 of mask selects the default API version.
    final class DefaultImpls {
        /**
         * The helper is static and takes the interface instance explicitly; with mask 1 the
         * apiVersion argument is ignored and may be null, and with mask 0 it is passed through
         * unchanged.
         */
        public static Flowable<JsonObject> getDepartments$default(ListService service, String apiVersion, int mask, Object superCall) {
            // The superCall check runs before the service is touched, so a non-null value fails
            // with no request built; every helper requires null in that last slot.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDepartments");
            }
            // Only bit 0 is tested: mask 3 still picks "1.15", while mask 2 keeps the caller's
            // apiVersion.
            return service.getDepartments((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static Flowable<JsonObject> getDurationRanges$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDurationRanges");
            }
            // Same selection as the departments helper, applied to the profile duration-ranges
            // endpoint.
            return service.getDurationRanges((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static Flowable<JsonObject> getGeographicalRegions$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGeographicalRegions");
            }
            return service.getGeographicalRegions((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static Flowable<JsonObject> getJobTypes$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobTypes");
            }
            return service.getJobTypes((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static Flowable<JsonObject> getLanguages$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLanguages");
            }
            return service.getLanguages((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        public static Flowable<JsonObject> getNationalities$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNationalities");
            }
            return service.getNationalities((mask & 1) != 0 ? "1.15" : apiVersion);
        }

        /**
         * The mask covers only apiVersion here; schoolId has no default and is always forwarded
         * exactly as given.
         */
        public static Flowable<JsonObject> getSchoolDegrees$default(ListService service, String apiVersion, long schoolId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSchoolDegrees");
            }
            return service.getSchoolDegrees((mask & 1) != 0 ? "1.15" : apiVersion, schoolId);
        }

        public static Flowable<JsonObject> getSectors$default(ListService service, String apiVersion, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSectors");
            }
            // Sectors follow the same rule, so mask 1 requests /api/1.15/sectors regardless of the
            // apiVersion passed.
            return service.getSectors((mask & 1) != 0 ? "1.15" : apiVersion);
        }
    }

}
