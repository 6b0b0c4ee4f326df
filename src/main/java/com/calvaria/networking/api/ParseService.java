/*
 * Declares a Retrofit endpoint that sends a URL to the server for parsing and returns the JSON
 * result as a Flowable. A static helper substitutes version "1.15" when bit 0 of the mask is set.
 */
package com.calvaria.networking.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ParseService {
  /**
   * The url value travels as a query parameter, which Retrofit URL-encodes, rather than as part of
   * the path.
   */
  @GET("/api/{api_version}/parse/url")
  Flowable<JsonObject> parseUrl(@Path("api_version") String apiVersion, @Query("url") String url);

  // Default-argument helper: bit 0 of mask selects the default API version.
  final class DefaultImpls {
    public static Flowable<JsonObject> parseUrl$default(ParseService service, String apiVersion, String url, int mask, Object superCall) {
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseUrl");
      }
      return service.parseUrl((mask & 1) != 0 ? "1.15" : apiVersion, url);
    }
  }
}
