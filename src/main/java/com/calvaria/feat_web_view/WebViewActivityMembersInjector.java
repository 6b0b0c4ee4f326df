/*
 * Sets the web-view activity's analytics logger field directly. DaggerWebViewComponent calls it as
 * the last step of injection.
 */
package com.calvaria.feat_web_view;

import com.calvaria.analytics.AnalyticsLogger;

public final class WebViewActivityMembersInjector {
  public static void injectAnalyticsModule(WebViewActivity instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }
}
