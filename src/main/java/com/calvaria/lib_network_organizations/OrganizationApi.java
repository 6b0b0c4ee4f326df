/*
 * Retrofit interface for organization endpoints. It can fetch an organization by slug or numeric
 * id, list followers by page, and follow or unfollow with POST and DELETE on the same followers
 * path. Each call returns an RxJava Observable of the raw JsonObject, which callers parse.
 * OrganizationApiDefaults supplies the default arguments. In mask, bit 2 swaps in the api version
 * "1.15" and bit 4 swaps in page 1. A non-null last argument throws before any request is made.
 */
package com.calvaria.lib_network_organizations;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrganizationApi {
    /**
     * Both getOrganization overloads use the same URL shape. Retrofit fills the last segment from
     * a String slug here and from a long id below.
     */
    @GET("/api/{api_version}/organizations/{slug}")
    Observable<JsonObject> getOrganization(@Path("slug") String slug, @Path("api_version") String api_version);
    /**
     * Unlike the other paths, this one has no leading slash. Retrofit therefore resolves it
     * against the base URL's path rather than the host root.
     */
    @GET("api/{api_version}/organizations/{id}/followers")
    Observable<JsonObject> getFollowers(@Path("id") long id, @Path("api_version") String api_version, @Query("page") int page);

    @GET("/api/{api_version}/organizations/{id}")
    Observable<JsonObject> getOrganization(@Path("id") long id, @Path("api_version") String api_version);

    @DELETE("/api/{api_version}/organizations/{id}/followers")
    Observable<JsonObject> unfollowOrganization(@Path("id") long id, @Path("api_version") String api_version);

    @POST("/api/{api_version}/organizations/{id}/followers")
    Observable<JsonObject> followOrganization(@Path("id") long id, @Path("api_version") String api_version);

    public static final class OrganizationApiDefaults {
        /**
         * With mask 2 the caller's apiVersion is replaced by "1.15". With mask 0 it is sent as
         * given.
         */
        public static Observable<JsonObject> followOrganization(OrganizationApi orgApi, long id, String apiVersion, int mask, Object ms) {
            // Any non-null value here aborts with UnsupportedOperationException before the request
            // is built.
            if (ms != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: followOrganization");
            }
            if ((mask & 2) != 0) {
                apiVersion = "1.15";
            }
            return orgApi.followOrganization(id, apiVersion);
        }

        /**
         * The bits combine. Mask 6 sends "1.15" with page 1, while mask 2 keeps the caller's page
         * and only defaults the version.
         */
        public static Observable<JsonObject> getFollowers(OrganizationApi orgApi, long id, String apiVersion, int page, int mask, Object ms) {
            if (ms != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFollowers");
            }
            if ((mask & 2) != 0) {
                apiVersion = "1.15";
            }
            if ((mask & 4) != 0) {
                page = 1;
            }
            return orgApi.getFollowers(id, apiVersion, page);
        }

        public static Observable<JsonObject> getOrganization(OrganizationApi orgApi, long id, String apiVersion, int mask, Object ms) {
            if (ms != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrganization");
            }
            if ((mask & 2) != 0) {
                apiVersion = "1.15";
            }
            return orgApi.getOrganization(id, apiVersion);
        }

        /**
         * The slug variant of getOrganization takes the same mask and version handling as the id
         * variant above.
         */
        public static Observable<JsonObject> getOrganization(OrganizationApi orgApi, String slug, String apiVersion, int mask, Object ms) {
            if (ms != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrganization");
            }
            if ((mask & 2) != 0) {
                apiVersion = "1.15";
            }
            return orgApi.getOrganization(slug, apiVersion);
        }

        /**
         * Sends the DELETE with the version chosen by mask. Bit 2 gives "1.15".
         */
        public static Observable<JsonObject> unfollowOrganization(OrganizationApi orgApi, long id, String apiVersion, int mask, Object ms) {
            if (ms != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unfollowOrganization");
            }
            if ((mask & 2) != 0) {
                apiVersion = "1.15";
            }
            return orgApi.unfollowOrganization(id, apiVersion);
        }
    }
}
