/*
 * Declares the member endpoints as a Retrofit interface: every method maps to one HTTP call under
 * /api/{api_version} and returns a Flowable that emits the response body as a raw Gson JsonObject.
 * Each caller supplies the api_version path segment, and a caller can instead get the fixed value
 * "1.15" by setting a mask bit on a DefaultImpls helper. IndexationSettings is the only request
 * body defined here, and member searches send a MemberSearchBody. NetworkMembersModule builds a
 * proxy for this interface through CalvariaApiClient.createService.
 */
package com.calvaria.networkmembers;

import com.google.gson.annotations.SerializedName;
import com.calvaria.networkmembers.search.MemberSearchBody;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MembersApi {
    /**
     * Request body for setIndexationSettings, which Gson writes as {"indexation": true} or
     * {"indexation": false}; instances are immutable and compare by that one flag.
     */
    public final class IndexationSettings {
        @SerializedName("indexation")
        private final boolean indexation;

        public IndexationSettings(boolean indexation) {
            this.indexation = indexation;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof IndexationSettings)) return false;
            IndexationSettings indexationSettings = (IndexationSettings) other;
            return indexation == indexationSettings.indexation;
        }

        @Override
        public int hashCode() {
            // Yields 1 for true and 0 for false, so two instances with equal flags share a hash
            // code, as equals requires.
            boolean i = indexation;
            if (i) i = true;
            return (i ? 1 : 0);
        }

        @Override
        public String toString() {
            return "IndexationSettings(indexation=" + indexation + ')';
        }
    }

    /**
     * Retrofit fills {api_version} from the first argument and appends page as a query parameter;
     * for example, page 2 gives ?page=2.
     */
    @GET("/api/{api_version}/members/viewers")
    Flowable<JsonObject> getViewers(@Path("api_version") String api_version, @Query("page") int page);

    @POST("/api/{api_version}/members/{id}/connections")
    Flowable<JsonObject> connect(@Path("id") long id, @Path("api_version") String api_version);

    @DELETE("/api/{api_version}/members/{id}/connections")
    Flowable<JsonObject> disconnect(@Path("id") long id, @Path("api_version") String api_version);

    @POST("/api/{api_version}/indexation-settings")
    Flowable<JsonObject> setIndexationSettings(@Path("api_version") String api_version, @Body IndexationSettings indexationSettings);

    @POST("/api/{api_version}/members/search")
    Flowable<JsonObject> getMembers(@Path("api_version") String api_version, @Body MemberSearchBody memberSearchBody);

    /**
     * The slug goes into the path as a string, so Retrofit URL-encodes it, unlike the numeric id
     * used by the other member calls.
     */
    @GET("/api/{api_version}/members/{slug}")
    Flowable<JsonObject> getProfile(@Path("slug") String slug, @Path("api_version") String api_version);

    /**
     * Unlike connect, this method takes api_version first and id second, which is why its
     * DefaultImpls helper tests mask bit 1 rather than bit 2.
     */
    @POST("/api/{api_version}/members/{id}/autoconnect")
    Flowable<JsonObject> forceConnectionRequest(@Path("api_version") String api_version, @Path("id") long id);

    @GET("/api/{api_version}/members/{id}/connections")
    Flowable<JsonObject> getConnections(@Path("id") long id, @Path("api_version") String api_version, @Query("page") int page);

    // Helpers that substitute the default API version when its bit is set in the mask.
    public static final class DefaultImpls {
        /**
         * Mask bits follow parameter position after the receiver: bit 1 is id and bit 2 is
         * apiVersion. With mask 2 this calls connect(id, "1.15"), and with mask 0 it uses the
         * given apiVersion. A non-null marker throws UnsupportedOperationException before any
         * request is made.
         */
        public static Flowable connect$default(MembersApi membersApi, long id, String apiVersion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: connect");
            } else {
                if ((mask & 2) != 0) {
                    apiVersion = "1.15";
                }
                return membersApi.connect(id, apiVersion);
            }
        }

        public static Flowable disconnect$default(MembersApi membersApi, long id, String apiVersion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: disconnect");
            } else {
                if ((mask & 2) != 0) {
                    apiVersion = "1.15";
                }
                return membersApi.disconnect(id, apiVersion);
            }
        }

        /**
         * apiVersion is the first parameter here, so bit 1 selects the default; for example, mask
         * 3 still replaces only apiVersion because bit 2 is never tested.
         */
        public static Flowable forceConnectionRequest$default(MembersApi membersApi, String apiVersion, long id, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: forceConnectionRequest");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return membersApi.forceConnectionRequest(apiVersion, id);
            }
        }

        public static Flowable getMembers$default(MembersApi membersApi, String apiVersion, MemberSearchBody memberSearchBody, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMembers");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return membersApi.getMembers(apiVersion, memberSearchBody);
            }
        }

        public static Flowable getProfile$default(MembersApi membersApi, String slug, String apiVersion, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProfile");
            } else {
                if ((mask & 2) != 0) {
                    apiVersion = "1.15";
                }
                return membersApi.getProfile(slug, apiVersion);
            }
        }

        public static Flowable setIndexationSettings$default(MembersApi membersApi, String apiVersion, IndexationSettings indexationSettings, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setIndexationSettings");
            } else {
                if ((mask & 1) != 0) {
                    apiVersion = "1.15";
                }
                return membersApi.setIndexationSettings(apiVersion, indexationSettings);
            }
        }
    }
}
