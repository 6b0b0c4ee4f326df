/*
 * Builds the in-app notifications view model for ViewModelProvider, passing along the context,
 * toast factory and both repositories given at construction. The provider calls create with the
 * requested class, and each call makes a new view model with its own tagged logger.
 */
package com.calvaria.feat_notification_center;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class NotificationViewModelFactory implements ViewModelProvider.Factory {
   private final Context context;
   private final NotificationsRepository notificationsRepository;
   private final AlbumsRepository albumsRepository;
   private final ToastFactory toaster;

   public NotificationViewModelFactory(Context context, ToastFactory toaster, NotificationsRepository notificationsRepository, AlbumsRepository albumsRepository) {
      this.context = context;
      this.toaster = toaster;
      this.notificationsRepository = notificationsRepository;
      this.albumsRepository = albumsRepository;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // Passes for InAppNotificationsViewModel itself or any supertype of it, such as ViewModel;
      // any other requested class throws IllegalArgumentException.
      if (!modelClass.isAssignableFrom(InAppNotificationsViewModel.class)) {
         throw new IllegalArgumentException("VieWModel not found");
      } else {
         // The unchecked cast holds because the check above made T a supertype of the class built
         // here.
         return (T) new InAppNotificationsViewModel(this.context, new TagLogger("InAppNotifVM"), this.toaster, this.notificationsRepository, this.albumsRepository);
      }
   }
}
