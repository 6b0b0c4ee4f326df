package com.calvaria.lib_network_news;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsService {

    /**
     * @param id The id of the news
     * @param apiVersion Api version for the routing
     */
    @POST("/api/{api_version}/news/{id}/likes")
    Flowable<JsonObject> likeNews(@Path("id") long id, @Path("api_version") String apiVersion);

    /**
     * @param id The id of the news
     * @param apiVersion Api version for the routing
     */
    @DELETE("api/{api_version}/news/{id}")
    Flowable<JsonObject> deleteNews(@Path("id") long id, @Path("api_version") String apiVersion);

    /**
     * @param apiVersion Api version for the routing
     * @param type Type indicating the organisation type (schools or companies)
     * @param id The organisation id
     * @param limit Limit the number of news items
     */
    @GET("/api/{api_version}/{type}/{id}/updates")
    Flowable<JsonObject> getOrganizationNews(@Path("api_version") String apiVersion, @Path("type") String type, @Path("id") long id, @Query("limit") int limit);

    /**
     * @param apiVersion Api version for the routing
     * @param id The id of the event
     * @param limit Limit the number of news items
     * @param scrollId Id of the element used for scrolling
     */
    @GET("/api/{api_version}/events/{id}/news")
    Flowable<JsonObject> getEventNews(@Path("api_version") String apiVersion, @Path("id") long id, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * @param apiVersion Api version for the routing
     * @param type Type indicating the organisation type (schools or companies)
     * @param id The organisation id
     * @param limit Limit the number of news items
     * @param scrollId ID used to scroll through the data
     */
    @GET("/api/{api_version}/{type}/{id}/updates")
    Flowable<JsonObject> getMoreOrganizationNews(@Path("api_version") String apiVersion, @Path("type") String type, @Path("id") long id, @Query("limit") int limit, @Query("scrollId") String scrollId);

    // Applies the default arguments selected by the bit mask
    public static final class NewsServiceDefaults {
        public static Flowable<JsonObject> likeNews(NewsService service, long id, String apiVersion, int mask, Object handler) {
            // Bit 2 marks apiVersion, the second argument after the service, as omitted; it is
            // then set to "1.15".
            if((mask & 2) != 0) {
                apiVersion = "1.15";
            }
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: likeNews");
            } else {
                return service.likeNews(id, apiVersion);
            }
        }

        /**
         * Path "api/..." has no leading slash, so Retrofit resolves it against the base URL's path
         * instead of the host root as the other endpoints do.
         */
        public static Flowable<JsonObject> deleteNews(NewsService service, long id, String apiVersion, int mask, Object handler) {
            if((mask & 2) != 0) {
                apiVersion = "1.15";
            }
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteNews");
            } else {
                return service.deleteNews(id, apiVersion);
            }
        }

        /**
         * Bit 1 defaults apiVersion and bit 8 defaults scrollId to null; callers passing mask 1
         * keep their own scrollId.
         */
        public static Flowable<JsonObject> getEventNews(NewsService service, String apiVersion, long id, int limit, String scrollId, int mask, Object handler) {
            if((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            if((mask & 8) != 0) {
                scrollId = null;
            }
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEventNews");
            } else {
                return service.getEventNews(apiVersion, id, limit, scrollId);
            }
        }

        /**
         * Only apiVersion has a default here; scrollId is always taken from the caller.
         */
        public static Flowable<JsonObject> getMoreOrganizationNews(NewsService service, String apiVersion, String type, long id, int limit, String scrollId, int mask, Object handler) {
            if((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMoreOrganizationNews");
            } else {
                return service.getMoreOrganizationNews(apiVersion, type, id, limit, scrollId);
            }
        }

        /**
         * Sends no scrollId, so this always asks for the first page.
         */
        public static Flowable<JsonObject> getOrganizationNews(NewsService service, String apiVersion, String type, long id, int limit, int mask, Object handler) {
            if((mask & 1) != 0) {
                apiVersion = "1.15";
            }
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrganizationNews");
            } else {
                return service.getOrganizationNews(apiVersion, type, id, limit);
            }
        }
    }
}
