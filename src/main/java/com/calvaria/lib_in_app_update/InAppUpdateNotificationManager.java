/*
 * Shows one notification that tracks an in-app update: a progress bar while the download runs,
 * then a tappable prompt that opens AppUpdateActivity to finish installing. Both states reuse a
 * single lazily built builder, so each show method must reset every setting the other changes. All
 * posts and cancels use the same notification id, so a new state replaces the old one. The channel
 * is created before each post on Android 8.0 and later.
 */
package com.calvaria.lib_in_app_update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class InAppUpdateNotificationManager {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final NotificationManager notificationManager;
    /**
     * Shared by both states and built once with the channel, icon and title.
     */
    private final Lazy builderLazy;

    public InAppUpdateNotificationManager(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
        this.builderLazy = LazyKt.lazy(new BuilderFactory());
    }

    private final void createNotificationChannel() {
        // Channels exist only from API 26, and creating a channel that already exists with the
        // same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = this.notificationManager;
            NotificationChannel channel = new NotificationChannel("app_update_channel", context.getString(StringIds.appUpdateChannelName), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(StringIds.appUpdateChannelDescription));
            manager.createNotificationChannel(channel);
        }
    }

    private final NotificationCompat.Builder getBuilder() {
        return (NotificationCompat.Builder) builderLazy.getValue();
    }

    private final void showNotification() {
        createNotificationChannel();
        // The id 999 must match the one in cancelNotification so that the same entry is updated or
        // removed.
        notificationManager.notify(999, getBuilder().build());
    }

    public final void cancelNotification() {
        notificationManager.cancel(999);
    }

    public final void showProgress(long bytesDownloaded, long totalBytesToDownload) {
        getBuilder().setContentText(context.getText(StringIds.updateDownloadingMessage)).setAutoCancel(false).setOngoing(true).setOnlyAlertOnce(true)
                .setProgress(100, totalBytesToDownload > 0 ? (int) (bytesDownloaded * 100 / totalBytesToDownload) : 0, false);
        showNotification();
    }

    public final void showRestartPrompt() {
        getBuilder().setContentText(context.getText(StringIds.updateDownloadedMessage))
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, AppUpdateActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true).setOngoing(false).setOnlyAlertOnce(false).setProgress(0, 0, false);
        showNotification();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class BuilderFactory extends Lambda<NotificationCompat.Builder> implements Function0<NotificationCompat.Builder> {

        BuilderFactory() {
            super(0);
        }

        @Override
        public final NotificationCompat.Builder invoke() {
            // Priority 1 is NotificationCompat.PRIORITY_HIGH, matching the channel's high
            // importance on releases without channels.
            return new NotificationCompat.Builder(context, "app_update_channel").setSmallIcon(DrawableIds.icCalvariaH).setContentTitle(context.getString(StringIds.inAppUpdateNotificationTitle)).setPriority(1);
        }
    }
}
