/*
 * Static setters that each write one of AlbumActivity's public dependency fields on an existing
 * instance; toaster and viewModelFactory must be set before its onCreate uses them.
 */
package com.calvaria.feat_albums.album_details;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class AlbumActivityInjector {
    public static void setAnalyticsModule(AlbumActivity instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsModule = analyticsLogger;
    }

    public static void setToaster(AlbumActivity instance, ToastFactory toastFactory) {
        instance.toaster = toastFactory;
    }

    public static void setViewModelFactory(AlbumActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
