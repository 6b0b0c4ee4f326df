/*
 * Builds the object graph for the app's screens on demand and writes it into activities, fragments
 * and the app-opened tracking manager. A caller gets a builder from builder() and supplies a
 * Context, a CoreComponent and an AppModule; build() creates every other module itself. Each
 * public inject overload passes its target to a private inject...Members method. That method reads
 * shared objects from the core component and calls the private create methods for the rest. No
 * provided object is kept in a field, so every injection runs the factory chains again; only the
 * modules, the context and the core component are shared.
 */
package com.calvaria.di;

import android.content.Context;

import com.calvaria.base.ViewModelFactory;
import com.calvaria.comment.CommentActivity;
import com.calvaria.comment.CommentActivityInjector;
import com.calvaria.connections.ConnectionsActivity;
import com.calvaria.connections.ConnectionsActivityInjector;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.inbox.remote.ApplicationsApi;
import com.calvaria.inbox.remote.JobAlertsRepository;
import com.calvaria.inbox.remote.JobsApi;
import com.calvaria.inbox.remote.SettingsApi;
import com.calvaria.settings.api.ConversationsService;
import com.calvaria.settings.api.SavedSearchesService;
import com.calvaria.settings.api.NewsService;
import com.calvaria.settings.api.SettingsService;
import com.calvaria.edit.EditActivity;
import com.calvaria.edit.EditActivityInjector;
import com.calvaria.feat_home.HomeViewModelFactory;
import com.calvaria.feat_home.factory.HomeModule;
import com.calvaria.feat_home.factory.HomeModuleFactory;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.feat_member_invite.di.MemberInviteModule;
import com.calvaria.feat_member_invite.di.MemberInviteModuleFactory;
import com.calvaria.mainfeed.MainFeedFragment;
import com.calvaria.feed.MainFeedFragmentInjector;
import com.calvaria.filter.school.ChooseSchoolActivity;
import com.calvaria.filter.school.ChooseSchoolInjector;
import com.calvaria.followers.FollowersActivity;
import com.calvaria.followers.FollowersActivityInjector;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeActivityInjector;
import com.calvaria.inbox.conversation.ConversationActivity;
import com.calvaria.inbox.conversation.ConversationActivityInjector;
import com.calvaria.inbox.groupchat.GroupDetailsActivity;
import com.calvaria.inbox.newmessage.NewMessageActivity;
import com.calvaria.inbox.newmessage.NewMessageActivityInjector;
import com.calvaria.input.InputActivity;
import com.calvaria.input.InputActivityInjector;
import com.calvaria.input.event_feed.EventFeedInputActivity;
import com.calvaria.input.event_feed.EventFeedInputActivityInjector;
import com.calvaria.lib_attachment_manager.AttachmentPicker;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerFactory;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider;
import com.calvaria.lib_fcm.NotificationHandler;
import com.calvaria.lib_fcm.injection.FcmHandlerFactory;
import com.calvaria.lib_fcm.injection.FcmManagerFactory;
import com.calvaria.lib_fdl.DynamicLinksFactory;
import com.calvaria.lib_fdl.DynamicLinksModule;
import com.calvaria.lib_network_advice.AdviceApiClient;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_advice.AdviceService;
import com.calvaria.lib_network_advice.di.AdviceModule;
import com.calvaria.lib_network_advice.di.AdviceRepositoryFactory;
import com.calvaria.lib_network_advice.di.AdviceServiceFactory;
import com.calvaria.lib_network_advice.di.WordPressRetrofitFactory;
import com.calvaria.lib_network_albums.AlbumsRepository;
import com.calvaria.lib_network_albums.AlbumsService;
import com.calvaria.lib_network_albums.di.AlbumsModule;
import com.calvaria.lib_network_albums.di.AlbumsRepositoryFactory;
import com.calvaria.lib_network_albums.di.AlbumsServiceFactory;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_job_alerts.JobAlertsService;
import com.calvaria.lib_network_job_alerts.di.JobAlertsModule;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_notifications.NotificationsService;
import com.calvaria.lib_network_notifications.di.NotificationsModule;
import com.calvaria.lib_network_notifications.di.NotificationsRepositoryFactory;
import com.calvaria.lib_network_notifications.di.NotificationsServiceFactory;
import com.calvaria.lib_network_organizations.OrganizationApi;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.lib_network_organizations.di.OrganizationModule;
import com.calvaria.lib_network_organizations.di.OrganizationRepositoryFactory;
import com.calvaria.lib_network_organizations.di.OrganizationServiceFactory;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_search.SearchService;
import com.calvaria.lib_network_search.di.ProvideRepositoryFactory;
import com.calvaria.lib_network_search.di.ProvideSearchServiceFactory;
import com.calvaria.lib_network_search.di.SearchModule;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserModule;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;
import com.calvaria.likes.LikesActivity;
import com.calvaria.likes.LikesActivityMembersInjector;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.di.NetworkMembersModule;
import com.calvaria.networkmembers.di.ProvideMembersRepositoryFactory;
import com.calvaria.networkmembers.di.ProvideMembersServiceFactory;
import com.calvaria.post.PostActivity;
import com.calvaria.post.PostActivityInjectorKt;
import com.calvaria.settings.notifications.NotificationSettingsActivity;
import com.calvaria.settings.notifications.NotificationSettingsInjector;
import com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment;
import com.calvaria.settings.notifications.jobalerts.FragmentInjector;
import com.calvaria.sharehosco.ShareCalvariaActivity;
import com.calvaria.sharehosco.ShareCalvariaInjector;
import com.calvaria.tracking.AppOpenedTrackingManager;
import com.calvaria.tracking.AppOpenedTrackingManagerInjector;

