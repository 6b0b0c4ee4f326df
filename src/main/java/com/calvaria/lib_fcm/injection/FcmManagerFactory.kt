/*
 * Builds the notification handler for push messages by wiring a BrazeNotificationHandler to the
 * system notification service, the given analytics logger and a logger tagged "FcmManager".
 */
package com.calvaria.lib_fcm.injection

import android.app.NotificationManager
import android.content.Context
import com.calvaria.analytics.AnalyticsLogger
import com.calvaria.lib_fcm.BrazeNotificationHandler
import com.calvaria.lib_fcm.NotificationHandler
import com.calvaria.utils.logging.TagLogger

class FcmManagerFactory {
    fun create(context: Context, analytics: AnalyticsLogger): NotificationHandler =
        BrazeNotificationHandler(
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
            analytics,
            TagLogger("FcmManager")
        )
}
