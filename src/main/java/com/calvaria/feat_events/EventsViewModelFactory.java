/*
 * Creates one of three event view models for whatever class a ViewModelProvider asks for, passing
 * each the shared dependencies it needs and a new TagLogger with its own tag. The about and
 * attendee models share the events API, while the feed model gets analytics, toasts, preferences
 * and the news repository instead. Any other class ends in an IllegalArgumentException.
 */
package com.calvaria.feat_events;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_events.about.EventAboutViewModel;
import com.calvaria.feat_events.attendees.AttendeesViewModel;
import com.calvaria.feat_events.feed.EventsViewModel;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the view models of the event screens: the feed, the about tab and the attendee list,
 * each with a fresh logger.
 */
public final class EventsViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final BasePreferencesManager preferencesManager;
    private final EventsApi eventsRepository;
    private final NewsRepository newsRepository;

    public EventsViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
            BasePreferencesManager preferencesManager, EventsApi eventsRepository, NewsRepository newsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.preferencesManager = preferencesManager;
        this.eventsRepository = eventsRepository;
        this.newsRepository = newsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also matches supertypes, so the checks run in order: asking for
        // ViewModel.class itself passes this first test and yields an EventsViewModel.
        if (modelClass.isAssignableFrom(EventsViewModel.class)) {
            // The cast is unchecked; it holds because the test above proved T is EventsViewModel
            // or a supertype of it.
            return (T) new EventsViewModel(context, analyticsModule, new TagLogger("EventsVM"), toaster,
                    preferencesManager, newsRepository);
        }
        if (modelClass.isAssignableFrom(EventAboutViewModel.class)) {
            // A ViewModelProvider keeps the created model per owner, so this runs once per owner
            // and that model is reused afterwards.
            return (T) new EventAboutViewModel(context, new TagLogger("EventAboutVM"), eventsRepository);
        }
        if (modelClass.isAssignableFrom(AttendeesViewModel.class)) {
            return (T) new AttendeesViewModel(context, new TagLogger(AttendeesViewModel.Companion.getTAG()), eventsRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
