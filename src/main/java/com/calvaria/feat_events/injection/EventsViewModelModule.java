/*
 * Provider method that turns context, analytics, toaster, preferences, events API and news
 * repository into an EventsViewModelFactory exposed as a ViewModelProvider.Factory.
 */
package com.calvaria.feat_events.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_events.EventsViewModelFactory;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Module providing the ViewModel factory of the events screens.
 */
public final class EventsViewModelModule {

    /**
     * Returns a new factory per call. The component calls it through
     * EventsViewModelModule_ProvideFactory, which rejects a null result.
     */
    public final ViewModelProvider.Factory provideEventsViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, BasePreferencesManager preferencesManager, EventsApi eventsRepository,
                                                     NewsRepository newsRepository) {
        return new EventsViewModelFactory(context, analyticsModule, toaster, preferencesManager, eventsRepository, newsRepository);
    }
}
