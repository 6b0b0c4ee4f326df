/*
 * Declares the conversation endpoints as a Retrofit interface. Each method maps to one HTTP call
 * under /api/{api_version}/conversations and returns an RxJava Single of the raw JSON reply.
 * ConversationsDefaults lets callers leave out the version: when bit 1 of mask is set, a helper
 * puts "1.15" in place of the passed version and forwards the other arguments unchanged. The
 * multipart methods take their form parts as varargs. The two getMessages overloads differ only by
 * a scrollId query, which is used to fetch further pages.
 */
package com.calvaria.settings.api;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationsService {

  @Multipart
  @POST("/api/{api_version}/conversations/enhanced")
  Single<JsonObject> createEnhancedConversation(@Path("api_version") String apiVersion, @Part MultipartBody.Part... parts);

  @GET("/api/{api_version}/conversations/{id}")
  Single<JsonObject> getConversation(@Path("api_version") String apiVesion, @Path("id") long id);

  @GET("/api/{api_version}/conversations/search-profiles")
  Single<JsonObject> searchForProfiles(@Path("api_version") String apiVesion, @Query("term") String term);

  @Multipart
  @POST("/api/{api_version}/conversations/{id}/messages")
  Single<JsonObject> sendMessage(@Path("api_version") String apiVesion, @Path("id") long id, @Part MultipartBody.Part... parts);

  /**
   * Fetches the first page of messages; the overload below adds scrollId to continue from an
   * earlier page.
   */
  @GET("/api/{api_version}/conversations/{id}/messages")
  Single<JsonObject> getMessages(
      @Path("api_version") String apiVesion,
      @Path("id") long id,
      @Query("limit") int limit
  );

  /**
   * Retrofit's configured converter serializes this map as the request body.
   */
  @POST("/api/{api_version}/conversations")
  Single<JsonObject> createConversation(
      @Path("api_version") String apiVesion,
      @Body HashMap<String, Object> participantIds
  );

  @GET("/api/{api_version}/conversations/{id}/messages")
  Single<JsonObject> getMessages(
      @Path("api_version") String apiVesion,
      @Path("id") long id,
      @Query("limit") int limit,
      @Query("scrollId") String scrollId
  );

  // Each set bit of mask replaces the matching argument with its default value
  final class ConversationsDefaults {
    /**
     * A non-null handler always throws, and the shown callers pass null. For example,
     * createConversation$default(service, null, body, 1, null) calls createConversation("1.15",
     * body), while mask 0 sends the given apiVersion even when it is null.
     */
    public static Single createConversation$default(ConversationsService service, String apiVersion, HashMap body, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createConversation");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.createConversation(apiVersion, body);
      }
    }

    public static Single getConversation$default(ConversationsService service, String apiVersion, long id, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConversation");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.getConversation(apiVersion, id);
      }
    }

    /**
     * Only the version has a default; id and limit are always forwarded as given, whatever other
     * mask bits are set.
     */
    public static Single getMessages$default(ConversationsService service, String apiVersion, long id, int limit, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMessages");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.getMessages(apiVersion, id, limit);
      }
    }

    /**
     * The paging overload uses the same mask handling, and scrollId is passed through unchanged,
     * null included.
     */
    public static Single getMessages$default(ConversationsService service, String apiVersion, long id, int limit, String scrollId, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMessages");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.getMessages(apiVersion, id, limit, scrollId);
      }
    }

    public static Single searchForProfiles$default(ConversationsService service, String apiVersion, String term, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchForProfiles");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.searchForProfiles(apiVersion, term);
      }
    }
  }
}
