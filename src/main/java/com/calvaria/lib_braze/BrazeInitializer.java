/*
 * Starts Braze for the application. It hooks activity lifecycle callbacks and configures push
 * through Firebase Cloud Messaging with the caller's sender id key, icon name and accent colour.
 * It then installs a view factory that can route feedback messages to the current activity.
 */
package com.calvaria.lib_braze;

import android.app.Application;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.configuration.BrazeConfig;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.internal.Intrinsics;
public final class BrazeInitializer {
  public static final BrazeInitializer INSTANCE = new BrazeInitializer();

  private BrazeInitializer() {
  }

  public final void initialize(
      Application application,
      String firebaseCloudMessageSenderIdKey,
      String smallNotificationIconName,
      int defaultNotificationAccentColor
  ) {
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(firebaseCloudMessageSenderIdKey, "firebaseCloudMessageSenderIdKey");
    Intrinsics.checkNotNullParameter(smallNotificationIconName, "smallNotificationIconName");

    application.registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener(true, true));

    // Push deep links are opened automatically without a back stack activity, test in-app messages
    // display eagerly, and location collection is on.
    BrazeConfig brazeConfig = new BrazeConfig.Builder()
        .setIsFirebaseCloudMessagingRegistrationEnabled(true)
        .setFirebaseCloudMessagingSenderIdKey(firebaseCloudMessageSenderIdKey)
        .setSmallNotificationIcon(smallNotificationIconName)
        .setDefaultNotificationAccentColor(defaultNotificationAccentColor)
        .setHandlePushDeepLinksAutomatically(true)
        .setPushDeepLinkBackStackActivityEnabled(false)
        .setInAppMessageTestPushEagerDisplayEnabled(true)
        .setIsLocationCollectionEnabled(true)
        .build();
    Braze.configure(application, brazeConfig);

    // Set after Braze.configure, so in-app messages from then on pass through
    // InAppFeedbackViewFactory.
    BrazeInAppMessageManager.getInstance().setCustomInAppMessageViewFactory(new InAppFeedbackViewFactory());
  }
}
