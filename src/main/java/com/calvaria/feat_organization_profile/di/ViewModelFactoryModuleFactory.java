package com.calvaria.feat_organization_profile.di;

import dagger.internal.Preconditions;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.preferences.BasePreferences2;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Static entry the component uses to get the view model factory. Passing the module instance in
 * keeps the module free of any state of its own.
 */
public final class ViewModelFactoryModuleFactory implements dagger.internal.Factory<ViewModelProvider.Factory> {
   public static ViewModelProvider.Factory provideViewModelFactory(ViewModelFactoryModule instance, Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, BasePreferences2 preferencesManager, SearchDataSource searchRepository, AlbumsRepository albumsRepository, EventsApi eventsRepository, ConversationRepository inboxRepository, JobsRepository jobsRepository, NewsRepository newsRepository, OrganizationRepository organizationsRepository) {
      // The created factory is passed through Preconditions.checkNotNullFromProvides before it is returned. Callers receive
      // whatever that call returns, not the raw module result.
      return Preconditions.checkNotNullFromProvides(instance.createViewModelFactory(context, analyticsModule, toaster, preferencesManager, searchRepository, albumsRepository, eventsRepository, inboxRepository, jobsRepository, newsRepository, organizationsRepository));
   }
}
