/*
 * Implements ConversationRepository on top of ConversationService. Each call goes through
 * ConversationServiceDefaults with a null version and mask 1, so the request path always carries
 * "1.15". The request runs on the io scheduler, Gson turns the JSON into model objects, and
 * results arrive on the Android main thread. Errors from the request or from parsing are turned
 * into a CalvariaError by toNetworkError and passed to the failure callback.
 */
package com.calvaria.lib_network_inbox;

import com.calvaria.lib_network_inbox.ConversationService.ConversationServiceDefaults;
import com.calvaria.lib_network_inbox.response.CreateConversationBody;
import com.calvaria.lib_network_inbox.response.GetConversationsResponse;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.message.Conversation;
import com.calvaria.networking.ErrorExtensionsKt;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;

public final class ConversationRepositoryImpl implements ConversationRepository {

    private final ConversationService inboxService;
    /**
     * Created on first use through getGson. Kotlin's lazy with an initializer synchronizes
     * creation, so the map steps running on io threads share one Gson.
     */
    private final Lazy<Gson> gson;

    public ConversationRepositoryImpl(ConversationService inboxService) {
        this.inboxService = inboxService;
        gson = LazyKt.lazy(GsonInitializer.INSTANCE);
    }

    private Gson getGson() {
        return gson.getValue();
    }

    @Override
    public Disposable createConversation(
            ArrayList<Long> ids,
            Function1<? super Conversation, Unit> success,
            Function1<? super CalvariaError, Unit> failure) {
        // The created conversation sits inside a "result" field, so that field is taken out before
        // Gson maps it to Conversation. If the field is missing, the chain ends in the failure
        // callback. Both map steps come before observeOn, so parsing stays off the main thread.
        return ConversationServiceDefaults.createConversation(
                inboxService, null, new CreateConversationBody(ids), 1, null)
                .subscribeOn(Schedulers.io())
                .map(it -> it.get("result"))
                .map(it -> getGson().fromJson(it, Conversation.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                        it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable getConversationList(
            int limit,
            Function1<? super GetConversationsResponse, Unit> success,
            Function1<? super CalvariaError, Unit> failure) {
        // Unlike createConversation, the whole body is mapped to GetConversationsResponse, with no
        // "result" unwrapping.
        return ConversationServiceDefaults.getConversationList(inboxService, null, limit, 1, null)
                .subscribeOn(Schedulers.io())
                .map(it -> getGson().fromJson(it, GetConversationsResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                        it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable getConversationsWithScroll(
            int limit,
            String scrollId,
            Function1<? super GetConversationsResponse, Unit> success,
            Function1<? super CalvariaError, Unit> failure) {
        // Uses the scrollId overload of the defaults helper, which adds scrollId as a query value
        // next to limit.
        return ConversationServiceDefaults.getConversationList(inboxService, null, limit, scrollId, 1, null)
                .subscribeOn(Schedulers.io())
                .map(it -> getGson().fromJson(it, GetConversationsResponse.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(it),
                        it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }

    @Override
    public Disposable deleteConversation(
            long id,
            Function0<Unit> success,
            Function1<? super CalvariaError, Unit> failure) {
        // The response JsonObject is ignored. Success runs only after the server answers, and it
        // runs on the main thread.
        return ConversationServiceDefaults.deleteConversation(inboxService, null, id, 1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> success.invoke(),
                        it -> failure.invoke(ErrorExtensionsKt.toNetworkError(it)));
    }
}
