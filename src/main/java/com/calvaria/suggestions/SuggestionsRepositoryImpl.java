/*
 * Runs the job-title suggestion search through SuggestionsService and reports the outcome through
 * the two callbacks. The request is subscribed on the io scheduler, and map turns the JSON body's
 * "result" array into a list of strings. The callbacks are then observed on the Android main
 * thread. Errors from the request or from parsing go through toNetworkError before failure
 * receives them. Callers keep the returned Disposable to stop delivery.
 */
package com.calvaria.suggestions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.networking.ErrorExtensionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestionsRepositoryImpl implements SuggestionsRepository {
    private final SuggestionsService suggestionsService;

    public SuggestionsRepositoryImpl(SuggestionsService suggestionsService) {
        this.suggestionsService = suggestionsService;
    }

    @Override
    public Disposable searchJobTitles(
        String query,
        Function1<? super List<String>, Unit> success,
        Function1<? super CalvariaError, Unit> failure
    ) {
        // The api version is left to its default value
        return SuggestionsService.DefaultImpls.getSuggestedJobTitles$default(suggestionsService, null, query, 1, null)
            .subscribeOn(Schedulers.io())
            .map(it -> {
                // Expects a "result" array of strings. A missing key or a non-string element
                // throws inside map, and that reaches failure as a CalvariaError.
                JsonArray results = it.get("result").getAsJsonArray();
                // Ten is only the starting capacity, and the list grows for longer arrays. An
                // empty array gives an empty list, which still goes to success.
                List<String> titles = new ArrayList<>(10);
                for (JsonElement json : results) {
                    titles.add(json.getAsString());
                }
                return titles;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(titles -> {
                success.invoke(titles);
            }, error -> {
                failure.invoke(ErrorExtensionsKt.toNetworkError(error));
            });
    }
}
