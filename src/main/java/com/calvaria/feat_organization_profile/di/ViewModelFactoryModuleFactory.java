/*
 * Adapts ViewModelFactoryModule to Dagger's Factory interface in two ways. The static
 * provideViewModelFactory takes ready values, and OrganizationProfileComponentImpl calls it
 * directly. An instance instead holds one javax.inject.Provider per dependency and resolves all of
 * them on each get. Both routes end in the module's createViewModelFactory, followed by a null
 * check on the result.
 */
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
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import javax.inject.Provider;

/**
 * dagger.internal.Factory's get takes no arguments, so every input must be captured at
 * construction, either as the module or as a Provider.
 */
public final class ViewModelFactoryModuleFactory implements dagger.internal.Factory<ViewModelProvider.Factory> {
   /**
    * Does the actual construction through createViewModelFactory. It is not checked for null here,
    * so a null module fails only when get runs.
    */
   private final ViewModelFactoryModule module;
   /**
    * Providers are stored, not resolved. Resolution waits until get, so a provider that returns a
    * different value later yields a factory built from that later value.
    */
   private final Provider<Context> contextProvider;
   private final Provider<AnalyticsLogger> analyticsModuleProvider;
   private final Provider<ToastFactory> toasterProvider;
   private final Provider<BasePreferencesManager> preferencesManagerProvider;
   private final Provider<SearchDataSource> searchRepositoryProvider;
   private final Provider<AlbumsRepository> albumsRepositoryProvider;
   private final Provider<EventsApi> eventsRepositoryProvider;
   private final Provider<ConversationRepository> inboxRepositoryProvider;
   private final Provider<JobsRepository> jobsRepositoryProvider;
   private final Provider<NewsRepository> newsRepositoryProvider;
   private final Provider<OrganizationRepository> organizationsRepositoryProvider;

   /**
    * Parameter order matches provideViewModelFactory: module, context, analytics, toaster,
    * preferences, then the search, albums, events, inbox, jobs, news and organizations providers.
    */
   public ViewModelFactoryModuleFactory(ViewModelFactoryModule module, Provider<Context> contextProvider,
         Provider<AnalyticsLogger> analyticsModuleProvider, Provider<ToastFactory> toasterProvider,
         Provider<BasePreferencesManager> preferencesManagerProvider, Provider<SearchDataSource> searchRepositoryProvider,
         Provider<AlbumsRepository> albumsRepositoryProvider, Provider<EventsApi> eventsRepositoryProvider,
         Provider<ConversationRepository> inboxRepositoryProvider, Provider<JobsRepository> jobsRepositoryProvider,
         Provider<NewsRepository> newsRepositoryProvider, Provider<OrganizationRepository> organizationsRepositoryProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.analyticsModuleProvider = analyticsModuleProvider;
      this.toasterProvider = toasterProvider;
      this.preferencesManagerProvider = preferencesManagerProvider;
      this.searchRepositoryProvider = searchRepositoryProvider;
      this.albumsRepositoryProvider = albumsRepositoryProvider;
      this.eventsRepositoryProvider = eventsRepositoryProvider;
      this.inboxRepositoryProvider = inboxRepositoryProvider;
      this.jobsRepositoryProvider = jobsRepositoryProvider;
      this.newsRepositoryProvider = newsRepositoryProvider;
      this.organizationsRepositoryProvider = organizationsRepositoryProvider;
   }

   @Override
   public ViewModelProvider.Factory get() {
      // Calls each of the eleven providers once per invocation, in parameter order, before the
      // module runs. Because the module creates a new factory each time, two get calls return two
      // separate factories.
      return provideViewModelFactory(module, contextProvider.get(), analyticsModuleProvider.get(), toasterProvider.get(),
            preferencesManagerProvider.get(), searchRepositoryProvider.get(), albumsRepositoryProvider.get(),
            eventsRepositoryProvider.get(), inboxRepositoryProvider.get(), jobsRepositoryProvider.get(),
            newsRepositoryProvider.get(), organizationsRepositoryProvider.get());
   }

   /**
    * Shared by get and by the component's viewModelFactory, so a change to this argument list
    * affects both callers. A null module instance throws NullPointerException at the
    * createViewModelFactory call.
    */
   public static ViewModelProvider.Factory provideViewModelFactory(ViewModelFactoryModule instance, Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, BasePreferencesManager preferencesManager, SearchDataSource searchRepository, AlbumsRepository albumsRepository, EventsApi eventsRepository, ConversationRepository inboxRepository, JobsRepository jobsRepository, NewsRepository newsRepository, OrganizationRepository organizationsRepository) {
      // The created factory is passed through Preconditions.checkNotNullFromProvides before it is returned. Callers receive
      // whatever that call returns, not the raw module result.
      return Preconditions.checkNotNullFromProvides(instance.createViewModelFactory(context, analyticsModule, toaster, preferencesManager, searchRepository, albumsRepository, eventsRepository, inboxRepository, jobsRepository, newsRepository, organizationsRepository));
   }
}
