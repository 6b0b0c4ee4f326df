package com.calvaria.lib_push_scheduler;

/**
 * Allows to schedule notification
 */
public interface PushScheduler {
    /** Extras of the alarm intent that the broadcast receiver turns into a notification. */
    String TITLE = "title";
    String MESSAGE = "message";
    String CHANNEL_ID = "channel_id";
    String ACTION = "action";

    /**
     * Schedules the notification.
     * @param title the title of the push
     * @param message the message of the push
     */
    void schedule(String title, String message, String channelId, String tag, long triggerAtMillis);

    /**
     * Private constructor keeps INSTANCE the only Companion.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }

    /**
     * Shares the single Companion instance rather than creating a new one.
     */
    Companion DEFAULT = Companion.INSTANCE;
}
