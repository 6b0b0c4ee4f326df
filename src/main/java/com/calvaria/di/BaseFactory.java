/*
 * A static bridge that builds the ViewModelFactory by calling provideBase on a supplied AppModule.
 * It takes the module plus sixteen collaborators, forwards the collaborators unchanged, and
 * returns the result only if it is non-null. The class is final, declares no fields and keeps no
 * state between calls.
 */
package com.calvaria.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.inbox.remote.JobAlertsRepository;
import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.inbox.remote.SettingsApi;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Preconditions;

/**
 * Static entry point that delegates to AppModule.provideBase, so the argument order must match
 * that method. The result passes through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class BaseFactory {

    /**
     * appModule is used only as the call target and is not forwarded. If provideBase returned
     * null, checkNotNullFromProvides would throw a NullPointerException here instead of handing a
     * null factory to callers. Otherwise the same instance comes back unchanged.
     */
    public static ViewModelFactory provideBase(final AppModule appModule, final ToastFactory toaster, final AnalyticsLogger analyticsModule, final BasePreferencesManager preferencesManager, final AttachmentPicker attachmentManager, final JobsRepository jobsRepository, final ApplicationsApi newsRepository, final SettingsApi settingsRepository, final OrganizationRepository organizationsRepository, final JobAlertsRepository _jobAlertsRepository, final SearchDataSource searchRepository, final MemberRepository memberRepository, final ListService listRepository, final AlbumsRepository albumsRepository, final JobsApi _inboxRepository, final LinkParser utilsRepository, final JobAlertRepository jobAlertsRepository) {
        // The module's result is wrapped by Preconditions.checkNotNullFromProvides rather than returned directly.
        return Preconditions.checkNotNullFromProvides(
                appModule.provideBase(toaster, analyticsModule, preferencesManager, attachmentManager, jobsRepository, newsRepository, settingsRepository, organizationsRepository, _jobAlertsRepository, searchRepository, memberRepository, listRepository, albumsRepository, _inboxRepository, utilsRepository, jobAlertsRepository));
    }
}
