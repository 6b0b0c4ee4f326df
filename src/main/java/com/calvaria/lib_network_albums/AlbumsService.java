/*
 * Declares the Retrofit endpoints for a single album and for an owner's albums, both returning the
 * raw JSON object as a Flowable, plus static helpers that supply the default API version.
 */
package com.calvaria.lib_network_albums;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlbumsService {
    @GET("/api/{api_version}/albums/{id}")
    Flowable<JsonObject> getAlbum(@Path("api_version") String apiVersion, @Path("id") long id);

    /**
     * The owner id goes in the query string as ownerId, not in the path.
     */
    @GET("/api/{api_version}/albums")
    Flowable<JsonObject> getAlbums(@Path("api_version") String apiVersion, @Query("ownerId") long ownerId);

    // Fills in the default API version when bit 0 of the mask is set.
    final class AlbumsServiceDefaults {
        public static Flowable<JsonObject> getAlbum$default(AlbumsService albumsService, String version, long id, int defaultMask, Object handler) {
            // A non-null handler always throws UnsupportedOperationException, so every caller must
            // pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAlbum");
            }
            // Example: mask 1 replaces whatever version was passed with "1.15", while mask 0 sends
            // the caller's version unchanged.
            if ((defaultMask & 1) != 0) {
                version = "1.15";
            }
            return albumsService.getAlbum(version, id);
        }

        public static Flowable<JsonObject> getAlbums$default(AlbumsService albumsService, String version, long ownerId, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAlbums");
            }
            if ((defaultMask & 1) != 0) {
                version = "1.15";
            }
            return albumsService.getAlbums(version, ownerId);
        }
    }

}
