/*
 * Lists the known notification kinds; other is the fallback that Notification.getNotificationType
 * returns for any unmatched type string.
 */
package com.calvaria.model.notification2;

public enum NotificationType {
    newstag,
    share,
    comment,
    connection_accepted,
    event_invitation,
    member_confirmation,
    member_status_confirmation_request,
    member_status_update,
    member_status_recurring_request,
    album_tag,
    album_comment_tag,
    other
}
