/*
 * Asynchronous job-title search contract: results arrive at success as strings, errors at failure
 * as CalvariaError, and the Disposable cancels the request.
 */
package com.calvaria.suggestions;

import com.calvaria.model.error.CalvariaError;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SuggestionsRepository {

    Disposable searchJobTitles(
        String query,
        Function1<? super List<String>, Unit> success,
        Function1<? super CalvariaError, Unit> failure
    );

}
