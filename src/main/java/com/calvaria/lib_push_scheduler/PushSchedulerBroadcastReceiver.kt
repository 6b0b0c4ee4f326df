/*
 * Posts the notification that AlarmPushScheduler set up. onReceive reads the title, message,
 * channel and action from the alarm's intent extras, builds a notification that closes when tapped
 * and opens an activity for that action, then shows it.
 */
package com.calvaria.lib_push_scheduler

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

class PushSchedulerBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // If the channel extra is missing, the channel id falls back to an empty string.
        val notificationBuilder = NotificationCompat.Builder(
            context, intent.getStringExtra(PushScheduler.CHANNEL_ID) ?: ""
        )
            .setContentTitle(intent.getStringExtra(PushScheduler.TITLE))
            .setContentText(intent.getStringExtra(PushScheduler.MESSAGE))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_calvaria_h)
            .setColor(ContextCompat.getColor(context, R.color.primary_100))

        // The action string becomes an implicit intent, so a tap opens whichever activity declares
        // that action.
        val notificationIntent = Intent(intent.getStringExtra(PushScheduler.ACTION))
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 505 makes each new notification replace the one already shown instead of
        // stacking.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    companion object {
        private const val NOTIFICATION_ID = 505
    }
}
