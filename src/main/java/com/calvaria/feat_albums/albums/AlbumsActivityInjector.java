/*
 * Static setters that assign the two injected fields of an albums activity directly, one setter
 * per dependency.
 */
package com.calvaria.feat_albums.albums;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class AlbumsActivityInjector {
    public static void setAnalyticsModule(AlbumsActivity instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsModule = analyticsLogger;
    }

    public static void setToaster(AlbumsActivity instance, ToastFactory toastFactory) {
        instance.toaster = toastFactory;
    }
}
