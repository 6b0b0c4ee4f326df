/*
 * Resolves a URL into a Link by calling the parse service on an IO thread, taking the "result"
 * element of its reply, turning that element into a Link with Gson, and handing the outcome to the
 * callbacks on the Android main thread. The returned Disposable is the subscription, so disposing
 * it stops either callback from running.
 */
package com.calvaria.networking.filters;

import com.google.gson.Gson;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.link.Link;
import com.calvaria.networking.NetworkErrorConverter;
import com.calvaria.networking.api.ParseService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkParserImpl implements LinkParser {

    private final ParseService parseService;

    /**
     * Gson is built the first time a reply is mapped, which happens on the IO thread, and that one
     * instance is reused for every later call on this parser.
     */
    private final Lazy<Gson> gson;

    public LinkParserImpl(ParseService parseService) {
        this.parseService = parseService;
        gson = LazyKt.lazy(() -> new Gson());
    }

    private Gson getGson() {
        return gson.getValue();
    }

    @Override
    public Disposable parseUrl(
            String url, Function1<? super Link, Unit> success,
            Function1<? super CalvariaError, Unit> failure
    ) {
        // The first parameter of parseUrl keeps its default value
        return ParseService.DefaultImpls.parseUrl$default(parseService, null, url, 1, null)
                .subscribeOn(Schedulers.io())
                .map(it -> it.get("result"))
                .map(it -> getGson().fromJson(it, Link.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // This runs on the main thread because of observeOn, so the callback can touch
                    // UI state directly.
                    success.invoke(it);
                }, it -> {
                    // Every error, including parse errors, is converted to a CalvariaError before
                    // reaching the caller.
                    failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it));
                });
    }
}
