/*
 * Schedules a local notification for a later wall-clock time. schedule packs the title, message,
 * channel and tap action into a broadcast intent for PushSchedulerBroadcastReceiver and hands that
 * intent to AlarmManager, which wakes the receiver to post the notification.
 */
package com.calvaria.lib_push_scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class AlarmPushScheduler(private val context: Context) : PushScheduler {

    override fun schedule(
        title: String,
        message: String,
        channelId: String,
        action: String,
        triggerAtMillis: Long
    ) {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context, PushSchedulerBroadcastReceiver::class.java).apply {
            putExtra(PushScheduler.TITLE, title)
            putExtra(PushScheduler.MESSAGE, message)
            putExtra(PushScheduler.CHANNEL_ID, channelId)
            putExtra(PushScheduler.ACTION, action)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent with
        // refreshed extras, so a new schedule replaces any earlier pending alarm.
        val immutability = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, immutability)

        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            pendingIntent
        )
    }
}
