/*
 * Supplies the network services and repositories behind the app's screens, plus one
 * ViewModelFactory that gathers them. Four methods ask the API client for a service interface, and
 * four more wrap each service in a repository implementation. The chains are NewsService to
 * NewsRepositoryImpl, SavedSearchesService to JobAlertsRepositoryImpl, ConversationsService to
 * InboxRepository, and SettingsService to NotificationSettingsRepository, each returned as an
 * interface type. provideBase then passes the stored Application and sixteen collaborators into a
 * new ViewModelFactory.
 */
package com.calvaria.di;

import android.app.Application;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.inbox.remote.InboxRepository;
import com.calvaria.inbox.remote.JobAlertsRepository;
import com.calvaria.inbox.remote.JobAlertsRepositoryImpl;
import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.inbox.remote.NewsRepositoryImpl;
import com.calvaria.inbox.remote.NotificationSettingsRepository;
import com.calvaria.inbox.remote.SettingsApi;
import com.calvaria.settings.api.ConversationsService;
import com.calvaria.settings.api.NewsService;
import com.calvaria.settings.api.SavedSearchesService;
import com.calvaria.settings.api.SettingsService;
import com.calvaria.utils.toast.ToastFactory;

public class AppModule {

    /**
     * Set once in the constructor and passed to both ViewModelFactory and NewsRepositoryImpl. It
     * is not checked for null, so a null here would reach both.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Each service provider passes its interface's Class object to createService on the same
     * client, so adding a service means adding one more method of this shape.
     */
    public NewsService provideNewsService(CalvariaApiClient retrofit) {
        return retrofit.createService(NewsService.class);
    }

    public SavedSearchesService provideJobAlertsService(CalvariaApiClient retrofit) {
        return retrofit.createService(SavedSearchesService.class);
    }

    public ConversationsService provideInboxService(CalvariaApiClient retrofit) {
        return retrofit.createService(ConversationsService.class);
    }

    public SettingsService provideSettingsService(CalvariaApiClient retrofit) {
        return retrofit.createService(SettingsService.class);
    }

    /**
     * Arguments are forwarded to the ViewModelFactory constructor in the same order, with
     * application placed first. Two parameters look alike but differ in type: _jobAlertsRepository
     * is the JobAlertsRepository from inbox.remote, and jobAlertsRepository is the
     * JobAlertRepository from lib_network_job_alerts. Keep each in its position. The method is
     * final, so subclasses cannot override it.
     */
    public final ViewModelFactory provideBase(ToastFactory toaster,
                                        AnalyticsLogger analyticsModule,
                                        BasePreferencesManager preferencesManager,
                                        AttachmentPicker attachmentManager,
                                        JobsRepository jobsRepository,
                                        ApplicationsApi newsRepository,
                                        SettingsApi settingsRepository,
                                        OrganizationRepository organizationsRepository,
                                        JobAlertsRepository _jobAlertsRepository,
                                        SearchDataSource searchRepository,
                                        MemberRepository memberRepository,
                                        ListService listRepository,
                                        AlbumsRepository albumsRepository,
                                        JobsApi _inboxRepository,
                                        LinkParser utilsRepository,
                                        JobAlertRepository jobAlertsRepository) {

        // Every call builds a new ViewModelFactory, since this method keeps no cached instance.
        return new ViewModelFactory(application,
                toaster,
                analyticsModule,
                preferencesManager,
                attachmentManager,
                jobsRepository,
                newsRepository,
                settingsRepository,
                organizationsRepository,
                _jobAlertsRepository,
                searchRepository,
                memberRepository,
                listRepository,
                albumsRepository,
                _inboxRepository,
                utilsRepository,
                jobAlertsRepository);
    }

    /**
     * Only this repository also needs the Application; the other three are built from their
     * service alone.
     */
    public ApplicationsApi provideNewsRepository(NewsService newsService) {
        return new NewsRepositoryImpl(application, newsService);
    }

    public JobAlertsRepository provideJobAlertsRepository(SavedSearchesService jobAlertsService) {
        return new JobAlertsRepositoryImpl(jobAlertsService);
    }

    public SettingsApi provideSettingsRepository(SettingsService settingsService) {
        return new NotificationSettingsRepository(settingsService);
    }

    /**
     * Each repository provider creates a fresh instance per call rather than reusing one.
     */
    public JobsApi provideInboxRepository(ConversationsService inboxService) {
        return new InboxRepository(inboxService);
    }
}
