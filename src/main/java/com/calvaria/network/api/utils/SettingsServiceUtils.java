/*
 * Builds the request bodies of the settings calls as nested HashMaps with string keys.
 * getSettingsBody reads the push and mail groups of a NotificationSettings and passes each boolean
 * through flag, so the body holds two inner maps of 1 and 0 values. getSecondaryEmailbody sends
 * its value as a plain Boolean. Each call builds new maps and the class keeps no mutable state, so
 * no body is shared between calls.
 */
package com.calvaria.network.api.utils;

import com.calvaria.model.notification.MailNotificationSettings;
import com.calvaria.model.notification.NotificationSettings;
import com.calvaria.model.notification.PushNotificationSettings;

import java.util.HashMap;

/**
 * Request bodies of the settings calls. The keys are the ones NotificationSettingsRepository
 * reads back: a flag is sent as 1 (on) or 0 (off).
 */
public final class SettingsServiceUtils {

    /**
     * The single shared instance; the private constructor leaves callers no other way to get one.
     */
    public static final SettingsServiceUtils instance = new SettingsServiceUtils();

    private SettingsServiceUtils() {
    }

    /**
     * Body of the notification settings update: the push flags under "notificationsPush", the
     * mail flags under "notifications".
     */
    public final HashMap<String, Object> getSettingsBody(NotificationSettings settings) {
        // settings and both of its groups must be non-null; a null group makes its first getter
        // call throw a NullPointerException.
        PushNotificationSettings push = settings.getPush();
        HashMap<String, Object> pushFlags = new HashMap<>();
        // Several push keys ("message", "comment", "newstag" and others) also appear among the
        // mail keys, but each group has its own map, so the same key never overwrites a flag of
        // the other group.
        pushFlags.put("job-application-update", flag(push.getJobApplicationUpdate()));
        pushFlags.put("message", flag(push.getMessage()));
        pushFlags.put("connection-request", flag(push.getConnectionRequest()));
        pushFlags.put("newstag", flag(push.getNewstag()));
        pushFlags.put("comment", flag(push.getComment()));
        pushFlags.put("event-invitation", flag(push.getEventInvitation()));

        MailNotificationSettings mail = settings.getMail();
        HashMap<String, Object> mailFlags = new HashMap<>();
        mailFlags.put("job-application-submitted", flag(mail.getJobApplicationSubmitted()));
        mailFlags.put("job-application-update", flag(mail.getJobApplicationUpdate()));
        mailFlags.put("job-application-expiration", flag(mail.getJobApplicationExpiration()));
        mailFlags.put("weekly-newsletter", flag(mail.getWeeklyNewsletter()));
        mailFlags.put("message", flag(mail.getMessage()));
        mailFlags.put("connection-accepted", flag(mail.getConnectionAccepted()));
        mailFlags.put("connection-request", flag(mail.getConnectionRequest()));
        mailFlags.put("newstag", flag(mail.getNewstag()));
        mailFlags.put("share", flag(mail.getShare()));
        mailFlags.put("comment", flag(mail.getComment()));
        mailFlags.put("event-invitation", flag(mail.getEventInvitation()));
        mailFlags.put("event-update", flag(mail.getEventUpdate()));
        mailFlags.put("event-cancel", flag(mail.getEventCancel()));
        mailFlags.put("event-reminder", flag(mail.getEventReminder()));

        // The groups stay nested: with mail sharing on, body.get("notifications") is mailFlags,
        // which maps "share" to 1.
        HashMap<String, Object> body = new HashMap<>();
        body.put("notificationsPush", pushFlags);
        body.put("notifications", mailFlags);
        return body;
    }

    /**
     * Body of the use-second-email call: whether mail goes to the member's second address.
     */
    public final HashMap<String, Object> getSecondaryEmailbody(boolean useSecondaryEmail) {
        HashMap<String, Object> body = new HashMap<>();
        // Unlike the notification flags, this value goes out as true or false, not as 1 or 0.
        body.put("use_email_2", useSecondaryEmail);
        return body;
    }

    /**
     * true gives 1 and false gives 0, boxed to Integer when it is put in a map.
     */
    private static int flag(boolean enabled) {
        return enabled ? 1 : 0;
    }
}
