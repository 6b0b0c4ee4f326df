/*
 * Retrofit interface for the recommendations endpoint, plus a helper that applies Kotlin default
 * arguments. type has no default, while id, courseCategory and limit default to null, which
 * Retrofit leaves out of the query string.
 */
package com.calvaria.lib_network_phoenix;

import com.google.gson.JsonArray;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public abstract interface PhoenixService {
	
	@GET("/phoenix/recommendations")
    public abstract Flowable<JsonArray> getRecommendations(@Query("type") String type, @Query("course_id") Long id, @Query("course_category") String courseCategory, @Query("limit") Integer limit);
	public final static class PhoenixServiceDefaults
    {
		public static Flowable getRecommendations(PhoenixService phoenixService, String type, Long id, String courseCategory, Integer limit, int defaultsMask, Object marker) 
        {
			// Mask bits 2, 4 and 8 reset id, courseCategory and limit to null; for example, mask
			// 12 keeps id and clears the other two.
			if ((defaultsMask & 2) != 0) 
            {
				id = null;
			}

			if ((defaultsMask & 4) != 0) 
            {
				courseCategory = null;
			}

			if ((defaultsMask & 8) != 0) 
            {
				limit = null;
			}

			if (marker != null) 
            {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecommendations");
			} 
            else 
            {
				return phoenixService.getRecommendations(type, id, courseCategory, limit);
			}
		}
	}
}
