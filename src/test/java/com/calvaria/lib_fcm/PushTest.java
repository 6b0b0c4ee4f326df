/*
 * Checks the notification channels the app makes at start, and how its Firebase messaging service
 * treats incoming pushes, under Robolectric against the stub server. A Braze push goes from
 * onMessageReceived to a posted notification and an "Analytics" log line. Tapping it leads through
 * Braze's trampoline activity to a view intent, which BrazeLinksActivity resolves into a company
 * page. A push without Braze's keys leaves nothing posted or recorded. Results are read from the
 * notification manager's shadow, ShadowLog and the queue of started activities; all activities are
 * closed after each test.
 */
package com.calvaria.lib_fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.braze.push.NotificationTrampolineActivity;
import com.calvaria.AppTestSupport;
import com.calvaria.feat_braze_links.BrazeLinksActivity;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push channels are made at start and the old chat channels are gone; a campaign push
 * received by the app's messaging service is posted (by Braze), recorded and opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        // Runs after every test, so activities left by one test are closed before the next.
        AppTestSupport.closeAll();
    }

    @Test
    public void pushChannelsAreMadeAtStart() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Set<String> channels = new TreeSet<>();
        // Gathers the channel ids into a sorted set, so the comparison ignores the order the
        // manager returns.
        for (NotificationChannel channel : notifications.getNotificationChannels()) {
            channels.add(channel.getId());
        }
        assertEquals(new TreeSet<>(Set.of("general", "jobs", "suggested_jobs", "messages", "connection_requests", "reminders")), channels);
        // The old chat channel must no longer exist.
        assertNull(notifications.getNotificationChannel("intercom_chat_replies_channel"));
        // The "jobs" channel is shown to users under a readable name, not its id.
        assertEquals("Job Alerts", notifications.getNotificationChannel("jobs").getName().toString());
    }

    /**
     * A campaign push as Firebase hands it (Braze's keys: "_ab", title "t", text "a", channel "ab_nc",
     * deep link "uri"): the service hands it to Braze, which posts it on its channel (Braze runs
     * disabled, without an API key, and still shows pushes); the app's handler records its receipt
     * with the link's campaign values; tapping it opens the link in the app.
     */
    @Test
    public void brazePushIsPostedRecordedAndOpensItsLink() throws Exception {
        String link = "https://www.careers.example/l/wk42-company?utm_medium=pushnotif&utm_source=braze&utm_campaign=alerts&variant=b&category=jobs";
        // Providers are started so the app's handler can record the receipt.
        AppTestSupport.startProviders();
        // Clears earlier log lines, so only this push's lines are checked below.
        ShadowLog.clear();
        // Built and created through Robolectric, so the service's onCreate runs before the message
        // arrives.
        MyFirebaseMessageService service = Robolectric.buildService(MyFirebaseMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("1234567890@fcm.googleapis.com")
                .setMessageId("0:1702560000000000%abc")
                .addData("_ab", "true")
                .addData("t", "New jobs for you")
                .addData("a", "3 new jobs match your alert")
                .addData("ab_nc", "jobs")
                .addData("uri", link)
                .build());

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The post is awaited, since it can come after onMessageReceived returns.
        AppTestSupport.await("the push posted", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("jobs", posted.getChannelId());
        assertEquals("New jobs for you", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("3 new jobs match your alert", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        boolean recorded = false;
        // Any "Analytics" line counts if it starts with the event name and holds the Braze flag,
        // the campaign and the message id; the |= keeps the flag true once one line matched.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            recorded |= item.msg.startsWith("notification_received ") && item.msg.contains("from_braze=true")
                    && item.msg.contains("utm_campaign=alerts") && item.msg.contains("notification_id=0:1702560000000000%abc");
        }
        assertTrue(recorded);

        // the tap: the notification's intent, through Braze's trampoline and receiver, opens the link in the app
        posted.contentIntent.send();
        Intent[] opened = new Intent[1];
        AppTestSupport.await("the link opened", () -> {
            Intent next;
            // Each poll drains started intents: the trampoline's intent is launched by hand so
            // Braze can go on, and a view intent is kept as the opened link.
            while ((next = AppTestSupport.nextStarted()) != null) {
                if (next.getComponent() != null && NotificationTrampolineActivity.class.getName().equals(next.getComponent().getClassName())) {
                    AppTestSupport.launch(NotificationTrampolineActivity.class, next);
                } else if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    opened[0] = next;
                }
            }
            return opened[0] != null;
        });
        assertEquals(link, opened[0].getDataString());
        // The link must resolve to BrazeLinksActivity; the activity is then launched with that
        // class set explicitly on the intent.
        assertEquals(BrazeLinksActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened[0], 0).activityInfo.name);
        BrazeLinksActivity links = AppTestSupport.launch(BrazeLinksActivity.class, opened[0].setClassName(RuntimeEnvironment.getApplication(), BrazeLinksActivity.class.getName()));
        // The links activity finishes once it has routed the link, and follow picks up the company
        // page it started, with the slug taken from the link.
        AppTestSupport.await("the link resolved", links::isFinishing);
        OldOrganizationProfileActivity company = AppTestSupport.follow(OldOrganizationProfileActivity.class);
        assertEquals("northwind-analytics", company.getIntent().getStringExtra("organization_slug"));
    }

    /** A push that is not Braze's is only logged: nothing is posted or recorded. */
    @Test
    public void otherPushIsOnlyLogged() {
        ShadowLog.clear();
        MyFirebaseMessageService service = Robolectric.buildService(MyFirebaseMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("1234567890@fcm.googleapis.com")
                .setMessageId("0:1702560000000001%abc")
                .addData("title", "Hello")
                .addData("uri", "https://www.careers.example/l/wk42-company?utm_medium=pushnotif")
                .build());
        AppTestSupport.await("the push handled", () -> true);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither a notification nor a receipt line may appear for this push.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().noneMatch(item -> item.msg.startsWith("notification_received ")));
    }
}
