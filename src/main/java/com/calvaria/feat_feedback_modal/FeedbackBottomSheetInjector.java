/*
 * Writes the analytics logger and toast factory straight into a FeedbackBottomSheet's public
 * fields, which its listeners later read.
 */
package com.calvaria.feat_feedback_modal;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class FeedbackBottomSheetInjector {
    public static void setAnalyticsModule(FeedbackBottomSheet instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setToaster(FeedbackBottomSheet instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }
}
