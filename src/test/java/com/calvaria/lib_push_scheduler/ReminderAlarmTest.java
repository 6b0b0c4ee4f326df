/*
 * Schedules the ability test reminder through the push scheduler from the core component, just as
 * the landing page does. It then takes the alarm from Robolectric's AlarmManager shadow and fires
 * the alarm's PendingIntent. Draining the main looper lets the posted notification be checked for
 * its channel, its title and the screen its tap opens.
 */
package com.calvaria.lib_push_scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calvaria.R;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_ability_test_landing_page.AbilityTestLandingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The ability test reminder, set through the app's push scheduler as the landing page sets it
 * (AbilityTestLandingTest goes there), is an alarm; when it fires, the reminder is posted on its
 * channel and tapping it opens the landing page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {

    @Test
    public void firedReminderOpensTheLandingPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // 86_400_000 ms is 24 × 60 × 60 × 1000; the one computed value is both scheduled and
        // asserted, because the alarm's trigger time must match it exactly.
        long in24Hours = System.currentTimeMillis() + 86_400_000L;
        // Only the action of the landing page intent is passed, so the notification's tap has to
        // resolve by action.
        CoreComponentLocator.INSTANCE.locate(app).getPushScheduler().schedule(app.getString(R.string.ability_test_reminder_push_title),
                app.getString(R.string.ability_test_reminder_push_message), "reminders",
                Navigator.INSTANCE.openAbilityTestLandingPageIntent(app).getAction(), in24Hours);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(in24Hours, alarm.triggerAtTime);
        // Sends the alarm's operation at once instead of waiting for the trigger time; idling then
        // runs the main-thread work it queued.
        alarm.operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Takes the first notification, since the fired reminder is expected to be the only one
        // posted.
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("reminders", reminder.getChannelId());
        assertEquals(app.getString(R.string.ability_test_reminder_push_title), shadowOf(reminder).getContentTitle().toString());
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        // Limiting the intent to the app's own package, the activity that resolves for it must be
        // the landing page.
        assertEquals(AbilityTestLandingPageActivity.class.getName(),
                app.getPackageManager().resolveActivity(open.setPackage(app.getPackageName()), 0).activityInfo.name);
    }
}
