/*
 * Feeds a RecyclerView with notifications held in an adapter-owned list and turns taps into
 * navigation callbacks. getItemViewType sorts each notification by type into an avatar row, a
 * membership row or a fallback row, and onCreateViewHolder inflates the matching data-binding
 * layout. onBindViewHolder hands each row its notification plus a day-separator flag. Every bound
 * row shares one ItemSelectionCallback that maps the tapped notification's type to a
 * NotificationInteractions method. setNotifications replaces the list and addNotifications extends
 * it, and each tells the RecyclerView what changed.
 */
package com.calvaria.feat_notification_center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.feat_notification_center.LayoutIds;
import com.calvaria.model.album.Album;
import com.calvaria.model.album.AlbumItem;
import com.calvaria.model.attendee.Event;
import com.calvaria.model.comment.Comment;
import com.calvaria.model.news.News;
import com.calvaria.model.news.Owner;
import com.calvaria.model.notification2.AlbumItemComment;
import com.calvaria.model.notification2.Attendee;
import com.calvaria.model.notification2.ConnectionRequest;
import com.calvaria.model.notification2.Notification;
import com.calvaria.model.notification2.NotificationType;
import com.calvaria.model.profile.Profile;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.NotificationTextFormatter;
import com.calvaria.ui.binding2.AvatarRowBindingBase;
import com.calvaria.ui.binding2.LinearBaseBinding;
import com.calvaria.ui.binding2.ListItemBindingBase;
import com.calvaria.ui.callbacks.selection.ItemSelectionCallback;
import com.calvaria.utils.DateHelper;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public static final NotificationAdapter.Companion Companion = new NotificationAdapter.Companion();
   private final Context context;
   /**
    * Read on each membership tap to get the user stored in device preferences.
    */
   private final BasePreferencesManager preferencesManager;
   private final NotificationAdapter.NotificationInteractions interactions;
   /**
    * Backing list for every position; getItems returns this same instance, so changes made through
    * it send none of the change notifications below.
    */
   private final ArrayList<Notification> items;
   /**
    * One click handler shared by all bound rows, built in the constructor so it can reach this
    * adapter's interactions and preferences.
    */
   private final ItemSelectionCallback listener;

   public NotificationAdapter(Context context, BasePreferencesManager preferencesManager, NotificationAdapter.NotificationInteractions interactions) {
      super();
      this.context = context;
      this.preferencesManager = preferencesManager;
      this.interactions = interactions;
      this.items = new ArrayList<>();
      // Each branch digs through the notification's nested objects and stops at the first null
      // without calling anything, so a notification missing its payload ignores the tap.
      this.listener = new ItemSelectionCallback() {
         @Override
         public void onItemSelected(Notification notification) {
            NotificationType type = notification.getNotificationType();
            switch (type) {
            case member_confirmation:
               NotificationAdapter.this.getInteractions().onConfirmationClicked();
               break;
            case member_status_confirmation_request:
            case member_status_update:
            case member_status_recurring_request:
               // All membership-status types open the user from device preferences, not a profile
               // taken from the notification.
               NotificationAdapter.this.getInteractions().onUserClicked(NotificationAdapter.this.getPreferencesManager().getDevicePreferences().getUser());
               break;
            case newstag: {
               News news = notification.getNews();
               if (news != null) {
                  NotificationAdapter.this.getInteractions().onPostClicked(news);
               }
               break;
            }
            case share: {
               News share = notification.getShare();
               if (share != null) {
                  NotificationAdapter.this.getInteractions().onPostClicked(share);
               }
               break;
            }
            // A comment opens the post it belongs to rather than the comment itself.
            case comment: {
               Comment comment = notification.getComment();
               if (comment != null) {
                  News news = comment.getNews();
                  if (news != null) {
                     NotificationAdapter.this.getInteractions().onPostClicked(news);
                  }
               }
               break;
            }
            // An accepted connection opens the request's target profile.
            case connection_accepted: {
               ConnectionRequest connectionRequest = notification.getConnectionRequest();
               if (connectionRequest != null) {
                  Profile target = connectionRequest.getTarget();
                  if (target != null) {
                     NotificationAdapter.this.getInteractions().onUserClicked(target);
                  }
               }
               break;
            }
            case event_invitation: {
               Attendee attendee = notification.getAttendee();
               if (attendee != null) {
                  Event event = attendee.getEvent();
                  if (event != null) {
                     NotificationAdapter.this.getInteractions().onEventClicked(event);
                  }
               }
               break;
            }
            case album_tag: {
               AlbumItem albumItem = notification.getAlbumItem();
               if (albumItem != null) {
                  Album album = albumItem.getAlbum();
                  if (album != null) {
                     NotificationAdapter.this.getInteractions().onAlbumClicked(album);
                  }
               }
               break;
            }
            // An album comment opens the album that holds the commented item.
            case album_comment_tag: {
               AlbumItemComment albumItemComment = notification.getAlbumItemComment();
               if (albumItemComment != null) {
                  AlbumItem albumItem = albumItemComment.getAlbumItem();
                  if (albumItem != null) {
                     Album album = albumItem.getAlbum();
                     if (album != null) {
                        NotificationAdapter.this.getInteractions().onAlbumClicked(album);
                     }
                  }
               }
               break;
            }
            // Remaining types, such as other, do nothing on tap.
            default:
               break;
            }
         }
      };
   }

   /**
    * Appends after the existing rows. The start index is computed after addAll, so subtracting the
    * added count gives back the old size: with 5 rows and 3 added, the size becomes 8 and the
    * notified range starts at 5 with count 3. An empty list notifies a zero-length range.
    */
   public final void addNotifications(ArrayList<Notification> notifications) {
      this.items.addAll(notifications);
      this.notifyItemRangeInserted(this.items.size() - notifications.size(), notifications.size());
   }

   public final Context getContext() {
      return this.context;
   }

   public final NotificationAdapter.NotificationInteractions getInteractions() {
      return this.interactions;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   // 0: activity with an avatar, 1: membership status, 1000: anything else
   @Override
   public int getItemViewType(int position) {
      int viewType;
      // A notification with a null type throws NullPointerException here, because Java enum
      // switches reject null.
      switch (this.items.get(position).getNotificationType()) {
      case newstag:
      case share:
      case comment:
      case connection_accepted:
      case event_invitation:
      case album_tag:
      case album_comment_tag:
         viewType = 0;
         break;
      case member_confirmation:
      case member_status_recurring_request:
      case member_status_confirmation_request:
      case member_status_update:
         viewType = 1;
         break;
      default:
         viewType = 1000;
         break;
      }

      return viewType;
   }

   public final ArrayList<Notification> getItems() {
      return this.items;
   }

   public final ItemSelectionCallback getListener() {
      return this.listener;
   }

   public final BasePreferencesManager getPreferencesManager() {
      return this.preferencesManager;
   }

   /**
    * Replaces the whole list and redraws every row; notifyDataSetChanged carries no per-item
    * detail, so the RecyclerView cannot animate single changes.
    */
   public final void setNotifications(ArrayList<Notification> notifications) {
      this.items.clear();
      this.items.addAll(notifications);
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      int itemViewType = this.getItemViewType(position);
      // Never set to true; the conditional expressions below produce true themselves and fall back
      // to this false.
      boolean isNewDay = false;
      NotificationAdapter.MembershipViewHolder membershipHolder = null;
      NotificationAdapter.NotificationViewHolder notificationHolder = null;
      // Type 1 goes to the membership holder and everything else to the avatar holder, so type
      // 1000 rows, held by OtherViewHolder, match neither cast and stay unbound.
      if (itemViewType == 1) {
         if (holder instanceof NotificationAdapter.MembershipViewHolder) {
            membershipHolder = (NotificationAdapter.MembershipViewHolder) holder;
         }

         if (membershipHolder != null) {
            Notification item = this.items.get(position);
            // A row starts a new day when it is first, or when its creation date is not the same
            // day as the row above. The position == 0 test runs first, so index position - 1 is
            // never read for row 0. For example, row 4 is flagged only when its date falls on a
            // different day from row 3's.
            membershipHolder.bind(item,
                  position == 0 || !DateHelper.isSameDay$default(DateHelper.INSTANCE, this.items.get(position).getCreationDate(), this.items.get(position - 1).getCreationDate(), null, 4, null) ? true : isNewDay);
         }
      } else {
         if (holder instanceof NotificationAdapter.NotificationViewHolder) {
            notificationHolder = (NotificationAdapter.NotificationViewHolder) holder;
         }

         if (notificationHolder != null) {
            Notification item = this.items.get(position);
            // Same day-boundary flag as the membership branch.
            notificationHolder.bind(item,
                  position == 0 || !DateHelper.isSameDay$default(DateHelper.INSTANCE, this.items.get(position).getCreationDate(), this.items.get(position - 1).getCreationDate(), null, 4, null) ? true : isNewDay);
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      // Any view type other than 0 and 1 gets the fallback layout, matching the 1000 default in
      // getItemViewType.
      if (viewType != 0) {
         if (viewType != 1) {
            // Each cast in this method requires the inflated layout's binding to extend the named
            // base class, or it throws ClassCastException.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.notification_other_item_layout, parent, false);
            viewHolder = new NotificationAdapter.OtherViewHolder((LinearBaseBinding) binding);
         } else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.notification_membership_item_layout, parent, false);
            viewHolder = new NotificationAdapter.MembershipViewHolder((ListItemBindingBase) binding);
         }
      } else {
         ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.notification_item_layout, parent, false);
         viewHolder = new NotificationAdapter.NotificationViewHolder((AvatarRowBindingBase) binding);
      }

      return viewHolder;
   }

   public static final class Companion {
      private Companion() {
      }
   }

   /**
    * Navigation targets called from the shared listener; each receives an object pulled out of the
    * tapped notification, except onConfirmationClicked, which takes none.
    */
   public interface NotificationInteractions {
      void onAlbumClicked(Album album);

      void onConfirmationClicked();

      void onEventClicked(Event event);

      void onPostClicked(News post);

      void onUserClicked(Profile user);
   }

   public final class NotificationViewHolder extends RecyclerView.ViewHolder {
      private final AvatarRowBindingBase binding;

      public NotificationViewHolder(AvatarRowBindingBase binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      /**
       * Sets every binding variable on each call, because RecyclerView reuses the holder for
       * different notifications.
       */
      public final void bind(Notification notification, boolean isNewDay) {
         this.binding.setPresenter(NotificationAdapter.this.getListener());
         this.binding.setItem(notification);
         this.binding.setFlag(isNewDay);
         // Formatted text is cached on the notification itself, so it is built once per
         // notification object and reused when the row scrolls back into view.
         if (notification.getSpannedText() == null) {
            notification.setSpannedText(NotificationTextFormatter.INSTANCE.buildNotificationText(NotificationAdapter.this.getContext(), notification));
         }

         this.binding.setSpannedName(notification.getSpannedText());
         AvatarRowBindingBase rowBinding = this.binding;
         NotificationType type = notification.getNotificationType();
         // Stays empty when the type carries no avatar or any link in the chain is null.
         String avatar = "";
         // Each type uses the avatar of the person behind it: the post owner for newstag and
         // share, the comment owner for comment and album_comment_tag, the request target for
         // connection_accepted, the invitation sender for event_invitation and the album owner for
         // album_tag.
         switch (type) {
         case newstag: {
            News news = notification.getNews();
            if (news != null) {
               Profile owner = news.getOwner();
               if (owner != null && owner.getAvatar() != null) {
                  avatar = owner.getAvatar();
               }
            }
            break;
         }
         case share: {
            News share = notification.getShare();
            if (share != null) {
               Profile owner = share.getOwner();
               if (owner != null && owner.getAvatar() != null) {
                  avatar = owner.getAvatar();
               }
            }
            break;
         }
         case comment: {
            Comment comment = notification.getComment();
            if (comment != null) {
               Profile owner = comment.getOwner();
               if (owner != null && owner.getAvatar() != null) {
                  avatar = owner.getAvatar();
               }
            }
            break;
         }
         case connection_accepted: {
            ConnectionRequest connectionRequest = notification.getConnectionRequest();
            if (connectionRequest != null) {
               Profile target = connectionRequest.getTarget();
               if (target != null && target.getAvatar() != null) {
                  avatar = target.getAvatar();
               }
            }
            break;
         }
         case event_invitation: {
            Attendee attendee = notification.getAttendee();
            if (attendee != null) {
               Profile sender = attendee.getSender();
               if (sender != null && sender.getAvatar() != null) {
                  avatar = sender.getAvatar();
               }
            }
            break;
         }
         case album_tag: {
            AlbumItem albumItem = notification.getAlbumItem();
            if (albumItem != null) {
               Album album = albumItem.getAlbum();
               if (album != null) {
                  // Album owners use the separate Owner type rather than Profile.
                  Owner owner = album.getOwner();
                  if (owner != null && owner.getAvatar() != null) {
                     avatar = owner.getAvatar();
                  }
               }
            }
            break;
         }
         case album_comment_tag: {
            AlbumItemComment albumItemComment = notification.getAlbumItemComment();
            if (albumItemComment != null) {
               Profile owner = albumItemComment.getOwner();
               if (owner != null && owner.getAvatar() != null) {
                  avatar = owner.getAvatar();
               }
            }
            break;
         }
         // getItemViewType never routes these types to this holder, and they show no avatar.
         case member_confirmation:
         case member_status_confirmation_request:
         case member_status_update:
         case member_status_recurring_request:
         case other:
            break;
         }

         // The avatar string is passed to the binding through setName.
         rowBinding.setName(avatar);
         // Applies the bindings now rather than on the next frame, so a recycled row never briefly
         // shows the previous notification's data.
         this.binding.executePendingBindings();
      }
   }

   public final class MembershipViewHolder extends RecyclerView.ViewHolder {
      private final ListItemBindingBase binding;

      public MembershipViewHolder(ListItemBindingBase binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      /**
       * Binds only the presenter, item and day flag; this layout gets no cached text or avatar.
       */
      public final void bind(Notification notification, boolean isNewDay) {
         this.binding.setPresenter(NotificationAdapter.this.getListener());
         this.binding.setItem(notification);
         this.binding.setFlag(isNewDay);
         this.binding.executePendingBindings();
      }
   }

   public final class OtherViewHolder extends RecyclerView.ViewHolder {
      /**
       * Holds its binding but receives no data, since onBindViewHolder binds only the other two
       * holder types.
       */
      private final LinearBaseBinding binding;

      public OtherViewHolder(LinearBaseBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
