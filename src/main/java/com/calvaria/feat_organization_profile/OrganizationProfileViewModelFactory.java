/*
 * ViewModelProvider.Factory for the organization screens, holding every dependency any of them
 * needs. create checks the requested class against six known view models in a fixed order and
 * builds a new instance of the first match. Each instance gets only the dependencies it uses, and
 * where a logger is used, a new TagLogger with that model's tag. A class that matches no branch
 * throws IllegalArgumentException.
 */
package com.calvaria.feat_organization_profile;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileViewModel;
import com.calvaria.feat_organization_profile.old.info.OrganizationInfoViewModel;
import com.calvaria.feat_organization_profile.old.model.OrganizationJobsViewModel;
import com.calvaria.feat_organization_profile.old.news.OrganizationNewsViewModel;
import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesViewModel;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_events.EventsApi;
import com.calvaria.lib_network_inbox.ConversationRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_news.NewsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the view models of the organization screens, each with its own logger.
 */
public final class OrganizationProfileViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Stored for the factory's lifetime and passed to every view model it creates.
     */
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final BasePreferencesManager preferencesManager;
    private final SearchDataSource searchRepository;
    private final AlbumsRepository albumsRepository;
    private final EventsApi eventsRepository;
    private final ConversationRepository inboxRepository;
    private final JobsRepository jobsRepository;
    private final NewsRepository newsRepository;
    private final OrganizationRepository organizationsRepository;

    public OrganizationProfileViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
            BasePreferencesManager preferencesManager, SearchDataSource searchRepository, AlbumsRepository albumsRepository,
            EventsApi eventsRepository, ConversationRepository inboxRepository, JobsRepository jobsRepository,
            NewsRepository newsRepository, OrganizationRepository organizationsRepository) {
        // Only the first four arguments are checked here; the repositories are stored as given and
        // passed to whichever view models take them.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.preferencesManager = preferencesManager;
        this.searchRepository = searchRepository;
        this.albumsRepository = albumsRepository;
        this.eventsRepository = eventsRepository;
        this.inboxRepository = inboxRepository;
        this.jobsRepository = jobsRepository;
        this.newsRepository = newsRepository;
        this.organizationsRepository = organizationsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom is true when the requested class is OrganizationProfileViewModel or one
        // of its supertypes. Asking for ViewModel.class itself would return this model, because
        // this branch is checked first.
        if (modelClass.isAssignableFrom(OrganizationProfileViewModel.class)) {
            // This model gets the widest set of dependencies: analytics, preferences, and the
            // organization, search, album, job and news repositories.
            return (T) new OrganizationProfileViewModel(context, analyticsModule, new TagLogger("OrganizationProfileVM"),
                    toaster, preferencesManager, organizationsRepository, searchRepository, albumsRepository,
                    jobsRepository, newsRepository);
        }
        // Gets only the context, its own logger, the toaster and the organization repository.
        if (modelClass.isAssignableFrom(OldOrganizationProfileViewModel.class)) {
            return (T) new OldOrganizationProfileViewModel(context, new TagLogger("OldOrganizationProfileVM"), toaster,
                    organizationsRepository);
        }
        // Gets search, albums, events and inbox access, but not the organization repository.
        if (modelClass.isAssignableFrom(OrganizationInfoViewModel.class)) {
            return (T) new OrganizationInfoViewModel(context, analyticsModule, new TagLogger("OrganizationInfoVM"), toaster,
                    searchRepository, albumsRepository, eventsRepository, inboxRepository);
        }
        // Gets only the context and jobs repository, with no logger or toaster.
        if (modelClass.isAssignableFrom(OrganizationJobsViewModel.class)) {
            return (T) new OrganizationJobsViewModel(context, jobsRepository);
        }
        // Gets news access plus preferences and analytics.
        if (modelClass.isAssignableFrom(OrganizationNewsViewModel.class)) {
            return (T) new OrganizationNewsViewModel(context, analyticsModule, new TagLogger("OrganizationNewsVM"), toaster,
                    preferencesManager, newsRepository);
        }
        // Gets only the search source and a logger.
        if (modelClass.isAssignableFrom(RelatedEmployeesViewModel.class)) {
            return (T) new RelatedEmployeesViewModel(context, new TagLogger("RelatedEmployeesVM"), searchRepository);
        }
        // Reached for any class none of the six branches accepts.
        throw new IllegalArgumentException("ViewModel not found");
    }
}
