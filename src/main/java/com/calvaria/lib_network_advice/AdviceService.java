/*
 * Declares the Retrofit endpoints for the advice backend; each returns a Single of raw JsonArray,
 * so all parsing stays in AdviceRepositoryImpl. Retrofit omits nullable query arguments that are
 * null, which is how optional filters are left out of a request. DefaultImpls fills in a page size
 * when the caller's mask marks it as not supplied.
 */
package com.calvaria.lib_network_advice;

import com.google.gson.JsonArray;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdviceService {
    /**
     * The _embed flag is part of the fixed path, and Retrofit appends slug as a further query
     * parameter, so a single article still arrives wrapped in an array.
     */
    @GET("posts?_embed")
    Single<JsonArray> getAdvice(@Query("slug") String slug);

    @GET("posts?_embed")
    Single<JsonArray> getAdvices(
            @Query("page") int page,
            @Query("language") Integer languageId,
            @Query("categories") Integer categoryId,
            @Query("search") String search,
            @Query("per_page") int perPage
    );

    @GET("language")
    Single<JsonArray> getLanguages(@Query("per_page") int perPage);

    @GET("categories")
    Single<JsonArray> getCategories(@Query("per_page") int perPage);

    // default per_page values: 20 for advices, 100 for categories and languages
    final class DefaultImpls {
        /**
         * Each mask bit marks one parameter as not supplied, in declaration order: page 1,
         * languageId 2, categoryId 4, search 8, perPage 16. Only the perPage bit is checked, so
         * mask 0x10 with perPage 0 sends 20, while mask 0 sends the value given. A non-null
         * handler is rejected.
         */
        public static Single<JsonArray> getAdvices$default(AdviceService service, int page, Integer languageId, Integer categoryId, String search, int perPage, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAdvices");
            }
            return service.getAdvices(page, languageId, categoryId, search, (mask & 0x10) != 0 ? 20 : perPage);
        }

        public static Single<JsonArray> getCategories$default(AdviceService service, int perPage, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCategories");
            }
            // Bit 1 marks perPage as missing; for example, mask 1 with perPage 0 requests 100
            // categories.
            return service.getCategories((mask & 1) != 0 ? 100 : perPage);
        }

        public static Single<JsonArray> getLanguages$default(AdviceService service, int perPage, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLanguages");
            }
            return service.getLanguages((mask & 1) != 0 ? 100 : perPage);
        }
    }

}
