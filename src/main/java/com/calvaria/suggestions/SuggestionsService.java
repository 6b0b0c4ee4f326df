/*
 * Retrofit declaration of a GET search for suggested job titles, with the api version in the path
 * and the search text as the "query" parameter. DefaultImpls applies the default api version when
 * asked.
 */
package com.calvaria.suggestions;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SuggestionsService {
    @GET("/api/{api_version}/suggested-job-titles/search")
    Observable<JsonObject> getSuggestedJobTitles(
            @Path("api_version") String apiVersion,
            @Query("query") String query
    );

    final class DefaultImpls {
        public static Observable<JsonObject> getSuggestedJobTitles$default(SuggestionsService service,
                String apiVersion, String query, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSuggestedJobTitles");
            }
            // Bit 1 of mask selects the default. For example, mask 1 gives (1 & 1) != 0, so "1.15"
            // is used; mask 0 passes apiVersion through unchanged.
            return service.getSuggestedJobTitles((mask & 1) != 0 ? "1.15" : apiVersion, query);
        }
    }
}
