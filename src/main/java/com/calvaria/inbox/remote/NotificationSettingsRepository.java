/*
 * Connects the app's notification-settings screen to the settings web service using RxJava. Each
 * public method builds a request Single through SettingsService's default-argument helpers with a
 * null version and mask 1, so the version path segment becomes "1.15". The request runs on the io
 * scheduler, and the caller's success or failure function is invoked on the Android main thread.
 * Loading also parses the JSON reply into NotificationSettings on the io thread before that
 * switch. Each call returns its subscription's Disposable, and the injected service is the only
 * state the class keeps.
 */
package com.calvaria.inbox.remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.calvaria.model.notification.MailNotificationSettings;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.model.notification.PushNotificationSettings;
import com.calvaria.settings.api.SettingsService;
import com.calvaria.network.api.utils.SettingsServiceUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationSettingsRepository implements SettingsApi {

  /**
   * Every request is issued through this service; nothing else is stored between calls.
   */
  private final SettingsService settingsService;

  public NotificationSettingsRepository(SettingsService settingsService) {
    this.settingsService = settingsService;
  }

  @Override
  public Disposable saveSettings(
      NotificationSettings settings,
      Function0<Unit> success,
      Function1<? super Throwable, Unit> failure) {

    // subscribeOn comes before observeOn, so the request runs off the main thread while both
    // callbacks run on it and may touch the UI. The request body comes from SettingsServiceUtils.
    // Disposing the returned Disposable stops either callback from firing.
    return ((Single<JsonObject>) SettingsService.SettingsDefaults
        .editNotifications$default(settingsService, null, SettingsServiceUtils.instance.getSettingsBody(settings), 1, null))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(json -> onEditSucceeded(success, json),
            e -> onEditFailed(failure, e));
  }

  /**
   * The server's JSON reply is dropped; the caller only learns that the edit went through.
   */
  private static final void onEditSucceeded(Function0<Unit> success, JsonObject json) {
    success.invoke();
  }

  private static final void onEditFailed(Function1<? super Throwable, Unit> failure, Throwable error) {
    failure.invoke(error);
  }

  @Override
  public Disposable loadSettings(
      Function1<? super NotificationSettings, Unit> success,
      Function1<? super Throwable, Unit> failure) {

    // map sits between subscribeOn and observeOn, so parsing runs on the io thread. An exception
    // thrown while parsing ends the Single with an error, which reaches onLoadFailed instead of
    // crashing.
    return ((Single<JsonObject>) SettingsService.SettingsDefaults
        .getNotificationSettings$default(settingsService, null, 1, null))
        .subscribeOn(Schedulers.io())
        .map(NotificationSettingsRepository::parseNotificationSettings)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(e -> onSettingsLoaded(success, e),
            e -> onLoadFailed(failure, e));
  }

  /**
   * Each flag is true unless its key is present with integer value 0, so a missing key leaves that
   * notification enabled. For example, {"notificationsPush":{"message":0,"comment":1}} gives
   * message false, comment true, and true for the four push keys that are absent. A value getAsInt
   * cannot read, such as a non-numeric string, throws and fails the load. An absent "use_email_2"
   * gives false.
   */
  private static final NotificationSettings parseNotificationSettings(JsonObject json) {

    JsonElement push = json.get("notificationsPush");
    PushNotificationSettings pushNotifications = null;
    // If "notificationsPush" is missing or not an object, the no-argument PushNotificationSettings
    // is used instead of failing.
    if ((push != null) && (push.isJsonObject())) {
      JsonObject pushSettings = push.getAsJsonObject();
      pushNotifications = new PushNotificationSettings(
          !((pushSettings.get("job-application-update") != null) && (pushSettings.get("job-application-update").getAsInt() == 0)),
          !((pushSettings.get("message") != null) && (pushSettings.get("message").getAsInt() == 0)),
          !((pushSettings.get("connection-request") != null) && (pushSettings.get("connection-request").getAsInt() == 0)),
          !((pushSettings.get("newstag") != null) && (pushSettings.get("newstag").getAsInt() == 0)),
          !((pushSettings.get("comment") != null) && (pushSettings.get("comment").getAsInt() == 0)),
          !((pushSettings.get("event-invitation") != null) && (pushSettings.get("event-invitation").getAsInt() == 0))
      );
    } else {
      pushNotifications = new PushNotificationSettings();
    }

    JsonElement mail = json.get("notifications");
    MailNotificationSettings mailNotifications = null;
    // Applies the same 0-means-off rule to fourteen mail keys. Keys such as "message" and
    // "comment" are read from this object separately from the push object, so a notification can
    // be off for mail and on for push.
    if ((mail != null) && (mail.isJsonObject())) {
      JsonObject mailSettings = mail.getAsJsonObject();
      mailNotifications = new MailNotificationSettings(
          !((mailSettings.get("job-application-submitted") != null) && (mailSettings.get("job-application-submitted").getAsInt() == 0)),
          !((mailSettings.get("job-application-update") != null) && (mailSettings.get("job-application-update").getAsInt() == 0)),
          !((mailSettings.get("job-application-expiration") != null) && (mailSettings.get("job-application-expiration").getAsInt() == 0)),
          !((mailSettings.get("weekly-newsletter") != null) && (mailSettings.get("weekly-newsletter").getAsInt() == 0)),
          !((mailSettings.get("message") != null) && (mailSettings.get("message").getAsInt() == 0)),
          !((mailSettings.get("connection-accepted") != null) && (mailSettings.get("connection-accepted").getAsInt() == 0)),
          !((mailSettings.get("connection-request") != null) && (mailSettings.get("connection-request").getAsInt() == 0)),
          !((mailSettings.get("newstag") != null) && (mailSettings.get("newstag").getAsInt() == 0)),
          !((mailSettings.get("share") != null) && (mailSettings.get("share").getAsInt() == 0)),
          !((mailSettings.get("comment") != null) && (mailSettings.get("comment").getAsInt() == 0)),
          !((mailSettings.get("event-invitation") != null) && (mailSettings.get("event-invitation").getAsInt() == 0)),
          !((mailSettings.get("event-update") != null) && (mailSettings.get("event-update").getAsInt() == 0)),
          !((mailSettings.get("event-cancel") != null) && (mailSettings.get("event-cancel").getAsInt() == 0)),
          !((mailSettings.get("event-reminder") != null) && (mailSettings.get("event-reminder").getAsInt() == 0))
      );
    } else {
      // If "notifications" is missing or not an object, the default MailNotificationSettings is
      // used.
      mailNotifications = new MailNotificationSettings();
    }

    // Mask 4 leaves the third constructor argument at its default value
    NotificationSettings notificationSettings = new NotificationSettings(
        pushNotifications,
        mailNotifications,
        null,
        (json.get("use_email_2") != null) ? json.get("use_email_2").getAsBoolean() : false,
        4,
        null
    );

    return notificationSettings;
  }

  private static final void onSettingsLoaded(
      Function1<? super NotificationSettings, Unit> success,
      NotificationSettings it
  ) {
    // Runs on the main thread because of the observeOn in loadSettings.
    success.invoke(it);
  }

  private static final void onLoadFailed(
      Function1<? super Throwable, Unit> failure,
      Throwable it
  ) {
    failure.invoke(it);
  }

  @Override
  public Disposable useSecondaryEmail(
      boolean useSecondaryEmail,
      Function0<Unit> success,
      Function1<? super Throwable, Unit> failure) {

    // Uses the same pipeline as saveSettings. The body is built from the flag by
    // getSecondaryEmailbody, and the reply JSON is again discarded.
    return ((Single<JsonObject>) SettingsService.SettingsDefaults
        .useSecondaryEmail$default(settingsService, null, SettingsServiceUtils.instance.getSecondaryEmailbody(useSecondaryEmail), 1, null))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(json -> onUseSecondaryEmailSucceeded(success, json),
            e -> onUseSecondaryEmailFailed(failure, e));
  }

  private static final void onUseSecondaryEmailSucceeded(
      Function0<Unit> success,
      JsonObject json) {
    success.invoke();
  }

  private static final void onUseSecondaryEmailFailed(
      Function1<? super Throwable, Unit> failure,
      Throwable e) {
    failure.invoke(e);
  }
}