import dagger.internal.Preconditions;

/**
 * Dagger component that injects the app's activities, fragments and the app-opened tracking manager.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Like the other module fields, set once by the constructor and only read afterwards. It feeds
     * the notifications repository and service factories, which only the home view model factory
     * chain uses.
     */
    private final NotificationsModule notificationsModule;

    /**
     * Used only along the advice chain, which starts from the context rather than from the core
     * component's Retrofit instance.
     */
    private final AdviceModule adviceModule;

    private final JobsModule networkJobsModule;

    /**
     * Passed with the context and core analytics to FcmHandlerFactory each time fcmManager() runs.
     */
    private final FcmManagerFactory fcmModule;

    /**
     * The only module the caller supplies through the builder; build() creates every other module
     * itself. The inbox, job alerts, news, settings and base factories all take it.
     */
    private final AppModule appModule;

    private final DaggerActivityComponent self = this;

    private final OrganizationModule organizationsModule;

    private final UserModule userModule;

    private final DynamicLinksModule fdlModule;

    private final JobAlertsModule jobAlertsModule;

    /**
     * The Context given to the builder's context() setter. It reaches the jobs repository, advice
     * client, attachment picker, invite launcher, FCM handler and home factory.
     */
    private final Context context;

    private final MemberInviteModule memberInviteModule;

    /**
     * Source of shared objects such as Retrofit, analytics and preferences. Every read goes
     * through Preconditions.checkNotNullFromComponent, which throws a NullPointerException when
     * the core component returns null, so a missing core object fails during injection rather than
     * later inside a screen.
     */
    private final CoreComponent coreModule;

    private final AlbumsModule albumsModule;

    private final SearchModule searchModule;

    private final NetworkMembersModule networkMembersModule;

    /**
     * Module behind the AttachmentPicker built by createAttachmentManager(). The attachment
     * manager that ActivityInjector sets on every activity is read from the core component
     * instead.
     */
    private final AttachmentOpenerManagerProvider attachmentManagerModule;

    private final HomeModule homeModule;

    /**
     * Builds a NotificationHandler from the FCM module, the context and core analytics on each
     * call. Only the tracking manager injection uses it.
     */
    private NotificationHandler fcmManager() {
        return FcmHandlerFactory.provideFcmHandler(fcmModule, context, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
    }

    /**
     * Wraps the ConversationsService from sessionDependency() in the JobsApi returned by the inbox
     * repository factory. createAppDependencies() passes the result to the base factory.
     */
    private JobsApi sessionService() {
        return InboxRepositoryFactory.provideInboxRepository(
                appModule, sessionDependency());
    }

    /**
     * Inbox service made from the app module and the core Retrofit instance; it is the only input
     * sessionService() adds besides the app module.
     */
    private ConversationsService sessionDependency() {
        return InboxServiceFactory.provideInboxService(
                appModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * The tracking manager is not an activity, so it skips the shared ActivityInjector fields.
     * Instead it gets core objects plus a NotificationHandler from fcmManager() and a dynamic
     * links object from the FDL module, both from factory calls made during this injection.
     */
    private AppOpenedTrackingManager injectTrackingManagerMembers(
            AppOpenedTrackingManager instance) {
        // The core objects are read first and the two factory-built helpers are set in between; no
        // setter here depends on another, so their order has no effect.
        AppOpenedTrackingManagerInjector.setRunnelRepository(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelRepository()));
        AppOpenedTrackingManagerInjector.setRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        AppOpenedTrackingManagerInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        AppOpenedTrackingManagerInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        AppOpenedTrackingManagerInjector.setFcmManager(instance, fcmManager());
        AppOpenedTrackingManagerInjector.setUtmParamsManager(instance, Preconditions.checkNotNullFromComponent(coreModule.utmParamsManager()));
        AppOpenedTrackingManagerInjector.setFirebaseDynamicLinksManager(instance, DynamicLinksFactory.provideDynamicLinks(fdlModule));
        return instance;
    }

    private ChooseSchoolActivity injectChooseSchoolActivityMembers(
            ChooseSchoolActivity instance) {
        // The same three ActivityInjector assignments open every activity path in this class:
        // runnel manager, toaster and the core attachment manager.
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        // createAppDependencies() runs its whole factory chain again here, so this factory comes
        // from fresh factory calls rather than from one held by the component.
        ChooseSchoolInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Comment screen: the shared prefix, core analytics and a base view model factory.
     */
    private CommentActivity injectCommentActivityMembers(CommentActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        CommentActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        CommentActivityInjector.setViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Besides the base view model factory, this screen gets preferences, analytics and an
     * InviteLauncher. The launcher is built from the same core preferences and analytics objects.
     */
    private ConnectionsActivity injectConnectionsActivityMembers(ConnectionsActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        ConnectionsActivityInjector.injectViewModelFactory(instance, createAppDependencies());
        ConnectionsActivityInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        // createMemberInviteManager() makes its own dynamic links object for the launcher.
        ConnectionsActivityInjector.injectMemberInviteManager(instance, createMemberInviteManager());
        ConnectionsActivityInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        return instance;
    }

    /**
     * This screen holds two attachment helpers: the core attachment manager set by
     * ActivityInjector and a new AttachmentPicker from createAttachmentManager().
     */
    private ConversationActivity injectConversationActivityMembers(ConversationActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        // The core utilsHelper object is passed as the permissions manager here and in
        // NewMessageActivity.
        ConversationActivityInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(coreModule.utilsHelper()));
        ConversationActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        ConversationActivityInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        // injectToastFactory is passed the core application object, not the core toaster.
        ConversationActivityInjector.injectToastFactory(instance, Preconditions.checkNotNullFromComponent(coreModule.application()));
        ConversationActivityInjector.injectAttachmentManager(instance, createAttachmentManager());
        ConversationActivityInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * EditActivityInjector takes only the view model factory, in a single inject call; every other
     * field comes from the shared prefix.
     */
    private EditActivity injectEditActivityMembers(EditActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        EditActivityInjector.inject(instance, createAppDependencies());
        return instance;
    }

    /**
     * This screen and InputActivity both get the core utilsHelper, preferences, image picker and a
     * base view model factory; InputActivity also gets analytics.
     */
    private EventFeedInputActivity injectEventFeedInputActivityMembers(
            EventFeedInputActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        EventFeedInputActivityInjector.injectHelper(instance, Preconditions.checkNotNullFromComponent(coreModule.utilsHelper()));
        EventFeedInputActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        // injectSession receives the ViewModelFactory from createAppDependencies().
        EventFeedInputActivityInjector.injectSession(instance, createAppDependencies());
        EventFeedInputActivityInjector.injectImagePicker(instance, Preconditions.checkNotNullFromComponent(coreModule.imagePicker()));
        return instance;
    }

    /**
     * Followers screen needs nothing beyond the shared prefix and the base view model factory.
     */
    private FollowersActivity injectFollowersActivityMembers(FollowersActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        FollowersActivityInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Group details gets only the three shared activity fields, so injecting it never runs the
     * createAppDependencies() chain.
     */
    private GroupDetailsActivity injectGroupDetailsActivityMembers(GroupDetailsActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        return instance;
    }

    /**
     * The widest injection. Besides the shared prefix it gets image loader and application through
     * BaseActivityInjector, a logger, update and install referrer managers, and further managers
     * from the core component. Its view model factory comes from createHomeRepository() instead of
     * createAppDependencies().
     */
    private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        // BaseActivityInjector fields are set only here and in PostActivity.
        BaseActivityInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(coreModule.imageLoader()));
        BaseActivityInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(coreModule.application()));
        ActivityInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreModule.logger()));
        ActivityInjector.setInAppUpdateManager(instance, Preconditions.checkNotNullFromComponent(coreModule.inAppUpdateManager()));
        ActivityInjector.setInstallReferrerManager(instance, Preconditions.checkNotNullFromComponent(coreModule.installReferrerManager()));
        HomeActivityInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        HomeActivityInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        HomeActivityInjector.setBrazeManager(instance, Preconditions.checkNotNullFromComponent(coreModule.brazeManager()));
        HomeActivityInjector.setAdjustManager(instance, Preconditions.checkNotNullFromComponent(coreModule.adjustManager()));
        // A dynamic links object from its own factory call, separate from the one the tracking
        // manager or invite launcher gets.
        HomeActivityInjector.setFdlManager(instance, DynamicLinksFactory.provideDynamicLinks(fdlModule));
        HomeActivityInjector.setLogoutManager(instance, Preconditions.checkNotNullFromComponent(coreModule.logoutManager()));
        HomeActivityInjector.setRemoteConfigManager(instance, Preconditions.checkNotNullFromComponent(coreModule.remoteConfigManager()));
        // The only place the home factory chain runs; it builds the user, members, jobs,
        // notifications and advice repositories.
        HomeActivityInjector.setViewModelFactory(instance, createHomeRepository());
        return instance;
    }

    /**
     * Input screen: core analytics, utilsHelper, preferences, image picker and a base view model
     * factory after the shared prefix.
     */
    private InputActivity injectInputActivityMembers(InputActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        InputActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        // injectImageLoader is passed the core utilsHelper, the same object other screens get as a
        // permissions manager or helper.
        InputActivityInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(coreModule.utilsHelper()));
        InputActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        InputActivityInjector.injectBaseSession(instance, createAppDependencies());
        InputActivityInjector.injectImagePicker(instance, Preconditions.checkNotNullFromComponent(coreModule.imagePicker()));
        return instance;
    }

    /**
     * Likes screen: shared prefix plus the base view model factory.
     */
    private LikesActivity injectLikesActivityMembers(LikesActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        LikesActivityMembersInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Fragment path: BaseInjector sets only the runnel manager, so fragments here get no toaster
     * and no core attachment manager.
     */
    private NotificationSettingsFragment injectNotificationPreferencesMembers(
            NotificationSettingsFragment instance) {
        BaseInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        // Fully qualified because the imported NotificationSettingsInjector comes from the
        // settings.notifications package and serves NotificationSettingsActivity.
        com.calvaria.settings.notifications.callbacks.NotificationSettingsInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        com.calvaria.settings.notifications.callbacks.NotificationSettingsInjector.setViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Main feed fragment gets a base view model factory, core analytics and preferences and,
     * unlike the other fragments here, its own AttachmentPicker from createAttachmentManager().
     */
    private MainFeedFragment injectOnboardingFragmentMembers(MainFeedFragment instance) {
        BaseInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        MainFeedFragmentInjector.injectBase(instance, createAppDependencies());
        MainFeedFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        MainFeedFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        MainFeedFragmentInjector.injectAttachmentManager(instance, createAttachmentManager());
        return instance;
    }

    /**
     * The shared toaster field gets coreModule.toaster(), while
     * NewMessageActivityInjector.injectToaster is passed the core application object.
     */
    private NewMessageActivity injectNewMessageActivityMembers(NewMessageActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        NewMessageActivityInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(coreModule.utilsHelper()));
        NewMessageActivityInjector.injectToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.application()));
        NewMessageActivityInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Uses the imported settings.notifications NotificationSettingsInjector, not the callbacks one
     * used for the fragment.
     */
    private NotificationSettingsActivity injectNotificationSettingsActivityMembers(
            NotificationSettingsActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        NotificationSettingsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        NotificationSettingsInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Like ConversationActivity it gets both attachment helpers, and like HomeActivity it gets the
     * BaseActivityInjector image loader and application.
     */
    private PostActivity injectPostActivityMembers(PostActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        BaseActivityInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(coreModule.imageLoader()));
        BaseActivityInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(coreModule.application()));
        PostActivityInjectorKt.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
        PostActivityInjectorKt.injectViewModelFactory(instance, createAppDependencies());
        PostActivityInjectorKt.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        PostActivityInjectorKt.injectAttachmentManager(instance, createAttachmentManager());
        return instance;
    }

    /**
     * Job alerts settings fragment. Its simple name matches the imported callbacks fragment, so
     * both the signature and its inject overload spell out the full package.
     */
    private com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment injectNotificationPrefsDialogMembers(
            com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment instance) {
        BaseInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        FragmentInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()));
        FragmentInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * Share screen: shared prefix plus the base view model factory.
     */
    private ShareCalvariaActivity injectShareCalvariaActivityMembers(ShareCalvariaActivity instance) {
        ActivityInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
        ActivityInjector.injectMToaster(instance, Preconditions.checkNotNullFromComponent(coreModule.toaster()));
        ActivityInjector.injectMAttachmentManager(instance, Preconditions.checkNotNullFromComponent(coreModule.attachmentManager()));
        ShareCalvariaInjector.injectViewModelFactory(instance, createAppDependencies());
        return instance;
    }

    /**
     * JobAlertsRepository built from the app module and the SavedSearchesService from
     * createOkHttpClient(). createAppDependencies() passes it together with the separate
     * JobAlertRepository from createJobAlertsService().
     */
    private JobAlertsRepository createMemberService() {
        return JobAlertsRepositoryFactory.provideJobAlertsRepository(
                appModule, createOkHttpClient());
    }

    /**
     * Second job alerts chain, built from jobAlertsModule and createJobAlertsApi(). It and
     * createMemberService() call different factories and share no service object.
     */
    private JobAlertRepository createJobAlertsService() {
        return com.calvaria.lib_network_job_alerts.di.JobAlertsRepositoryFactory.proxyProvideJobAlertsRepository(
                jobAlertsModule, createJobAlertsApi());
    }

    /**
     * Service half of createMemberService(), made from the app module and core Retrofit.
     */
    private SavedSearchesService createOkHttpClient() {
        return JobAlertsServiceFactory.provideJobAlertsService(
                appModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * Service half of createJobAlertsService(), made from the job alerts module and core Retrofit.
     */
    private JobAlertsService createJobAlertsApi() {
        return com.calvaria.lib_network_job_alerts.di.JobAlertsServiceFactory.proxyProvideJobAlertsService(
                jobAlertsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * The jobs repository also takes the context. Both createAppDependencies() and
     * createHomeRepository() call it, so each base factory and each home factory triggers its own
     * jobs repository and service calls.
     */
    private JobsRepository createJobsRepository() {
        return JobsRepositoryFactory.proxyProvideJobsRepository(
                networkJobsModule, context, createJobsApi());
    }

    private JobsService createJobsApi() {
        return JobsServiceFactory.proxyProvideJobsService(
                networkJobsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * Collects the context, core preferences and analytics, and a dynamic links object from its
     * own factory call. Only ConnectionsActivity uses it.
     */
    private InviteLauncher createMemberInviteManager() {
        return MemberInviteModuleFactory.create(
                memberInviteModule, context, Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), DynamicLinksFactory.provideDynamicLinks(fdlModule));
    }

    /**
     * Members repository from core analytics, preferences and a MembersApi made by
     * createNetworkMembersApi(). Both the base and the home factory chains call it.
     */
    private MemberRepository createNetworkMembersRepository() {
        return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(
                networkMembersModule, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), createNetworkMembersApi());
    }

    private MembersApi createNetworkMembersApi() {
        return ProvideMembersServiceFactory.proxyProvideMembersService(
                networkMembersModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * Pairs the app module with the NewsService from createRetrofitClient() to give the
     * ApplicationsApi that the base factory takes.
     */
    private ApplicationsApi createRetrofitService() {
        return NewsRepositoryFactory.provideNewsRepository(
                appModule, createRetrofitClient());
    }

    private NewsService createRetrofitClient() {
        return NewsServiceFactory.provideNewsService(
                appModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * Used only by the home chain; its service comes from core Retrofit through
     * createNotificationsApi().
     */
    private NotificationsRepository createNotificationsRepository() {
        return NotificationsRepositoryFactory.createNotificationsRepository(
                notificationsModule, createNotificationsApi());
    }

    private NotificationsService createNotificationsApi() {
        return NotificationsServiceFactory.createNotificationsService(
                notificationsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    private OrganizationApi createOrganizationsApi() {
        return OrganizationServiceFactory.proxyProvideOrganizationService(
                organizationsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * Besides the service from createOrganizationsApi(), the organization repository reads core
     * preferences.
     */
    private OrganizationRepository createOrganizationsRepository() {
        return OrganizationRepositoryFactory.proxyProvideOrganizationRepository(
                organizationsModule, createOrganizationsApi(), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()));
    }

    /**
     * Search data source over a SearchService made from core Retrofit.
     */
    private SearchDataSource createSearchRepository() {
        return ProvideRepositoryFactory.provideRepository(
                searchModule, createSearchApi());
    }

    private SearchService createSearchApi() {
        return ProvideSearchServiceFactory.provideSearchService(
                searchModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * SettingsApi for the base factory, from the app module and the SettingsService of
     * createUserClient().
     */
    private SettingsApi createUserService() {
        return SettingsRepositoryFactory.provideSettingsRepository(
                appModule, createUserClient());
    }

    private SettingsService createUserClient() {
        return SettingsServiceFactory.provideSettingsService(
                appModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * User repository from core analytics, preferences and a MemberApi from createUserApi(); it
     * runs only in the home chain.
     */
    private UserRequests createUserRepository() {
        return UserRepositoryFactory.proxyProvideUserRepository(
                userModule, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), createUserApi());
    }

    private MemberApi createUserApi() {
        return UserApiFactory.proxyProvideUserApi(
                userModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * Each call builds five repositories (user, members, jobs, notifications, advice) and passes
     * them with the context, analytics and application to HomeModuleFactory.
     */
    private HomeViewModelFactory createHomeRepository() {
        return HomeModuleFactory.provideHome(
                homeModule, context, Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), Preconditions.checkNotNullFromComponent(coreModule.application()), createUserRepository(), createNetworkMembersRepository(), createJobsRepository(), createNotificationsRepository(), createAdviceRepository());
    }

    /**
     * Start of the advice chain: the client comes from the advice module and the context alone,
     * not from the core Retrofit instance that every other service method here uses.
     */
    private AdviceApiClient createAdviceClient() {
        return WordPressRetrofitFactory.proxyProvideWordPressRetrofit(
                adviceModule, context);
    }

    /**
     * The full chain of client, then service, then repository runs on each call.
     */
    private AdviceRepository createAdviceRepository() {
        return AdviceRepositoryFactory.proxyProvideAdviceRepository(
                adviceModule, createAdviceApi());
    }

    private AdviceService createAdviceApi() {
        return AdviceServiceFactory.proxyProvideAdviceService(
                adviceModule, createAdviceClient());
    }

    /**
     * Albums repository over an AlbumsService from core Retrofit; only the base factory takes it.
     */
    private AlbumsRepository createAlbumsRepository() {
        return AlbumsRepositoryFactory.proxyProvideAlbumsRepository(
                albumsModule, createAlbumsApi());
    }

    private AlbumsService createAlbumsApi() {
        return AlbumsServiceFactory.proxyProvideAlbumsService(
                albumsModule, Preconditions.checkNotNullFromComponent(coreModule.retrofit()));
    }

    /**
     * AttachmentPicker from the attachment module, the context and the core application object. It
     * is separate from the attachment manager that ActivityInjector reads from the core component.
     */
    private AttachmentPicker createAttachmentManager() {
        return AttachmentOpenerManagerFactory.provideAttachmentOpenerManager(
                attachmentManagerModule, context, Preconditions.checkNotNullFromComponent(coreModule.application()));
    }

    /**
     * Base view model factory used by 17 of the 20 injection targets; only the tracking manager,
     * GroupDetailsActivity and HomeActivity skip it. One call makes 11 top-level create calls, ten
     * of which each call one more, so 21 private create calls and ten reads of
     * coreModule.retrofit(). Arguments are positional, so both job alerts repositories must keep
     * their places.
     */
    private ViewModelFactory createAppDependencies() {
        return BaseFactory.provideBase(
                appModule, Preconditions.checkNotNullFromComponent(coreModule.application()), Preconditions.checkNotNullFromComponent(coreModule.analyticsModule()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), createAttachmentManager(), createJobsRepository(), createRetrofitService(), createUserService(), createOrganizationsRepository(), createMemberService(), createSearchRepository(), createNetworkMembersRepository(), Preconditions.checkNotNullFromComponent(coreModule.alertsRepository()), createAlbumsRepository(), sessionService(), Preconditions.checkNotNullFromComponent(coreModule.settingsRepository()), createJobAlertsService());
    }

    /**
     * Private, so build() is the only way to construct the component. The constructor checks
     * nothing; null values are kept out only by the builder's checks.
     */
    private DaggerActivityComponent(AppModule appModuleParam,
                             NetworkMembersModule networkMembersModuleParam,
                             JobsModule networkJobsModuleParam,
                             JobAlertsModule jobAlertsModuleParam,
                             AlbumsModule albumsModuleParam,
                             NotificationsModule notificationsModuleParam,
                             OrganizationModule organizationsModuleParam,
                             UserModule userModuleParam,
                             SearchModule searchModuleParam,
                             AdviceModule adviceModuleParam,
                             HomeModule homeModuleParam,
                             AttachmentOpenerManagerProvider attachmentManagerModuleParam,
                             DynamicLinksModule fdlModuleParam,
                             MemberInviteModule memberInviteModuleParam,
                             FcmManagerFactory fcmModuleParam,
                             CoreComponent coreModuleParam, Context applicationParam) {


        // No field is read during construction, so the order of these assignments has no effect.
        this.coreModule = coreModuleParam;
        this.appModule = appModuleParam;
        this.attachmentManagerModule = attachmentManagerModuleParam;
        this.context = applicationParam;
        this.networkJobsModule = networkJobsModuleParam;
        this.organizationsModule = organizationsModuleParam;
        this.searchModule = searchModuleParam;
        this.networkMembersModule = networkMembersModuleParam;
        this.albumsModule = albumsModuleParam;
        this.jobAlertsModule = jobAlertsModuleParam;
        this.memberInviteModule = memberInviteModuleParam;
        this.fdlModule = fdlModuleParam;
        this.homeModule = homeModuleParam;
        this.userModule = userModuleParam;
        this.notificationsModule = notificationsModuleParam;
        this.adviceModule = adviceModuleParam;
        this.fcmModule = fcmModuleParam;


    }

    /**
     * Collects the three caller-supplied inputs. Each setter rejects null at once through
     * Preconditions.checkNotNull, and calling a setter again replaces the earlier value.
     */
    private static final class AppComponentBuilderImpl implements ActivityComponent.Builder {
        private AppModule appModule;

        private Context application;

        private CoreComponent coreModule;

        @Override
        public AppComponentBuilderImpl context(Context application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponentBuilderImpl coreComponent(CoreComponent coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

        @Override
        public AppComponentBuilderImpl appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Each check throws an IllegalStateException naming the class when its setter was
            // never called. For example, omitting appModule(...) fails here with AppModule in the
            // message.
            Preconditions.checkBuilderRequirement(application, Context.class);
            Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Every module except AppModule is created here with its no-argument constructor, so
            // callers cannot supply their own. The Context goes in last, after the core component.
            return new DaggerActivityComponent(appModule, new NetworkMembersModule(), new JobsModule(), new JobAlertsModule(), new AlbumsModule(), new NotificationsModule(), new OrganizationModule(), new UserModule(), new SearchModule(), new AdviceModule(), new HomeModule(), new AttachmentOpenerManagerProvider(), new DynamicLinksModule(), new MemberInviteModule(), new FcmManagerFactory(), coreModule, application);
        }
    }

    /**
     * Entry point: give the context, the core component and the app module, then build().
     */
    public static ActivityComponent.Builder builder() {
        return new AppComponentBuilderImpl();
    }

    /**
     * Each inject overload only delegates to its inject...Members method and ignores the returned
     * instance. Java chooses the overload from the argument's static type.
     */
    @Override
    public void inject(ShareCalvariaActivity shareCalvariaActivity) {
        injectShareCalvariaActivityMembers(shareCalvariaActivity);
    }

    @Override
    public void inject(ConnectionsActivity connectionsActivity) {
        injectConnectionsActivityMembers(connectionsActivity);
    }

    /**
     * Takes the callbacks-package NotificationSettingsFragment; the jobalerts fragment with the
     * same simple name has its own overload below.
     */
    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        injectNotificationPreferencesMembers(notificationSettingsFragment);
    }

    @Override
    public void inject(GroupDetailsActivity groupDetailsActivity) {
        injectGroupDetailsActivityMembers(groupDetailsActivity);
    }

    @Override
    public void inject(LikesActivity likesActivity) {
        injectLikesActivityMembers(likesActivity);
    }

    @Override
    public void inject(EditActivity editActivity) {
        injectEditActivityMembers(editActivity);
    }

    @Override
    public void inject(NewMessageActivity newMessageActivity) {
        injectNewMessageActivityMembers(newMessageActivity);
    }

    @Override
    public void inject(CommentActivity commentActivity) {
        injectCommentActivityMembers(commentActivity);
    }

    @Override
    public void inject(FollowersActivity followersActivity) {
        injectFollowersActivityMembers(followersActivity);
    }

    @Override
    public void inject(ConversationActivity conversationActivity) {
        injectConversationActivityMembers(conversationActivity);
    }

    @Override
    public void inject(EventFeedInputActivity eventFeedInputActivity) {
        injectEventFeedInputActivityMembers(eventFeedInputActivity);
    }

    @Override
    public void inject(ChooseSchoolActivity chooseSchoolActivity) {
        injectChooseSchoolActivityMembers(chooseSchoolActivity);
    }

    /**
     * The one target that is not a screen; see injectTrackingManagerMembers.
     */
    @Override
    public void inject(AppOpenedTrackingManager appOpenedTrackingManager) {
        injectTrackingManagerMembers(appOpenedTrackingManager);
    }

    @Override
    public void inject(MainFeedFragment mainFeedFragment) {
        injectOnboardingFragmentMembers(mainFeedFragment);
    }

    @Override
    public void inject(com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment notificationPrefsDialog) {
        injectNotificationPrefsDialogMembers(notificationPrefsDialog);
    }

    @Override
    public void inject(InputActivity inputActivity) {
        injectInputActivityMembers(inputActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        injectHomeActivityMembers(homeActivity);
    }

    @Override
    public void inject(NotificationSettingsActivity notificationSettingsActivity) {
        injectNotificationSettingsActivityMembers(notificationSettingsActivity);
    }

    @Override
    public void inject(PostActivity postActivity) {
        injectPostActivityMembers(postActivity);
    }

    /**
     * MemberDirectoryFragment has no injector call here. Its viewModelFactory field is assigned
     * directly, so that field must stay visible from this package. It gets no runnel manager, only
     * a base factory.
     */
    @Override
    public void inject(com.calvaria.feat_member_directory.MemberDirectoryFragment fragment) {
        fragment.viewModelFactory = createAppDependencies();
    }
}
