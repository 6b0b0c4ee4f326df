package com.calvaria.networking.api;

import e.e.b.o_2;

import g.b.e_2;

import n.b0.GET;
import n.b0.Path;
import n.b0.Query;

public interface ParseService {
  @GET("/api/{api_version}/parse/url")
  e_2<o_2> parseUrl(@Path("api_version") String apiVersion, @Query("url") String url);

  // Default-argument helper: bit 0 of mask selects the default API version.
  final class DefaultImpls {
    /**
     * With bit 0 of mask set, "1.15" replaces apiVersion; url is always forwarded as given and
     * sent as the url query parameter.
     */
    public static e_2<o_2> parseUrl$default(ParseService service, String apiVersion, String url, int mask, Object superCall) {
      // A non-null superCall always throws.
      if (superCall != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: parseUrl");
      }
      return service.parseUrl((mask & 1) != 0 ? "1.15" : apiVersion, url);
    }
  }
}
