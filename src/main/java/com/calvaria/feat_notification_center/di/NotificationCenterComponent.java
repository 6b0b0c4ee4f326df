/*
 * Injection contract for the notification center screens: a Builder takes a Context and a
 * CoreComponent and builds the component, which then fills in a fragment or an activity.
 */
package com.calvaria.feat_notification_center.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_notification_center.InAppNotificationActivity;
import com.calvaria.feat_notification_center.InAppNotificationsFragment;

public interface NotificationCenterComponent {
    void injectNotificationCenterFragment(InAppNotificationsFragment fragment);

    void injectInAppNotificationActivity(InAppNotificationActivity activity);
    public static interface Builder {
        NotificationCenterComponent build();

        Builder context(Context context);

        Builder coreComponent(CoreComponent coreComponent);
    }

}
