package com.calvaria.networking.filters;

import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.link.Link;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resolves a URL into a Link asynchronously, reporting errors as CalvariaError.
 */
public interface LinkParser {
    Disposable parseUrl(String url, Function1<? super Link, Unit> success,
                        Function1<? super CalvariaError, Unit> failure);
}
