/*
 * Declares the callback-based notifications API: each call starts a request, delivers either a
 * parsed result or a NetworkError to the matching callback, and returns a Disposable that can
 * cancel it.
 */
package com.calvaria.lib_network_notifications;

import com.calvaria.lib_network_notifications.response.NotificationsResult;
import com.calvaria.model.error.NetworkError;
import com.calvaria.model.notification2.UnreadCount;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NotificationsRepository {
  Disposable getNotifications(int page, boolean markAsRead, Function1<? super NotificationsResult, Unit> success, Function1<? super NetworkError, Unit> failure);

  Disposable getUnreadCount(Function1<? super UnreadCount, Unit> success, Function1<? super NetworkError, Unit> failure);
}
