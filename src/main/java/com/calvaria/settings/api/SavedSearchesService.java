/*
 * Declares the saved-search endpoints as a Retrofit interface. One GET lists saved searches
 * filtered by a type query, and one PUT sends a batch update built from a map.
 * SavedSearchesDefaults fills in omitted arguments before forwarding each call.
 */
package com.calvaria.settings.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SavedSearchesService {

  @GET("/api/{api_version}/saved-searches")
  Single<JsonArray> getJobAlerts(@Path("api_version") String apiVersion, @Query("type") String type);

  @PUT("/api/{api_version}/saved-searches")
  Single<JsonObject> updateBatch(@Path("api_version") String apiVersion, @Body HashMap<String, Object> body);

  // Each set bit of mask replaces the matching argument with its default value
  final class SavedSearchesDefaults {
    /**
     * Bit 1 sets the version to "1.15" and bit 2 sets type to "job". For example, mask 3 with both
     * arguments null calls getJobAlerts("1.15", "job").
     */
    public static Single getJobAlerts$default(SavedSearchesService service, String apiVersion, String type, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getJobAlerts");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        if ((mask & 2) != 0) {
          type = "job";
        }

        return service.getJobAlerts(apiVersion, type);
      }
    }

    /**
     * Only the version has a default; the body is always forwarded as given.
     */
    public static Single updateBatch$default(SavedSearchesService service, String apiVersion, HashMap body, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateBatch");
      } else {
        if ((mask & 1) != 0) {
          apiVersion = "1.15";
        }

        return service.updateBatch(apiVersion, body);
      }
    }
  }
}
