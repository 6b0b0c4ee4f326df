package com.calvaria.lib_fcm;

import android.net.Uri;

/**
 * Handles Braze push receipt, opening and channel setup.
 */
public interface NotificationHandler
{
	/**
	 * Both arguments must be non-null.
	 */
	void handleBrazeNotification(Uri uri, String notificationId);

	void onBrazeNotificationOpened(Uri uri);


	/**
	 * Creates all the necessary channels needed by the app
	 */
	void createNotificationChannels();
}
