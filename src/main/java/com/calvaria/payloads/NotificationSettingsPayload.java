/*
 * Converts notification settings into a request map and builds a separate one-key email-flag map.
 * Each boolean becomes 1 or 0; mail preferences go under "notifications" with 14 keys and push
 * preferences under "notificationsPush" with 6 keys.
 */
package com.calvaria.payloads;

import com.calvaria.model.notification.NotificationSettings;

import java.util.HashMap;

public final class NotificationSettingsPayload {

    public final static NotificationSettingsPayload instance = new NotificationSettingsPayload();

    private NotificationSettingsPayload() {}

    public final HashMap<String, Object> emailFlagMap(boolean emailFlag) {
        HashMap<String, Object> map = new HashMap<>();
        // The key is the literal useEmail2 and the value is the flag as given.
        map.put("useEmail2", emailFlag);
        return map;
    }

    public final HashMap<String, Object> notificationSettingsMap(NotificationSettings settings) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap notificationsMap = new HashMap();
        // True becomes 1 and false 0, so getJobApplicationSubmitted() returning true puts
        // job-application-submitted: 1; adding a mail preference needs its own line here under its
        // hyphenated key.
        notificationsMap.put("job-application-submitted", settings.getMail().getJobApplicationSubmitted() ? 1 : 0);
        notificationsMap.put("job-application-update", settings.getMail().getJobApplicationUpdate() ? 1 : 0);
        notificationsMap.put("job-application-expiration", settings.getMail().getJobApplicationExpiration() ? 1 : 0);
        notificationsMap.put("weekly-newsletter", settings.getMail().getWeeklyNewsletter() ? 1 : 0);
        notificationsMap.put("message", settings.getMail().getMessage() ? 1 : 0);
        notificationsMap.put("connection-accepted", settings.getMail().getConnectionAccepted() ? 1 : 0);
        notificationsMap.put("connection-request", settings.getMail().getConnectionRequest() ? 1 : 0);
        notificationsMap.put("newstag", settings.getMail().getNewstag() ? 1 : 0);
        notificationsMap.put("share", settings.getMail().getShare() ? 1 : 0);
        notificationsMap.put("comment", settings.getMail().getComment() ? 1 : 0);
        notificationsMap.put("event-invitation", settings.getMail().getEventInvitation() ? 1 : 0);
        notificationsMap.put("event-update", settings.getMail().getEventUpdate() ? 1 : 0);
        notificationsMap.put("event-cancel", settings.getMail().getEventCancel() ? 1 : 0);
        notificationsMap.put("event-reminder", settings.getMail().getEventReminder() ? 1 : 0);
        map.put("notifications", notificationsMap);
        // Push covers only six of the mail keys; keys such as share or weekly-newsletter never
        // appear in notificationsPush.
        HashMap pushMap = new HashMap();
        pushMap.put("job-application-update", settings.getPush().getJobApplicationUpdate() ? 1 : 0);
        pushMap.put("message", settings.getPush().getMessage() ? 1 : 0);
        pushMap.put("connection-request", settings.getPush().getConnectionRequest() ? 1 : 0);
        pushMap.put("newstag", settings.getPush().getNewstag() ? 1 : 0);
        pushMap.put("comment", settings.getPush().getComment() ? 1 : 0);
        pushMap.put("event-invitation", settings.getPush().getEventInvitation() ? 1 : 0);
        map.put("notificationsPush", pushMap);
        return map;
    }




}
