/*
 * Turns a notification into the strings its row shows, picking a string resource by the
 * notification's type. buildNotificationText pulls the actor's name out of that type's data with a
 * null check at each step, formats it into the resource, and bolds it when the text opens with it.
 * The membership methods map four member types to a title and a body. Any other type gets an empty
 * string.
 */
package com.calvaria.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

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
import com.calvaria.model.profile.Profile;

/**
 * Texts of the notification centre's rows: who did what, with the actor's name in bold, and the
 * title and body of the membership notifications.
 */
public final class NotificationTextFormatter {

    /**
     * The formatter has no fields, so this one instance can serve every caller.
     */
    public static final NotificationTextFormatter INSTANCE = new NotificationTextFormatter();

    private NotificationTextFormatter() {
    }

    /**
     * The row text of a notification; the actor's name, when there is one, starts the text in
     * bold. A type without a text of its own gives an empty text.
     */
    public final SpannableString buildNotificationText(Context context, Notification notification) {
        // The empty start value covers the default branch and the types whose data is missing, and
        // both skip the bold step below.
        String actor = "";
        String text;
        // Switching on a null type throws NullPointerException before any case runs, so the
        // notification must carry a type.
        switch (notification.getNotificationType()) {
            case newstag:
                actor = ownerName(notification.getNews());
                text = context.getString(R.string.notification_newstag, actor);
                break;
            case share:
                actor = ownerName(notification.getShare());
                text = context.getString(R.string.notification_share, actor);
                break;
            case comment: {
                Comment comment = notification.getComment();
                // A missing comment or owner still formats the resource, with an empty string in
                // place of the name.
                actor = comment == null ? "" : name(comment.getOwner());
                text = context.getString(R.string.notification_comment, actor);
                break;
            }
            case connection_accepted: {
                ConnectionRequest request = notification.getConnectionRequest();
                actor = request == null ? "" : name(request.getTarget());
                text = context.getString(R.string.notification_connection_accepted, actor);
                break;
            }
            case event_invitation: {
                Attendee attendee = notification.getAttendee();
                actor = attendee == null ? "" : name(attendee.getSender());
                // This type fills two placeholders. A missing attendee, event or event name puts
                // an empty string in its slot rather than failing.
                Event event = attendee == null ? null : attendee.getEvent();
                String eventName = event == null || event.getName() == null ? "" : event.getName();
                text = context.getString(R.string.notification_event_invitation, actor, eventName);
                break;
            }
            case album_tag: {
                AlbumItem albumItem = notification.getAlbumItem();
                Album album = albumItem == null ? null : albumItem.getAlbum();
                // Here the actor is the album's owner, reached through the item, album and owner
                // chain, each link checked for null.
                Owner owner = album == null ? null : album.getOwner();
                actor = owner == null || owner.getName() == null ? "" : owner.getName();
                text = context.getString(R.string.notification_album_tag, actor);
                break;
            }
            case album_comment_tag: {
                AlbumItemComment albumItemComment = notification.getAlbumItemComment();
                actor = albumItemComment == null ? "" : name(albumItemComment.getOwner());
                text = context.getString(R.string.notification_album_comment_tag, actor);
                break;
            }
            default:
                text = "";
                break;
        }
        SpannableString spannable = new SpannableString(text);
        // Bold is applied only when the formatted text begins with the actor's name. For example,
        // actor "Ana" and text "Ana shared a post" bold characters 0 to 3. A resource that places
        // the name later leaves the whole text plain, and an empty actor never gets a span.
        if (!actor.isEmpty() && text.startsWith(actor)) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, actor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Title of a membership notification.
     */
    public final String getMembershipTitle(Context context, Notification notification) {
        switch (notification.getNotificationType()) {
            case member_confirmation:
                return context.getString(R.string.notification_member_confirmation_title);
            // Both request types share one title, and getMembershipBody groups them the same way.
            case member_status_confirmation_request:
            case member_status_recurring_request:
                return context.getString(R.string.notification_member_status_request_title);
            case member_status_update:
                return context.getString(R.string.notification_member_status_update_title);
            default:
                return "";
        }
    }

    /**
     * Body of a membership notification.
     */
    public final String getMembershipBody(Context context, Notification notification) {
        switch (notification.getNotificationType()) {
            case member_confirmation:
                return context.getString(R.string.notification_member_confirmation_body);
            case member_status_confirmation_request:
            case member_status_recurring_request:
                return context.getString(R.string.notification_member_status_request_body);
            case member_status_update:
                return context.getString(R.string.notification_member_status_update_body);
            default:
                return "";
        }
    }

    private static String ownerName(News news) {
        return news == null ? "" : name(news.getOwner());
    }

    /**
     * Gives an empty string, never null, for a missing profile or a profile without a name.
     */
    private static String name(Profile profile) {
        return profile == null || profile.getName() == null ? "" : profile.getName();
    }
}
