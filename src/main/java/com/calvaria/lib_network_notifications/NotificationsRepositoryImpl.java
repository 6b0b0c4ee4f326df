/*
 * Runs notification requests through the service, parses the JSON on an IO thread with a lazily
 * created Gson, and hands the result or a converted NetworkError to the caller's callbacks on the
 * Android main thread. The small static helpers are the bodies of those stream steps, one per
 * parse or delivery.
 */
package com.calvaria.lib_network_notifications;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.calvaria.lib_network_notifications.response.NotificationsResult;
import com.calvaria.model.error.NetworkError;
import com.calvaria.model.notification2.UnreadCount;
import com.calvaria.networking.NetworkErrorConverter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationsRepositoryImpl implements NotificationsRepository {
    private final NotificationsService notificationsService;

    private final Lazy gsonLazy;

    public NotificationsRepositoryImpl(NotificationsService notificationsService) {
        this.notificationsService = notificationsService;
        // The Gson is built on the first getGson call and reused for this repository's later
        // parses; LazyKt.lazy guards that first build with a lock.
        this.gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);
    }

    private final Gson getGson() {
        return (Gson) this.gsonLazy.getValue();
    }

    private static final NotificationsResult parseNotificationsResult(NotificationsRepositoryImpl repository, JsonObject it) {
        return repository.getGson().fromJson(it, NotificationsResult.class);
    }

    private static final void deliverNotifications(Function1 success, NotificationsResult it) {
        success.invoke(it);
    }

    private static final void deliverNotificationsError(Function1 failure, Throwable it) {
        failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it));
    }

    /**
     * Returns null when the object has no "result" member.
     */
    private static final JsonElement extractResultElement(JsonObject it) {
        return it.get("result");
    }

    private static final UnreadCount parseUnreadCount(NotificationsRepositoryImpl repository, JsonElement it) {
        return repository.getGson().fromJson(it, UnreadCount.class);
    }

    private static final void deliverUnreadCount(Function1 success, UnreadCount it) {
        success.invoke(it);
    }

    private static final void deliverUnreadCountError(Function1 failure, Throwable it) {
        failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it));
    }

    @Override
    public Disposable getNotifications(int page, boolean markAsRead, final Function1<? super NotificationsResult, Unit> success, final Function1<? super NetworkError, Unit> failure) {
        // Page 3 with markAsRead true becomes the path segment "3" and query value 1, and mask 1
        // selects the default API version. subscribeOn puts the request and the map on IO threads,
        // while observeOn moves both callbacks to the main thread; a failure in the request or in
        // parsing reaches failure.
        return NotificationsService.NotificationsServiceDefaults.getNotifications$default(this.notificationsService, null, String.valueOf(page), markAsRead ? 1 : 0, 1, null)
                .subscribeOn(Schedulers.io())
                .map(json -> parseNotificationsResult(this, json))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> deliverNotifications(success, result), error -> deliverNotificationsError(failure, error));
    }

    @Override
    public Disposable getUnreadCount(final Function1<? super UnreadCount, Unit> success, final Function1<? super NetworkError, Unit> failure) {
        // The unread count sits under the response's "result" member. If that member is absent,
        // Gson returns null, which RxJava's map rejects, so the failure callback gets the error.
        return NotificationsService.NotificationsServiceDefaults.getUnreadCount$default(this.notificationsService, null, 1, null)
                .subscribeOn(Schedulers.io())
                .map(json -> extractResultElement(json))
                .map(element -> parseUnreadCount(this, element))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> deliverUnreadCount(success, count), error -> deliverUnreadCountError(failure, error));
    }
}
