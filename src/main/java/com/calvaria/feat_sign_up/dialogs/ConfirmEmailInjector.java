/*
 * Sets the dialog's public analytics field; the sign-up component calls this during
 * injectConfirmEmailDialog.
 */
package com.calvaria.feat_sign_up.dialogs;

import com.calvaria.analytics.AnalyticsLogger;

public final class ConfirmEmailInjector {
  public static void injectAnalytics(ConfirmEmailDialog instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }
}
