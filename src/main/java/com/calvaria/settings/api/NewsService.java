/*
 * Declares the news-feed endpoints as a Retrofit interface, each returning a Single of the raw
 * JSON reply. It covers likes, comments, shares, edits, deletions and multipart posts of news,
 * including news attached to an event. Parameter order varies between methods: the API version
 * comes first in some and last in others, so NewsDefaults checks a different mask bit for it in
 * each case. Each NewsDefaults helper forwards to one interface method after replacing the masked
 * arguments. The version defaults to "1.15", and a comment page limit defaults to 3.
 */
package com.calvaria.settings.api;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsService {

  /**
   * Here the version is the second parameter, so likeNews$default checks bit 2 for it, not bit 1.
   */
  @POST("/api/{api_version}/news/{id}/likes")
  Single<JsonObject> likeNews(@Path("id") long id, @Path("api_version") String version);

  @DELETE("api/{api_version}/news/{id}")
  Single<JsonObject> deleteNews(@Path("id") long id, @Path("api_version") String version);

  @GET("/api/{api_version}/news/{id}")
  Single<JsonObject> getNews(@Path("id") long id, @Path("api_version") String version);

  /**
   * Returns a page of comments; the overload further down adds an until query and moves limit to
   * the last position.
   */
  @GET("/api/{api_version}/news/{id}/comments")
  Single<JsonObject> getComments(
      @Path("api_version") String apiVersion,
      @Path("id") long id,
      @Query("limit") int limit
  );

  @GET("/api/{api_version}/news/{id}/likes")
  Single<JsonObject> getLikes(@Path("id") long id, @Path("api_version") String version);

  @Multipart
  @POST("/api/{api_version}/news")
  Single<JsonObject> createNews(@Path("api_version") String apiVersion, @Part MultipartBody.Part... parts);

  /**
   * There are three getNews overloads: one by id with the version last, a list page continued by
   * scrollId, and a first list page that takes only limit.
   */
  @GET("/api/{api_version}/news")
  Single<JsonObject> getNews(
      @Path("api_version") String apiVersion,
      @Query("limit") int limit,
      @Query("scrollId") String scrollId
  );

  @POST("/api/{api_version}/news/{id}/comments")
  Single<JsonObject> postComment(
      @Path("api_version") String apiVersion,
      @Path("id") long id,
      @Body HashMap<String, Object> fields
  );

  /**
   * Posts news to the event with the given id, sent as multipart form parts.
   */
  @Multipart
  @POST("/api/{api_version}/events/{id}/news")
  Single<JsonObject> postEventNews(
      @Path("api_version") String apiVersion,
      @Path("id") long id,
      @Part MultipartBody.Part... parts
  );

  /**
   * Both ids and the version are path segments; because the version is third, its default is
   * selected by bit 4.
   */
  @DELETE("/api/{api_version}/news/{newsId}/comments/{commentId}")
  Single<JsonObject> deleteComment(
      @Path("newsId") long newsId,
      @Path("commentId") long commentId,
      @Path("api_version") String version
  );

  @PUT("api/{api_version}/news/{id}")
  Single<JsonObject> editNews(
      @Path("api_version") String apiVersion,
      @Path("id") long id,
      @Body HashMap<String, Object> fields
  );

  @POST("api/{api_version}/news/{id}/shares")
  Single<JsonObject> shareNews(
      @Path("api_version") String apiVersion,
      @Path("id") long id,
      @Body HashMap<String, Object> fields
  );

  @GET("/api/{api_version}/news")
  Single<JsonObject> getNews(
      @Path("api_version") String apiVersion,
      @Query("limit") int limit
  );

  @GET("/api/{api_version}/news/{id}/comments")
  Single<JsonObject> getComments(
      @Path("api_version") String apiVersion,
      @Path("id") long id,
      @Query("until") String until,
      @Query("limit") int limit
  );

  // Each set bit of mask replaces the matching argument with its default value
  final class NewsDefaults {
    /**
     * Mask bits follow parameter order after the service: 1 for newsId, 2 for commentId, 4 for
     * version. Only version has a default, so deleteComment$default(s, 7, 9, null, 4, null) calls
     * deleteComment(7, 9, "1.15").
     */
    public static Single deleteComment$default(NewsService service, long newsId, long commentId, String version, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteComment");
      } else {
        if ((mask & 4) != 0) {
          version = "1.15";
        }

        return service.deleteComment(newsId, commentId, version);
      }
    }

    /**
     * The version is the second parameter here, so bit 2 selects "1.15".
     */
    public static Single deleteNews$default(NewsService service, long id, String version, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteNews");
      } else {
        if ((mask & 2) != 0) {
          version = "1.15";
        }

        return service.deleteNews(id, version);
      }
    }

    public static Single editNews$default(NewsService service, String apiVersion, long id, HashMap fields, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: editNews");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.editNews(apiVersion, id, fields);
      }
    }

    /**
     * Two arguments have defaults here: bit 1 sets the version to "1.15", and bit 4, for the third
     * parameter, sets limit to 3. For example, mask 5 with limit 20 calls getComments("1.15", id,
     * 3) and ignores the 20.
     */
    public static Single getComments$default(NewsService service, String apiVersion, long id, int limit, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getComments");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        if ((mask & 4) != 0) {
          limit = 3;
        }

        return service.getComments(apiVersion, id, limit);
      }
    }

    /**
     * In this overload limit is the fourth parameter, so its default bit is 8 instead of 4; until
     * is always forwarded as given.
     */
    public static Single getComments$default(NewsService service, String apiVersion, long id, 
        String until, int limit, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getComments");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        if ((mask & 8) != 0) {
          limit = 3;
        }

        return service.getComments(apiVersion, id, until, limit);
      }
    }

    /**
     * Follows the same scheme as likeNews: the version is second and selected by bit 2.
     */
    public static Single getLikes$default(NewsService service, long id, String version, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLikes");
      } else {
        if ((mask & 2) != 0) {
          version = "1.15";
        }

        return service.getLikes(id, version);
      }
    }

    /**
     * This is the id-based getNews, where bit 2 replaces the trailing version.
     */
    public static Single getNews$default(NewsService service, long id, String version, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
      } else {
        if ((mask & 2) != 0) {
          version = "1.15";
        }

        return service.getNews(id, version);
      }
    }

    /**
     * Fetches a list page without a scroll marker; only the version has a default, and limit is
     * always the caller's value.
     */
    public static Single getNews$default(NewsService service, String apiVersion, int limit, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.getNews(apiVersion, limit);
      }
    }

    /**
     * Continues the list; scrollId is forwarded unchanged, including null.
     */
    public static Single getNews$default(NewsService service, String apiVersion, int limit, String scrollId, int mask,
        Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.getNews(apiVersion, limit, scrollId);
      }
    }

    public static Single likeNews$default(NewsService service, long id, String version, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likeNews");
      } else {
        if ((mask & 2) != 0) {
          version = "1.15";
        }

        return service.likeNews(id, version);
      }
    }

    /**
     * Bit 1 sets the version; id and the field map are passed through unchanged.
     */
    public static Single postComment$default(NewsService service, String apiVersion, long id, HashMap fields,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postComment");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.postComment(apiVersion, id, fields);
      }
    }

    public static Single shareNews$default(NewsService service, String apiVersion, long id, HashMap fields,
        int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: shareNews");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.shareNews(apiVersion, id, fields);
      }
    }
  }
}
