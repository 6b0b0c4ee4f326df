/*
 * Static bridge from the component to NotificationCenterModule: it calls the module's provide
 * method and passes the result through checkNotNullFromProvides, so a null from the module fails
 * at once instead of being injected.
 */
package com.calvaria.feat_notification_center.di;

import android.content.Context;

import com.calvaria.feat_notification_center.NotificationViewModelFactory;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Preconditions;

public final class NotificationCenterModuleFactory {
    public static NotificationViewModelFactory proxyProvideNotificationCenterViewModelFactory(NotificationCenterModule instance, Context context, ToastFactory toaster, NotificationsRepository notificationsRepository, AlbumsRepository albumsRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationCenterViewModelFactory(context, toaster, notificationsRepository, albumsRepository));
    }
}
