/*
 * Adapts the module's factory method to Dagger's Factory interface. get pulls one value from each
 * of six providers and forwards them with the module. The static provideEventsViewModel accepts
 * the values directly, which is the path DaggerEventsComponent uses. Both paths end in
 * checkNotNullFromProvides, so a null factory from the module throws instead of reaching an
 * injected field.
 */
package com.calvaria.feat_events.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsViewModelModule_ProvideFactory implements Factory<ViewModelProvider.Factory> {
    private final EventsViewModelModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsLogger> analyticsModuleProvider;

    private final Provider<ToastFactory> toasterProvider;

    private final Provider<BasePreferencesManager> preferencesManagerProvider;

    private final Provider<EventsApi> eventsRepositoryProvider;

    private final Provider<NewsRepository> newsRepositoryProvider;

    /**
     * Only stores the providers; none is read until get runs.
     */
    public EventsViewModelModule_ProvideFactory(EventsViewModelModule module, Provider<Context> contextProvider,
            Provider<AnalyticsLogger> analyticsModuleProvider, Provider<ToastFactory> toasterProvider,
            Provider<BasePreferencesManager> preferencesManagerProvider, Provider<EventsApi> eventsRepositoryProvider,
            Provider<NewsRepository> newsRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsModuleProvider = analyticsModuleProvider;
        this.toasterProvider = toasterProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    public static ViewModelProvider.Factory provideEventsViewModel(EventsViewModelModule module,
            Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
            BasePreferencesManager preferencesManager, EventsApi eventsRepository, NewsRepository newsRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideEventsViewModelFactory(context, analyticsModule, toaster, preferencesManager, eventsRepository, newsRepository));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Each provider is asked once per call, in the module method's argument order, so every
        // get may build a new factory.
        return provideEventsViewModel(module, contextProvider.get(), analyticsModuleProvider.get(), toasterProvider.get(), preferencesManagerProvider.get(), eventsRepositoryProvider.get(), newsRepositoryProvider.get());
    }
}
