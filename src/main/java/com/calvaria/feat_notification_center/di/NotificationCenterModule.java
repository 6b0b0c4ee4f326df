/*
 * Module that creates the notification center's view model factory from a context, a toast factory
 * and the notifications and albums repositories.
 */
package com.calvaria.feat_notification_center.di;

import android.content.Context;

import com.calvaria.feat_notification_center.NotificationViewModelFactory;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationCenterModule {
    public final NotificationViewModelFactory provideNotificationCenterViewModelFactory(Context context, ToastFactory toaster, NotificationsRepository notificationsRepository, AlbumsRepository albumsRepository) {
        // Each argument goes through Kotlin's null check, which throws an exception naming the
        // parameter before the factory is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
        Intrinsics.checkNotNullParameter(albumsRepository, "albumsRepository");
        return new NotificationViewModelFactory(context, toaster, notificationsRepository, albumsRepository);
    }
}
