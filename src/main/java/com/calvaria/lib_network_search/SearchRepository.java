/*
 * Each search builds a Retrofit call on SearchService with the fixed API version and parses the
 * JSON answer with this repository's own Gson. Plain list searches go through list, which parses
 * on the io thread. The company and member searches parse in the subscriber, on the main thread,
 * and their callbacks also get "total" and, for members, "pages". Company and member filters are
 * turned into request bodies here. Failures reach the error callback as an ApiError from
 * toNetworkError.
 */
package com.calvaria.lib_network_search;

import com.calvaria.lib_network_search.model.CommunityMemberSearchBody;
import com.calvaria.lib_network_search.model.CommunityMemberSearchFilters;
import com.calvaria.lib_network_search.model.CompaniesSearchBody;
import com.calvaria.lib_network_search.model.CompaniesSearchFilters;
import com.calvaria.lib_network_search.model.Location;
import com.calvaria.model.company.Company;
import com.calvaria.model.eligibility.Sector;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.location.Place;
import com.calvaria.model.mention.CompanySearchFilter;
import com.calvaria.model.mention.MentionsSearch;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.profile3.Member;
import com.calvaria.model.profile3.Skill;
import com.calvaria.networking.ErrorExtensionsKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Runs the searches of the main API on the io scheduler and answers on the main thread; lists are
 * read from "result", counts from "total" and "pages".
 */
public final class SearchRepository implements SearchDataSource {
    /**
     * Path segment for every search URL, for example /api/1.15/search/skills.
     */
    private static final String API_VERSION = "1.15";
    private final SearchService searchService;
    /**
     * One Gson shared by every parse in this repository.
     */
    private final Gson gson = new Gson();

    public SearchRepository(SearchService searchService) {
        this.searchService = searchService;
    }

    /**
     * Reads the "result" array as the given list type. Gson returns null for a missing or
     * JSON-null "result", and that becomes an empty, modifiable list.
     */
    private <T> List<T> items(JsonObject it, TypeToken<List<T>> type) {
        Type listType = type.getType();
        List<T> result = gson.fromJson(it.get("result"), listType);
        return result == null ? new ArrayList<T>() : result;
    }

    /**
     * A missing or JSON-null count reads as 0; for example, {"total": 42} gives 42.
     */
    private static int count(JsonObject it, String key) {
        return it.has(key) && !it.get(key).isJsonNull() ? it.get(key).getAsInt() : 0;
    }

    /**
     * The map runs on io, so parsing happens before the switch to the main thread. The success
     * callback gets the list, and the error callback gets the converted failure.
     */
    private <T> Disposable list(Single<JsonObject> request, TypeToken<List<T>> type, Function1<? super List<T>, Unit> success, Function1<? super ApiError, Unit> error) {
        return request.subscribeOn(Schedulers.io())
                .map(it -> items(it, type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it), it -> error.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable searchProfiles(String keyword, Function1<? super List<Profile>, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack) {
        return list(searchService.searchProfiles(API_VERSION, keyword), new TypeToken<List<Profile>>() {}, successCallBack, errorCallBack);
    }

    // The companies that the organization with this id is the parent of.
    @Override
    public Disposable getSubsidiaries(long companyId, Function1<? super List<Company>, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack) {
        return list(searchService.getSubsidiaries(API_VERSION, companyId), new TypeToken<List<Company>>() {}, successCallBack, errorCallBack);
    }

    @Override
    public Disposable searchMentions(String keyword, Function1<? super List<MentionsSearch>, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack) {
        return list(searchService.searchMentions(API_VERSION, keyword), new TypeToken<List<MentionsSearch>>() {}, successCallBack, errorCallBack);
    }

    // The keyword, the first location, the selected sectors and the two flags of the filter become the
    // search body; "hiring" is only sent when set.
    @Override
    public Disposable searchCompanies(String query, CompanySearchFilter searchFilter, int page, Function2<? super List<Company>, ? super Integer, Unit> callback, Function1<? super ApiError, Unit> errorCallBack) {
        // A null or blank query sends no keyword; "nurse" is sent as the single keyword ["nurse"].
        List<String> keywords = query == null || StringsKt.isBlank(query) ? new ArrayList<String>() : new ArrayList<>(Collections.singletonList(query));
        List<Location> locations = new ArrayList<>();
        // Every place in the filter is sent, each as its address components and place id.
        for (Place location : searchFilter.getLocations()) {
            locations.add(new Location(location.getAddressComponents(), location.getPlaceId()));
        }
        List<String> sectors = new ArrayList<>();
        // Only the keys of selected sectors go in; with none selected, the list is empty.
        for (Sector sector : searchFilter.getSectors()) {
            if (sector.isSelected()) {
                sectors.add(sector.getKey());
            }
        }
        // An open-jobs-only setting of false becomes null rather than false, while the followed
        // flag is passed as it is. The last filter argument is always null.
        CompaniesSearchFilters filters = new CompaniesSearchFilters(keywords, locations, sectors,
                searchFilter.isWithOpenJobsOnly() ? Boolean.TRUE : null, searchFilter.isFollowed(), null);
        // Unlike list, this parses the answer in the subscriber on the main thread. The callback
        // gets the companies with "total", which is 0 if absent.
        return searchService.searchCompanies(API_VERSION, new CompaniesSearchBody(filters, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> callback.invoke(items(it, new TypeToken<List<Company>>() {}), count(it, "total")),
                        it -> errorCallBack.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable searchSkills(String query, Function1<? super List<Skill>, Unit> callback, Function1<? super ApiError, Unit> errorCallBack) {
        return list(searchService.searchSkills(API_VERSION, query), new TypeToken<List<Skill>>() {}, callback, errorCallBack);
    }

    // The members of the school with this id, one page; the callback gets the members, the total
    // count and the number of pages.
    @Override
    public Disposable searchMembers(long organizationId, int page, Function3<? super List<Member>, ? super Integer, ? super Integer, Unit> successCallBack, Function1<? super ApiError, Unit> errorCallBack) {
        // The filter holds just this one organization id, in a list.
        CommunityMemberSearchFilters filters = new CommunityMemberSearchFilters(new ArrayList<>(Collections.singletonList(organizationId)));
        // Parsed on the main thread like the company search; a missing "pages" gives 0 pages.
        return searchService.searchMembers(API_VERSION, new CommunityMemberSearchBody(filters, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> successCallBack.invoke(items(it, new TypeToken<List<Member>>() {}), count(it, "total"), count(it, "pages")),
                        it -> errorCallBack.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }
}
