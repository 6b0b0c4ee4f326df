/*
 * Declares the Retrofit endpoints for inbox conversations: create from a body, list with a limit
 * and an optional scrollId, and delete by id. Each returns the raw JSON as a JsonObject.
 * ConversationServiceDefaults wraps every call so a caller can pass a mask instead of an API
 * version, and ConversationRepositoryImpl reaches the service only through that class.
 */
package com.calvaria.lib_network_inbox;

import com.calvaria.lib_network_inbox.response.CreateConversationBody;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationService {

    @POST("/api/{api_version}/conversations")
    Single<JsonObject> createConversation(
            @Path("api_version") String apiVersion,
            @Body CreateConversationBody body);

    @GET("/api/{api_version}/conversations")
    Single<JsonObject> getConversationList(
            @Path("api_version") String apiVersion,
            @Query("limit") int limit);

    /**
     * Uses the same path as the overload above; the extra scrollId argument makes Retrofit add it
     * as a second query value after limit.
     */
    @GET("/api/{api_version}/conversations")
    Single<JsonObject> getConversationList(
            @Path("api_version") String apiVersion,
            @Query("limit") int limit,
            @Query("scrollId") String scrollId);

    @DELETE("/api/{api_version}/conversations/{id}")
    Single<JsonObject> deleteConversation(
            @Path("api_version") String apiVersion,
            @Path("id") long id);

    /**
     * Calls that fill in the default API version when the matching bit of the mask is set.
     */
    final class ConversationServiceDefaults {
        /**
         * Each helper first checks that marker is null and throws UnsupportedOperationException
         * otherwise. It then sends "1.15" as api_version when bit 1 of mask is set.
         * ConversationRepositoryImpl passes mask 1 with a null version, so the null never reaches
         * the Path parameter; Retrofit rejects a null path value.
         */
        public static Single<JsonObject> createConversation(ConversationService service, String apiVersion,
                CreateConversationBody body, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createConversation");
            }
            return service.createConversation((mask & 1) != 0 ? "1.15" : apiVersion, body);
        }

        public static Single<JsonObject> deleteConversation(ConversationService service, String apiVersion,
                long id, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteConversation");
            }
            return service.deleteConversation((mask & 1) != 0 ? "1.15" : apiVersion, id);
        }

        public static Single<JsonObject> getConversationList(ConversationService service, String apiVersion,
                int limit, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConversationList");
            }
            return service.getConversationList((mask & 1) != 0 ? "1.15" : apiVersion, limit);
        }

        /**
         * Mirrors the helper above but forwards scrollId to the matching service overload.
         */
        public static Single<JsonObject> getConversationList(ConversationService service, String apiVersion,
                int limit, String scrollId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConversationList");
            }
            return service.getConversationList((mask & 1) != 0 ? "1.15" : apiVersion, limit, scrollId);
        }
    }

}
