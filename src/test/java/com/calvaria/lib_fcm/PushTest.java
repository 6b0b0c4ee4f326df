package com.calvaria.lib_fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A5, the part the app holds: the push channels are made at start and the old chat channels are gone.
 * Posting a campaign push is the Braze SDK's, which runs disabled here (no API key).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushChannelsAreMadeAtStart() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> channels = new TreeSet<>();
        for (NotificationChannel channel : notifications.getNotificationChannels()) {
            channels.add(channel.getId());
        }
        assertEquals(new TreeSet<>(Set.of("general", "jobs", "suggested_jobs", "messages", "connection_requests", "reminders")), channels);
        assertNull(notifications.getNotificationChannel("intercom_chat_replies_channel"));
        assertEquals("Job Alerts", notifications.getNotificationChannel("jobs").getName().toString());
    }
}
