/*
 * Retrofit declarations of the search calls. Keyword searches are GETs with the keyword as a query
 * parameter, and subsidiaries are fetched by company id in the path. The company and member
 * searches POST a body that carries the filters and the page. Each call returns the raw JSON
 * object, which SearchRepository parses.
 */
package com.calvaria.lib_network_search;

import com.calvaria.lib_network_search.model.CommunityMemberSearchBody;
import com.calvaria.lib_network_search.model.CompaniesSearchBody;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Search endpoints of the main API; every answer holds its items under "result".
 */
public interface SearchService {

    @GET("/api/{api_version}/search/profiles")
    Single<JsonObject> searchProfiles(@Path("api_version") String apiVersion, @Query("keyword") String keyword);

    /**
     * The id fills the {id} segment, for example /api/1.15/companies/7/subsidiaries.
     */
    @GET("/api/{api_version}/companies/{id}/subsidiaries")
    Single<JsonObject> getSubsidiaries(@Path("api_version") String apiVersion, @Path("id") long id);

    @GET("/api/{api_version}/search/mentions")
    Single<JsonObject> searchMentions(@Path("api_version") String apiVersion, @Query("keyword") String keyword);

    /**
     * The page number travels in the body, not in the query.
     */
    @POST("/api/{api_version}/search/companies")
    Single<JsonObject> searchCompanies(@Path("api_version") String apiVersion, @Body CompaniesSearchBody body);

    @GET("/api/{api_version}/search/skills")
    Single<JsonObject> searchSkills(@Path("api_version") String apiVersion, @Query("keyword") String keyword);

    @POST("/api/{api_version}/search/members")
    Single<JsonObject> searchMembers(@Path("api_version") String apiVersion, @Body CommunityMemberSearchBody body);
}
