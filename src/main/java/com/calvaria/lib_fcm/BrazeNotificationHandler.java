/*
 * Implements NotificationHandler for Braze pushes: it sets up the app's notification channels and
 * turns the query parameters of a received or opened push's uri into analytics events. Only uris
 * whose utm_medium is "pushnotif" are reported; any other uri is only written to the debug log.
 * Missing query parameters are sent as empty strings rather than null.
 */
package com.calvaria.lib_fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Build;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.logging.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class BrazeNotificationHandler implements NotificationHandler
{
	public static final Companion Companion = new Companion(null);
	private final NotificationManager notificationManager;
	private final AnalyticsLogger analytics;
	private final Logger logger;

	public BrazeNotificationHandler(NotificationManager notificationManager, AnalyticsLogger analytics,
									Logger logger)
	{
		Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
		Intrinsics.checkNotNullParameter(analytics, "analytics");
		Intrinsics.checkNotNullParameter(logger, "logger");
		this.notificationManager = notificationManager;
		this.analytics = analytics;
		this.logger = logger;
	}

	@Override
	public void createNotificationChannels()
	{
		// Channels exist only from Android O (API 26); on older versions this method does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Three older channel ids are deleted before the six current channels are created,
			// each at default importance.
			notificationManager.deleteNotificationChannel("intercom_chat_replies_channel");
			notificationManager.deleteNotificationChannel("intercom_new_chats_channel");
			notificationManager.deleteNotificationChannel("intercom_actions_channel");
			notificationManager.createNotificationChannel(new NotificationChannel("general", "General",
					NotificationManager.IMPORTANCE_DEFAULT));
			notificationManager.createNotificationChannel(new NotificationChannel("jobs", "Job Alerts",
					NotificationManager.IMPORTANCE_DEFAULT));
			notificationManager.createNotificationChannel(new NotificationChannel("suggested_jobs",
					"Suggested Alerts", NotificationManager.IMPORTANCE_DEFAULT));
			notificationManager.createNotificationChannel(new NotificationChannel("messages", "Messages",
					NotificationManager.IMPORTANCE_DEFAULT));
			notificationManager.createNotificationChannel(new NotificationChannel("connection_requests",
					"Connection Requests", NotificationManager.IMPORTANCE_DEFAULT));
			notificationManager.createNotificationChannel(new NotificationChannel("reminders",
					"Calvaria Reminders", NotificationManager.IMPORTANCE_DEFAULT));
		}
	}

	@Override
	public void onBrazeNotificationOpened(Uri uri)
	{
		Intrinsics.checkNotNullParameter(uri, "uri");
		// The uri is logged at debug level before filtering, so opens without the campaign marker
		// still appear in the log.
		logger.d(Intrinsics.stringPlus("Braze notification opened: ", uri));

		if (Intrinsics.areEqual(uri.getQueryParameter("utm_medium"), "pushnotif")) {
			AnalyticsLogger analyticsLogger = this.analytics;
			String type = uri.getQueryParameter("utm_source");

			if (type == null) {
				type = "";
			}

			String variant = uri.getQueryParameter("variant");

			if (variant == null) {
				variant = "";
			}

			String category = uri.getQueryParameter("category");

			if (category == null) {
				category = "";
			}

			String source = uri.getQueryParameter("utm_source");

			if (source == null) {
				source = "";
			}

			String campaign = uri.getQueryParameter("utm_campaign");

			// The second argument is always empty here, whereas handleBrazeNotification passes the
			// full uri string in that position.
			analyticsLogger.logNotificationOpened(type, "", variant, category, true,
					source, campaign == null ? "" : campaign);
		}
	}

	@Override
	public void handleBrazeNotification(Uri uri, String messageId)
	{
		Intrinsics.checkNotNullParameter(uri, "uri");
		Intrinsics.checkNotNullParameter(messageId, "messageId");
		logger.d(Intrinsics.stringPlus("Handling braze notification: ", uri));
		// Uses the same filter and parameter defaults as onBrazeNotificationOpened, but the event
		// also carries the whole uri and the push's message id.
		if (Intrinsics.areEqual(uri.getQueryParameter("utm_medium"), "pushnotif")) {
			AnalyticsLogger analyticsLogger = this.analytics;
			String type = uri.getQueryParameter("utm_source");

			if (type == null) {
				type = "";
			}

			String data = uri.toString();
			Intrinsics.checkNotNullExpressionValue(data, "uri.toString()");

			String variant = uri.getQueryParameter("variant");

			if (variant == null) {
				variant = "";
			}

			String category = uri.getQueryParameter("category");

			if (category == null) {
				category = "";
			}

			String source = uri.getQueryParameter("utm_source");

			if (source == null) {
				source = "";
			}

			String campaign = uri.getQueryParameter("utm_campaign");

			// messageId comes from MyFirebaseMessageService, which substitutes "" when Firebase
			// gives no id.
			analyticsLogger.logNotificationReceived(type, data, messageId, variant,
					category, true, source, campaign == null ? "" : campaign);
		}
	}

	/**
	 * Holds no members; it only backs the static Companion field.
	 */
	public static final class Companion
	{
		private Companion()
		{
		}

		public Companion(DefaultConstructorMarker marker)
		{
			this();
		}
	}
}
