/*
 * Builds the feature's ViewModelProvider.Factory by passing the context, analytics logger,
 * toaster, preferences and seven data repositories into a new OrganizationProfileViewModelFactory.
 * It holds no state. ViewModelFactoryModuleFactory calls it, and the component supplies every
 * argument.
 */
package com.calvaria.feat_organization_profile.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_organization_profile.OrganizationProfileViewModelFactory;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

public final class ViewModelFactoryModule {
   /**
    * Returns a new factory on every call. Arguments are forwarded unchanged and in the same order,
    * so any change to this parameter list must be matched in the
    * OrganizationProfileViewModelFactory constructor and in ViewModelFactoryModuleFactory.
    */
   public final ViewModelProvider.Factory createViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, BasePreferencesManager preferencesManager, SearchDataSource searchRepository, AlbumsRepository albumsRepository, EventsApi eventsRepository, ConversationRepository inboxRepository, JobsRepository jobsRepository, NewsRepository newsRepository, OrganizationRepository organizationsRepository) {
      return new OrganizationProfileViewModelFactory(context, analyticsModule, toaster, preferencesManager, searchRepository, albumsRepository, eventsRepository, inboxRepository, jobsRepository, newsRepository, organizationsRepository);
   }
}
