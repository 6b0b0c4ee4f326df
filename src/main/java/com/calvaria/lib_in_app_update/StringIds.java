/*
 * Resource ids of the in-app update texts, kept as int constants so the update code reads them
 * from one class, which has no instances.
 */
package com.calvaria.lib_in_app_update;

import com.calvaria.R;

/** String resources of the in-app update flow. */
public final class StringIds {
    public static final int appUpdateChannelName = R.string.app_update_channel_name;
    public static final int appUpdateChannelDescription = R.string.app_update_channel_description;
    public static final int updateDownloadingMessage = R.string.update_downloading_message;
    public static final int updateDownloadedMessage = R.string.update_downloaded_message;
    public static final int inAppUpdateNotificationTitle = R.string.in_app_update_notification_title;
    public static final int inAppUpdateErrorToast = R.string.in_app_update_error_toast;
    public static final int inAppUpdateSkippingVersionMessage = R.string.in_app_update_skipping_version_message;

    /**
     * Private, so nothing creates a StringIds.
     */
    private StringIds() {
    }
}
