package com.calvaria.inbox.remote;

import com.calvaria.model.notification.NotificationSettings;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The notification settings calls. Each call reports to one of its callbacks and returns its
 * Disposable.
 */
public interface SettingsApi {

    Disposable saveSettings(NotificationSettings settings, Function0<Unit> success, Function1<? super Throwable, Unit> failure);

    Disposable loadSettings(Function1<? super NotificationSettings, Unit> success, Function1<? super Throwable, Unit> failure);

    Disposable useSecondaryEmail(boolean useSecondaryEmail, Function0<Unit> success, Function1<? super Throwable, Unit> failure);
}
