/*
 * Builds screen ViewModels for ViewModelProvider. The constructor checks and stores a fixed set of
 * shared dependencies. create() then tests the requested class against a chain of known ViewModel
 * types and constructs the first match, passing it only the dependencies it needs. Nothing changes
 * between requests, so one instance can serve many providers. Each create() returns a new object;
 * reuse across configuration changes comes from ViewModelProvider's store, which calls the factory
 * only when it holds no instance.
 */
package com.calvaria.base;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.comment.CommentViewModel;
import com.calvaria.connections.ConnectionsViewModel;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.inbox.remote.JobAlertsRepository;
import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.inbox.remote.SettingsApi;
import com.calvaria.edit.NewsEditViewModel;
import com.calvaria.feat_member_directory.MemberDirectoryViewModel;
import com.calvaria.filter.school.ChooseSchoolViewModel;
import com.calvaria.followers.FollowersViewModel;
import com.calvaria.inbox.conversation.ConversationViewModel;
import com.calvaria.inbox.newmessage.NewMessageViewModel;
import com.calvaria.input.InputViewModel;
import com.calvaria.input.event_feed.EventFeedInputViewModel;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.likes.LikesViewModel;
import com.calvaria.mainfeed.MainFeedViewModel;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.post.PostViewModel;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.settings.notifications.NotificationSettingsViewModel;
import com.calvaria.sharehosco.ShareCalvariaViewModel;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Creates the ViewModels from the dependencies it is given.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Passed first to every ViewModel built here except MemberDirectoryViewModel.
     */
    private final Application application;
    private final ToastFactory toaster;
    /**
     * Given to eleven of the fifteen ViewModels; typed as the AnalyticsLogger interface, so
     * whatever implementation the caller injects is what they log through.
     */
    private final AnalyticsLogger analyticsModule;
    private final BasePreferencesManager preferencesManager;
    private final AttachmentPicker attachmentManager;
    private final JobsRepository jobsRepository;
    /**
     * An ApplicationsApi despite the field name; shared by eight ViewModels: edit, comment, both
     * input types, share, likes, main feed and post.
     */
    private final ApplicationsApi newsRepository;
    private final SettingsApi settingsRepository;
    private final OrganizationRepository organizationsRepository;
    /**
     * Holds the constructor's _jobAlertsRepository, an inbox.remote JobAlertsRepository; it is a
     * different type from the jobAlertsRepository field, and only NotificationSettingsViewModel
     * receives it.
     */
    private final JobAlertsRepository alertsRepository;
    /**
     * Given to the five ViewModels that take search, analytics and newsRepository in that order:
     * edit, comment, both input types and share.
     */
    private final SearchDataSource searchRepository;
    /**
     * Shared by ConnectionsViewModel and MemberDirectoryViewModel.
     */
    private final MemberRepository memberRepository;
    private final ListService listRepository;
    private final AlbumsRepository albumsRepository;
    /**
     * Holds _inboxRepository, a JobsApi, and feeds only the conversation and new-message
     * ViewModels.
     */
    private final JobsApi inboxRepository;
    /**
     * A LinkParser handed only to the two input ViewModels, always as their last argument.
     */
    private final LinkParser utilsRepository;
    private final JobAlertRepository jobAlertsRepository;

    public ViewModelFactory(@NotNull Application application, @NotNull ToastFactory toaster, @NotNull AnalyticsLogger analyticsModule, @NotNull BasePreferencesManager preferencesManager, @NotNull AttachmentPicker attachmentManager, @NotNull JobsRepository jobsRepository, @NotNull ApplicationsApi newsRepository, @NotNull SettingsApi settingsRepository, @NotNull OrganizationRepository organizationsRepository, @NotNull JobAlertsRepository _jobAlertsRepository, @NotNull SearchDataSource searchRepository, @NotNull MemberRepository memberRepository, @NotNull ListService listRepository, @NotNull AlbumsRepository albumsRepository, @NotNull JobsApi _inboxRepository, @NotNull LinkParser utilsRepository, @NotNull JobAlertRepository jobAlertsRepository) {
        // All seventeen checks run before any assignment, so a null argument makes construction
        // throw and no partly wired factory exists.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(attachmentManager, "attachmentManager");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(newsRepository, "newsRepository");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        Intrinsics.checkNotNullParameter(organizationsRepository, "organizationsRepository");
        Intrinsics.checkNotNullParameter(_jobAlertsRepository, "_jobAlertsRepository");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
        Intrinsics.checkNotNullParameter(listRepository, "listRepository");
        Intrinsics.checkNotNullParameter(albumsRepository, "albumsRepository");
        Intrinsics.checkNotNullParameter(_inboxRepository, "_inboxRepository");
        Intrinsics.checkNotNullParameter(utilsRepository, "utilsRepository");
        Intrinsics.checkNotNullParameter(jobAlertsRepository, "jobAlertsRepository");
        this.application = application;
        this.toaster = toaster;
        this.analyticsModule = analyticsModule;
        this.preferencesManager = preferencesManager;
        this.attachmentManager = attachmentManager;
        this.jobsRepository = jobsRepository;
        this.newsRepository = newsRepository;
        this.settingsRepository = settingsRepository;
        this.organizationsRepository = organizationsRepository;
        // The underscore-prefixed parameters are stored under other names: this one in
        // alertsRepository and _inboxRepository in inboxRepository.
        this.alertsRepository = _jobAlertsRepository;
        this.searchRepository = searchRepository;
        this.memberRepository = memberRepository;
        this.listRepository = listRepository;
        this.albumsRepository = albumsRepository;
        this.inboxRepository = _inboxRepository;
        this.utilsRepository = utilsRepository;
        this.jobAlertsRepository = jobAlertsRepository;
    }

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Each test asks whether modelClass is the branch's class or a supertype of it. A request
        // for an exact class matches its own branch. A request for a shared supertype is answered
        // by the first branch whose class extends it. Example: create(ViewModel.class) passes the
        // very first test and gets a ChooseSchoolViewModel. For the same reason, a listed class
        // that is a supertype of another listed class must be tested before that subclass, or
        // requests for it would get the subclass.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // Set by exactly one branch; a class that matches none of them reaches the final else and
        // gets IllegalArgumentException instead of a null ViewModel.
        ViewModel viewModel;
        if (modelClass.isAssignableFrom(ChooseSchoolViewModel.class)) {
            // listRepository is used by this branch alone.
            viewModel = new ChooseSchoolViewModel(application, listRepository);
        } else if (modelClass.isAssignableFrom(FollowersViewModel.class)) {
            // organizationsRepository is used by this branch alone.
            viewModel = new FollowersViewModel(application, organizationsRepository);
        } else if (modelClass.isAssignableFrom(NotificationSettingsViewModel.class)) {
            // The only consumer of preferencesManager, settingsRepository and alertsRepository.
            viewModel = new NotificationSettingsViewModel(application, analyticsModule, preferencesManager, settingsRepository, alertsRepository);
        } else if (modelClass.isAssignableFrom(NewsEditViewModel.class)) {
            viewModel = new NewsEditViewModel(application, searchRepository, analyticsModule, newsRepository);
        } else if (modelClass.isAssignableFrom(CommentViewModel.class)) {
            viewModel = new CommentViewModel(application, searchRepository, analyticsModule, newsRepository);
        } else if (modelClass.isAssignableFrom(EventFeedInputViewModel.class)) {
            viewModel = new EventFeedInputViewModel(application, searchRepository, analyticsModule, newsRepository, utilsRepository);
        } else if (modelClass.isAssignableFrom(InputViewModel.class)) {
            viewModel = new InputViewModel(application, searchRepository, analyticsModule, newsRepository, utilsRepository);
        } else if (modelClass.isAssignableFrom(ShareCalvariaViewModel.class)) {
            viewModel = new ShareCalvariaViewModel(application, searchRepository, analyticsModule, newsRepository);
        } else if (modelClass.isAssignableFrom(ConversationViewModel.class)) {
            viewModel = new ConversationViewModel(application, analyticsModule, inboxRepository);
        } else if (modelClass.isAssignableFrom(NewMessageViewModel.class)) {
            viewModel = new NewMessageViewModel(application, analyticsModule, inboxRepository);
        } else if (modelClass.isAssignableFrom(LikesViewModel.class)) {
            viewModel = new LikesViewModel(application, newsRepository);
        } else if (modelClass.isAssignableFrom(MainFeedViewModel.class)) {
            viewModel = new MainFeedViewModel(application, analyticsModule, newsRepository);
        } else if (modelClass.isAssignableFrom(PostViewModel.class)) {
            // albumsRepository is used by this branch alone.
            viewModel = new PostViewModel(application, analyticsModule, newsRepository, albumsRepository);
        } else if (modelClass.isAssignableFrom(ConnectionsViewModel.class)) {
            viewModel = new ConnectionsViewModel(application, memberRepository);
        } else if (modelClass.isAssignableFrom(MemberDirectoryViewModel.class)) {
            // The only ViewModel built without application; it also gets the toaster, which no
            // other branch uses, and a fresh TagLogger tagged MemberDirectoryVM on every call.
            viewModel = new MemberDirectoryViewModel(analyticsModule, new TagLogger("MemberDirectoryVM"), toaster, memberRepository);
        } else throw new IllegalArgumentException("ViewModel not found");

        // The cast is unchecked because of erasure, but it holds: each branch constructs exactly
        // the class that passed modelClass.isAssignableFrom, so the object is an instance of
        // modelClass.
        @SuppressWarnings("unchecked") T ret = (T)viewModel;

        return ret;
    }


}
