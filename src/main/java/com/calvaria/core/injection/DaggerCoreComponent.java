/*
 * Builds the core object graph from one Context and serves it through the CoreComponent accessors
 * and inject methods. Builder checks the Context, the constructor creates each module once, and
 * initialize wires one provider per binding. Most providers are wrapped in DoubleCheck, so the
 * object is created on its first get() and reused after that. Accessors and inject methods only
 * call get() on those providers, so nothing is constructed until someone asks for it. A few values
 * bypass caching: the ViewAnimator accessors call UiComponentFactory on every call, the navigator
 * accessors return Navigator.INSTANCE, and the location and filter view-model factories are built
 * anew for each injection.
 */
package com.calvaria.core.injection;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Geocoder;

import androidx.lifecycle.ViewModelProvider;

import com.android.installreferrer.api.InstallReferrerClient;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.analytics.module.AnalyticsModule;
import com.calvaria.analytics.module.AnalyticsModuleFactory;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.di.module.AdjustManagerFactory;
import com.calvaria.core.di.module.AppFeedbackModule;
import com.calvaria.core.di.module.AppModule;
import com.calvaria.core.di.module.AppUpdateFactory;
import com.calvaria.core.di.module.AppUpdateModule;
import com.calvaria.core.di.module.BrazeModule;
import com.calvaria.core.di.module.BrazeTrackerFactory;
import com.calvaria.core.di.module.ChatApiFactory;
import com.calvaria.core.di.module.FacebookLoginFactory;
import com.calvaria.core.di.module.FeedbackRepositoryFactory;
import com.calvaria.core.di.module.FeedbackServiceFactory;
import com.calvaria.core.di.module.FilterManagerFactory;
import com.calvaria.core.di.module.FilterModule;
import com.calvaria.core.di.module.FusedLocationClientFactory;
import com.calvaria.core.di.module.GeocoderFactory;
import com.calvaria.core.di.module.GlobeTrotterRepositoryFactory;
import com.calvaria.core.di.module.GlobeTrotterRetrofitFactory;
import com.calvaria.core.di.module.GlobeTrotterServiceFactory;
import com.calvaria.core.di.module.GlobetrotterFactory;
import com.calvaria.core.di.module.ImagePickerFactory;
import com.calvaria.core.di.module.ImagePickerModule;
import com.calvaria.core.di.module.InAppUpdateFactory;
import com.calvaria.core.di.module.InAppUpdateHelperFactory;
import com.calvaria.core.di.module.InstallReferrerClientFactory;
import com.calvaria.core.di.module.InstallReferrerModule;
import com.calvaria.core.di.module.InstallReferrerTrackerFactory;
import com.calvaria.core.di.module.LinkedInManagerFactory;
import com.calvaria.core.di.module.ListNetworkServiceFactory;
import com.calvaria.core.di.module.ListRepositoryFactory;
import com.calvaria.core.di.module.LocationManagerFactory;
import com.calvaria.core.di.module.LocationModule;
import com.calvaria.core.di.module.LogoutManagerFactory;
import com.calvaria.core.di.module.NetworkApiFactory;
import com.calvaria.core.di.module.NetworkServiceModule;
import com.calvaria.core.di.module.NotificationManagerFactory;
import com.calvaria.core.di.module.PreferencesManagerFactory;
import com.calvaria.core.di.module.RemoteConfigFactory;
import com.calvaria.core.di.module.RemoteConfigModule;
import com.calvaria.core.di.module.RetrofitClientFactory;
import com.calvaria.core.di.module.RunnelManagerFactory;
import com.calvaria.core.di.module.RunnelModule;
import com.calvaria.core.di.module.RunnelRepositoryFactory;
import com.calvaria.core.di.module.RunnelRetrofitFactory;
import com.calvaria.core.di.module.RunnelServiceFactory;
import com.calvaria.core.di.module.SnackbarHelperFactory;
import com.calvaria.core.di.module.ToasterFactory;
import com.calvaria.core.di.module.TrackerFactory;
import com.calvaria.core.di.module.TrackingModule;
import com.calvaria.core.di.module.UtmParamsManagerFactory;
import com.calvaria.core.feedback.AppFeedbackInjector;
import com.calvaria.core.feedback.AppFeedbackSheet;
import com.calvaria.core.feedback2.FeedbackApi;
import com.calvaria.core.feedback2.FeedbackSender;
import com.calvaria.core.filter.ChooseFiltersActivity;
import com.calvaria.core.filter.ChooseFiltersInjector;
import com.calvaria.core.location.LocationActivity;
import com.calvaria.core.location.LocationActivityInjector;
import com.calvaria.core.location.LocationViewModelFactory;
import com.calvaria.core.share.ShareBottomSheet;
import com.calvaria.core.share.ShareBottomSheetInjector;
import com.calvaria.core.video.FullScreenVideoActivity;
import com.calvaria.core.video.FullScreenVideoActivityInjector;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.location.GlobeTrotterApiClient;
import com.calvaria.globetrotter.location.GlobeTrotterService;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.core.di.module.UiComponentFactory;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.ui.animation.ViewAnimator;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.lib_in_app_update.InAppUpdateNotificationManager;
import com.calvaria.lib_in_app_update.UpdateFlowCallbacks;
import com.calvaria.lib_install_referrer.ReferrerFetcher;
import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_push_scheduler.di.PushSchedulerFactory;
import com.calvaria.lib_push_scheduler.di.PushSchedulerModule;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networking.api.ParseService;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.preferences.PreferencesManager;
import com.calvaria.runnel.client.RunnelApiClient;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.runnel.repository.RunnelRepository;
import com.calvaria.runnel.service.RunnelService;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;
import com.facebook.login.LoginManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The core component, written out as Dagger would generate it. Every binding is scoped to the
 * component: it is built on first use and the same instance is handed out after that, under each
 * of the accessor names that return its type.
 */
public final class DaggerCoreComponent implements CoreComponent {
    /**
     * The constructor creates each module object once, before initialize reads it. Every binding
     * from one module therefore goes through the same module object.
     */
    private final AppModule appModule;

    private final AnalyticsModule analyticsModule;

    private final RunnelModule runnelModule;

    private final NetworkServiceModule networkServiceModule;

    private final LocationModule locationModule;

    private final FilterModule filterModule;

    private final AppFeedbackModule appFeedbackModule;

    private final ImagePickerModule imagePickerModule;

    private final RemoteConfigModule remoteConfigModule;

    private final TrackingModule trackingModule;

    private final BrazeModule brazeModule;

    private final AppUpdateModule appUpdateModule;

    private final InstallReferrerModule installReferrerModule;

    private final PushSchedulerModule pushSchedulerModule;

    /**
     * Wraps the builder's Context. Most other providers take it as an input, so initialize assigns
     * it first.
     */
    private Provider<Context> contextProvider;

    private Provider<Logger> loggerProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    /**
     * This is not a separate binding. initialize points it at preferencesManagerProvider, so
     * anything asking for BasePreferencesManager gets the same cached object as the
     * PreferencesManager accessors.
     */
    private Provider<BasePreferencesManager> preferencesProvider;

    private Provider<AnalyticsLogger> analyticsProvider;

    private Provider<ToastFactory> toasterProvider;

    private Provider<AdjustAttributionProvider> adjustProvider;

    private Provider<UtmParametersProvider> utmProvider;

    private Provider<LoginManager> fbLoginProvider;

    private Provider<LinkedInManager> linkedInProvider;

    private Provider<LogoutManager> logoutProvider;

    private Provider<CalvariaApiClient> retrofitProvider;

    private Provider<PermissionsManager> permissionsProvider;

    private Provider<RunnelApiClient> runnelRetrofitProvider;

    private Provider<RunnelService> runnelServiceProvider;

    private Provider<RunnelRepository> runnelRepositoryProvider;

    private Provider<RunnelHandler> runnelManagerProvider;

    private Provider<UserIdListener> brazeProvider;

    private Provider<ImagePicker> imagePickerProvider;

    private Provider<RemoteConfigFetcher> remoteConfigProvider;

    private Provider<TrackingEvents> trackingEventsProvider;

    private Provider<GlobeTrotterApiClient> globeTrotterRetrofitProvider;

    private Provider<GlobeTrotterService> globeTrotterServiceProvider;

    private Provider<LocationRepository> globeTrotterRepositoryProvider;

    private Provider<FusedLocationProviderClient> fusedLocationProvider;

    private Provider<Geocoder> geocoderProvider;

    private Provider<LocationProvider> locationManagerProvider;

    /**
     * Fully qualified because it is a different type from the imported
     * com.calvaria.networking.filters.ListService. This API-level service is the input that
     * listRepositoryProvider wraps.
     */
    private Provider<com.calvaria.networking.api.ListService> listApiProvider;

    private Provider<ListService> listRepositoryProvider;

    private Provider<ParseService> utilsServiceProvider;

    private Provider<LinkParser> linkParserProvider;

    private Provider<AppUpdateManager> appUpdateManagerProvider;

    private Provider<NotificationManager> notificationManagerProvider;

    private Provider<InAppUpdateNotificationManager> inAppUpdateNotifierProvider;

    private Provider<UpdateFlowCallbacks> inAppUpdateProvider;

    private Provider<InstallReferrerClient> installReferrerClientProvider;

    private Provider<ReferrerFetcher> installReferrerProvider;

    private Provider<PushScheduler> pushSchedulerProvider;

    /**
     * Backs viewModelFactory(). It is cached like the rest, so AndroidViewModelFactory.getInstance
     * runs at most once per component.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private Provider<FeedbackApi> feedbackServiceProvider;

    private Provider<FeedbackSender> feedbackRepositoryProvider;

    /**
     * Private, so the only way to get a component is Builder.build(), which has already rejected a
     * missing or null Context.
     */
    private DaggerCoreComponent(Context context) {
        this.appModule = new AppModule();
        this.analyticsModule = new AnalyticsModule();
        this.runnelModule = new RunnelModule();
        this.networkServiceModule = new NetworkServiceModule();
        this.locationModule = new LocationModule();
        this.filterModule = new FilterModule();
        this.appFeedbackModule = new AppFeedbackModule();
        this.imagePickerModule = new ImagePickerModule();
        this.remoteConfigModule = new RemoteConfigModule();
        this.trackingModule = new TrackingModule();
        this.brazeModule = new BrazeModule();
        this.appUpdateModule = new AppUpdateModule();
        this.installReferrerModule = new InstallReferrerModule();
        this.pushSchedulerModule = new PushSchedulerModule();
        // initialize must run after the module fields above are set, because many factories
        // receive a module object as an argument.
        initialize(context);
    }

    /**
     * Each call returns a fresh builder. Each built component has its own providers, so two
     * components would hold two separate sets of cached objects.
     */
    public static CoreComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates the scoped providers in dependency order; nothing is built until first asked for.
     */
    private void initialize(final Context context) {
        // InstanceFactory just hands back the given Context on every get(). Nothing is
        // constructed, so no DoubleCheck is needed.
        this.contextProvider = InstanceFactory.create(context);
        // The logger is built in place rather than through a module factory. DoubleCheck keeps one
        // TagLogger per component, which every Logger accessor and injectBaseActivity then share.
        this.loggerProvider = DoubleCheck.provider(new Provider<Logger>() {
            @Override
            public Logger get() {
                return new TagLogger("Calvaria");
            }
        });
        // Factories receive providers rather than values, which is why each provider is assigned
        // here before any later line passes it on.
        this.preferencesManagerProvider = DoubleCheck.provider(new PreferencesManagerFactory(appModule, contextProvider));
        // The raw cast lets both fields share one DoubleCheck. The PreferencesManager and
        // BasePreferencesManager consumers therefore all see a single preferences object, not two.
        this.preferencesProvider = (Provider) preferencesManagerProvider;
        this.analyticsProvider = DoubleCheck.provider(AnalyticsModuleFactory.create(analyticsModule, contextProvider));
        this.toasterProvider = DoubleCheck.provider(ToasterFactory.create(appModule, contextProvider));
        this.adjustProvider = DoubleCheck.provider(AdjustManagerFactory.create(appModule));
        // UTM parameters need the preferences and the attribution provider, so both are assigned
        // above. utmProvider in turn feeds the API client, the Runnel handler and the GlobeTrotter
        // client further down.
        this.utmProvider = DoubleCheck.provider(UtmParamsManagerFactory.create(appModule, preferencesProvider, adjustProvider));
        this.fbLoginProvider = DoubleCheck.provider(FacebookLoginFactory.create(appModule));
        this.linkedInProvider = DoubleCheck.provider(LinkedInManagerFactory.create(appModule, contextProvider));
        // Logout gathers analytics, preferences and both social login managers, so all four of
        // those providers must already exist.
        this.logoutProvider = DoubleCheck.provider(LogoutManagerFactory.create(appModule, analyticsProvider, preferencesProvider, fbLoginProvider, linkedInProvider));
        // The API client receives logoutProvider as a provider. The logout manager's own inputs do
        // not include the client, so there is no cycle between the two bindings.
        this.retrofitProvider = DoubleCheck.provider(RetrofitClientFactory.create(appModule, contextProvider, utmProvider, preferencesProvider, analyticsProvider, logoutProvider));
        // Built by SnackbarHelperFactory but typed PermissionsManager. It needs the toaster, so
        // toasterProvider comes first.
        this.permissionsProvider = DoubleCheck.provider(SnackbarHelperFactory.create(appModule, contextProvider, toasterProvider));
        // The Runnel bindings form a chain: client, then service, then repository, then handler.
        // Each step takes the provider of the one before, so they must stay in this order.
        this.runnelRetrofitProvider = DoubleCheck.provider(RunnelRetrofitFactory.create(runnelModule, contextProvider));
        this.runnelServiceProvider = DoubleCheck.provider(RunnelServiceFactory.create(runnelModule, runnelRetrofitProvider));
        this.runnelRepositoryProvider = DoubleCheck.provider(RunnelRepositoryFactory.create(runnelModule, runnelServiceProvider));
        this.runnelManagerProvider = DoubleCheck.provider(RunnelManagerFactory.create(runnelModule, contextProvider, preferencesManagerProvider, utmProvider, runnelRepositoryProvider));
        this.brazeProvider = DoubleCheck.provider(new BrazeTrackerFactory(brazeModule, contextProvider));
        this.imagePickerProvider = DoubleCheck.provider(new ImagePickerFactory(imagePickerModule, contextProvider));
        this.remoteConfigProvider = DoubleCheck.provider(new RemoteConfigFactory(remoteConfigModule, analyticsProvider));
        this.trackingEventsProvider = DoubleCheck.provider(new TrackerFactory(trackingModule));
        // Anonymous providers read fields such as contextProvider and utmProvider only when get()
        // runs, not when the provider is created. DoubleCheck still makes sure the GlobeTrotter
        // client is built once.
        this.globeTrotterRetrofitProvider = DoubleCheck.provider(new Provider<GlobeTrotterApiClient>() {
            @Override
            public GlobeTrotterApiClient get() {
                return GlobeTrotterRetrofitFactory.provideGlobeTrotterRetrofit(locationModule, contextProvider.get(), utmProvider.get());
            }
        });
        // The GlobeTrotter client, service and repository form a chain. The first get() on the
        // repository provider builds all three in turn, and later calls reuse them.
        this.globeTrotterServiceProvider = DoubleCheck.provider(new Provider<GlobeTrotterService>() {
            @Override
            public GlobeTrotterService get() {
                return GlobeTrotterServiceFactory.provideGlobeTrotterService(locationModule, globeTrotterRetrofitProvider.get());
            }
        });
        this.globeTrotterRepositoryProvider = DoubleCheck.provider(new Provider<LocationRepository>() {
            @Override
            public LocationRepository get() {
                return GlobeTrotterRepositoryFactory.provideGlobeTrotterRepository(locationModule, globeTrotterServiceProvider.get());
            }
        });
        this.fusedLocationProvider = DoubleCheck.provider(new Provider<FusedLocationProviderClient>() {
            @Override
            public FusedLocationProviderClient get() {
                return FusedLocationClientFactory.provideFusedLocationClient(locationModule, contextProvider.get());
            }
        });
        this.geocoderProvider = DoubleCheck.provider(new Provider<Geocoder>() {
            @Override
            public Geocoder get() {
                return GeocoderFactory.provideGeocoder(locationModule, contextProvider.get());
            }
        });
        // The location provider combines permissions, fused location, the geocoder and the
        // GlobeTrotter repository. Its first get() builds whichever of those do not exist yet.
        this.locationManagerProvider = DoubleCheck.provider(new GlobetrotterFactory(locationModule, permissionsProvider, fusedLocationProvider, geocoderProvider, globeTrotterRepositoryProvider));
        // The list API and the ParseService below are both created from the one CalvariaApiClient
        // cached in retrofitProvider.
        this.listApiProvider = DoubleCheck.provider(new Provider<com.calvaria.networking.api.ListService>() {
            @Override
            public com.calvaria.networking.api.ListService get() {
                return NetworkApiFactory.provideNetworkApi(networkServiceModule, retrofitProvider.get());
            }
        });
        this.listRepositoryProvider = DoubleCheck.provider(new ListNetworkServiceFactory(networkServiceModule, listApiProvider));
        this.utilsServiceProvider = DoubleCheck.provider(new Provider<ParseService>() {
            @Override
            public ParseService get() {
                return ChatApiFactory.provideChatApi(networkServiceModule, retrofitProvider.get());
            }
        });
        // The LinkParser is built from the ParseService rather than from the list API. It backs
        // both settingsRepository() and utilsRepository().
        this.linkParserProvider = DoubleCheck.provider(new Provider<LinkParser>() {
            @Override
            public LinkParser get() {
                return ListRepositoryFactory.provideListRepository(networkServiceModule, utilsServiceProvider.get());
            }
        });
        this.appUpdateManagerProvider = DoubleCheck.provider(new AppUpdateFactory(appUpdateModule, contextProvider));
        this.notificationManagerProvider = DoubleCheck.provider(new NotificationManagerFactory(appUpdateModule, contextProvider));
        // The in-app update notifier needs the system NotificationManager, so that provider is
        // assigned first.
        this.inAppUpdateNotifierProvider = DoubleCheck.provider(new InAppUpdateHelperFactory(appUpdateModule, contextProvider, notificationManagerProvider));
        // The update flow takes seven inputs, all assigned above. Its first get() builds the
        // AppUpdateManager and the notifier, plus analytics, the toaster and the preferences if
        // none of them exist yet.
        this.inAppUpdateProvider = DoubleCheck.provider(new InAppUpdateFactory(appUpdateModule, contextProvider, appUpdateManagerProvider, analyticsProvider, toasterProvider, inAppUpdateNotifierProvider, preferencesProvider));
        this.installReferrerClientProvider = DoubleCheck.provider(new InstallReferrerClientFactory(installReferrerModule, contextProvider));
        // The referrer tracker combines the install referrer client with the shared preferences
        // and analytics.
        this.installReferrerProvider = DoubleCheck.provider(new InstallReferrerTrackerFactory(installReferrerModule, installReferrerClientProvider, preferencesProvider, analyticsProvider));
        this.pushSchedulerProvider = DoubleCheck.provider(new PushSchedulerFactory(pushSchedulerModule, contextProvider));
        this.viewModelFactoryProvider = DoubleCheck.provider(new Provider<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory get() {
                // AndroidViewModelFactory.getInstance requires an Application. The cast relies on
                // the builder's Context having an Application as its application context, and
                // throws ClassCastException otherwise.
                return ViewModelProvider.AndroidViewModelFactory.getInstance((Application) contextProvider.get().getApplicationContext());
            }
        });
        // The feedback service is built on the shared API client, and the feedback repository on
        // that service. Only inject(AppFeedbackSheet) uses them.
        this.feedbackServiceProvider = DoubleCheck.provider(new FeedbackServiceFactory(appFeedbackModule, retrofitProvider));
        this.feedbackRepositoryProvider = DoubleCheck.provider(new FeedbackRepositoryFactory(appFeedbackModule, feedbackServiceProvider));
    }

    /**
     * The shared BaseActivity fields that the core's own screens use.
     */
    private void injectBaseActivity(BaseActivity instance) {
        // The activity inject methods call this first, so the shared fields are set before the
        // screen-specific ones. The two sheet inject methods never call it.
        ActivityInjector.injectLogger(instance, loggerProvider.get());
        ActivityInjector.injectRunnelManager(instance, runnelManagerProvider.get());
        // Navigator is a singleton object, so no provider wraps it and every screen gets the same
        // reference.
        ActivityInjector.injectNavigator(instance, Navigator.INSTANCE);
    }

    /**
     * Not cached: every call builds a new factory, so each LocationActivity injection gets its
     * own. The context, toaster and repository passed into it are still the shared cached
     * instances.
     */
    private LocationViewModelFactory locationViewModelFactory() {
        return LocationManagerFactory.provideLocationManager(locationModule, contextProvider.get(), toasterProvider.get(), globeTrotterRepositoryProvider.get());
    }

    @Override
    public void inject(LocationActivity activity) {
        injectBaseActivity(activity);
        // The permissions manager and the toaster are the same objects that imageLoader() and
        // toaster() return.
        LocationActivityInjector.setPermissionsManager(activity, permissionsProvider.get());
        LocationActivityInjector.setToaster(activity, toasterProvider.get());
        // The call builds a fresh location view-model factory through locationViewModelFactory().
        LocationActivityInjector.setViewModelFactory(activity, locationViewModelFactory());
    }

    @Override
    public void inject(ChooseFiltersActivity activity) {
        injectBaseActivity(activity);
        // As on the location screen, the filter view-model factory is created anew for each
        // injection, here from the shared list repository and the Context.
        ChooseFiltersInjector.injectViewModelFactory(activity, FilterManagerFactory.provideFilterManager(filterModule, contextProvider.get(), listRepositoryProvider.get()));
    }

    @Override
    public void inject(AppFeedbackSheet sheet) {
        // The feedback sheet gets the repository, analytics, the Runnel handler and the toaster,
        // but none of the BaseActivity fields. Its first injection builds the feedback chain on
        // top of the API client.
        AppFeedbackInjector.injectAppFeedbackRepository(sheet, feedbackRepositoryProvider.get());
        AppFeedbackInjector.injectAnalytics(sheet, analyticsProvider.get());
        AppFeedbackInjector.injectRunnelManager(sheet, runnelManagerProvider.get());
        AppFeedbackInjector.injectToaster(sheet, toasterProvider.get());
    }

    @Override
    public void injectFullScreenVideoActivity(FullScreenVideoActivity activity) {
        injectBaseActivity(activity);
        FullScreenVideoActivityInjector.injectToaster(activity, toasterProvider.get());
    }

    @Override
    public void injectLanguageView(ShareBottomSheet sheet) {
        // Reads preferencesProvider, the same DoubleCheck as preferencesManagerProvider, so the
        // sheet shares the app-wide preferences object.
        ShareBottomSheetInjector.injectPreferences(sheet, preferencesProvider.get());
    }

    @Override
    public PreferencesManager accountManager() {
        // This and the other PreferencesManager accessors all return this cached object, whatever
        // their names.
        return preferencesManagerProvider.get();
    }

    @Override
    public Logger activityDependency() {
        return loggerProvider.get();
    }

    @Override
    public Logger activityExtraDependency() {
        return loggerProvider.get();
    }

    @Override
    public Logger activityServices() {
        return loggerProvider.get();
    }

    @Override
    public Logger activitySupport() {
        return loggerProvider.get();
    }

    @Override
    public Logger activityTools() {
        return loggerProvider.get();
    }

    @Override
    public TrackingEvents adjustEventsManager() {
        return trackingEventsProvider.get();
    }

    @Override
    public AdjustAttributionProvider adjustManager() {
        return adjustProvider.get();
    }

    @Override
    public ListService alertsRepository() {
        // Returns the filters-level ListService built by ListNetworkServiceFactory.
        // listRepository() and listService() return the same object.
        return listRepositoryProvider.get();
    }

    @Override
    public AnalyticsLogger analytics() {
        return analyticsProvider.get();
    }

    @Override
    public AnalyticsLogger analyticsLogger() {
        return analyticsProvider.get();
    }

    @Override
    public AnalyticsLogger analyticsModule() {
        return analyticsProvider.get();
    }

    @Override
    public AnalyticsLogger analyticsTracker() {
        return analyticsProvider.get();
    }

    @Override
    public CalvariaApiClient apiClient() {
        // The first call to this or any other CalvariaApiClient accessor builds the UTM provider,
        // preferences, analytics and logout manager if they do not exist yet.
        return retrofitProvider.get();
    }

    @Override
    public LogoutManager apiEnvironment() {
        return logoutProvider.get();
    }

    @Override
    public PreferencesManager appConfig() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager appPreferences() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager appSettings() {
        return preferencesManagerProvider.get();
    }

    @Override
    public AppUpdateManager appUpdateManager() {
        return appUpdateManagerProvider.get();
    }

    @Override
    public ToastFactory appUtilities() {
        return toasterProvider.get();
    }

    @Override
    public ToastFactory appUtils() {
        return toasterProvider.get();
    }

    @Override
    public ToastFactory application() {
        return toasterProvider.get();
    }

    @Override
    public ImagePicker attachmentManager() {
        return imagePickerProvider.get();
    }

    @Override
    public CalvariaApiClient authRetrofit() {
        return retrofitProvider.get();
    }

    @Override
    public Logger baseDependency() {
        return loggerProvider.get();
    }

    @Override
    public UserIdListener brazeManager() {
        return brazeProvider.get();
    }

    @Override
    public LinkedInManager callbackManager() {
        return linkedInProvider.get();
    }

    @Override
    public Logger connectivityChecker() {
        return loggerProvider.get();
    }

    @Override
    public Logger connectivityMonitor() {
        return loggerProvider.get();
    }

    @Override
    public RunnelHandler dispatchers() {
        return runnelManagerProvider.get();
    }

    @Override
    public ToastFactory errorHandler() {
        return toasterProvider.get();
    }

    @Override
    public ViewAnimator eventBus() {
        // Unlike the neighbouring accessors, this calls UiComponentFactory on every call. Whether
        // callers share one ViewAnimator depends on that factory, not on this component.
        return UiComponentFactory.provideUiComponent(appModule);
    }

    @Override
    public RunnelHandler eventTracker() {
        return runnelManagerProvider.get();
    }

    @Override
    public ToastFactory getAccountPreferences() {
        return toasterProvider.get();
    }

    @Override
    public AnalyticsLogger getAnalyticsLogger() {
        return analyticsProvider.get();
    }

    @Override
    public AnalyticsLogger getAnalyticsModule() {
        return analyticsProvider.get();
    }

    @Override
    public UtmParametersProvider getCache() {
        return utmProvider.get();
    }

    @Override
    public PreferencesManager getCoreDependency() {
        return preferencesManagerProvider.get();
    }

    @Override
    public AnalyticsLogger getDevicePreferences() {
        return analyticsProvider.get();
    }

    @Override
    public ViewAnimator getDispatcher() {
        return UiComponentFactory.provideUiComponent(appModule);
    }

    @Override
    public RunnelHandler getEventTracker() {
        return runnelManagerProvider.get();
    }

    @Override
    public PreferencesManager getGson() {
        return preferencesManagerProvider.get();
    }

    @Override
    public Logger getLogger() {
        return loggerProvider.get();
    }

    @Override
    public LogoutManager getLogoutManager() {
        return logoutProvider.get();
    }

    @Override
    public CalvariaApiClient getNetworkClient() {
        return retrofitProvider.get();
    }

    @Override
    public UtmParametersProvider getNetworkHelper() {
        return utmProvider.get();
    }

    @Override
    public PreferencesManager getPreferences() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager getPreferencesManager() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PushScheduler getPushScheduler() {
        return pushSchedulerProvider.get();
    }

    @Override
    public RemoteConfigFetcher getRemoteConfig() {
        return remoteConfigProvider.get();
    }

    @Override
    public RemoteConfigFetcher getRemoteConfigManager() {
        return remoteConfigProvider.get();
    }

    @Override
    public CalvariaApiClient getRetrofit() {
        return retrofitProvider.get();
    }

    @Override
    public PreferencesManager getSessionPreferences() {
        return preferencesManagerProvider.get();
    }

    @Override
    public ToastFactory getToastFactory() {
        return toasterProvider.get();
    }

    @Override
    public ToastFactory getToaster() {
        return toasterProvider.get();
    }

    @Override
    public LocationRepository globeTrotterRepository() {
        // The first call builds the GlobeTrotter client and service beneath the repository, but
        // not the location provider that also uses it.
        return globeTrotterRepositoryProvider.get();
    }

    @Override
    public UtmParametersProvider gson() {
        return utmProvider.get();
    }

    @Override
    public UtmParametersProvider httpClient() {
        return utmProvider.get();
    }

    @Override
    public PermissionsManager imageLoader() {
        return permissionsProvider.get();
    }

    @Override
    public ImagePicker imagePicker() {
        return imagePickerProvider.get();
    }

    @Override
    public UpdateFlowCallbacks inAppUpdateManager() {
        // The first call builds the whole update chain set up in initialize, including the
        // NotificationManager and the notifier.
        return inAppUpdateProvider.get();
    }

    @Override
    public ReferrerFetcher installReferrerManager() {
        // The first call builds the install referrer client as well as the tracker.
        return installReferrerProvider.get();
    }

    @Override
    public CalvariaApiClient jobsHttpClient() {
        return retrofitProvider.get();
    }

    @Override
    public ListService listRepository() {
        return listRepositoryProvider.get();
    }

    @Override
    public ListService listService() {
        return listRepositoryProvider.get();
    }

    @Override
    public Logger localeManager() {
        return loggerProvider.get();
    }

    @Override
    public LocationProvider locationManager() {
        // The first call builds fused location, the geocoder, the permissions manager and the
        // GlobeTrotter chain if they are missing.
        return locationManagerProvider.get();
    }

    @Override
    public Logger logger() {
        return loggerProvider.get();
    }

    @Override
    public ViewAnimator loginManager() {
        // Another UiComponentFactory call, like eventBus(), that the component does not cache.
        return UiComponentFactory.provideUiComponent(appModule);
    }

    @Override
    public LogoutManager logoutHandler() {
        return logoutProvider.get();
    }

    @Override
    public LogoutManager logoutManager() {
        return logoutProvider.get();
    }

    @Override
    public PreferencesManager memberStore() {
        return preferencesManagerProvider.get();
    }

    @Override
    public Navigator navigator() {
        // Returns Navigator.INSTANCE directly. router() returns the same object.
        return Navigator.INSTANCE;
    }

    @Override
    public CalvariaApiClient networkClient() {
        return retrofitProvider.get();
    }

    @Override
    public LogoutManager networkConfig() {
        return logoutProvider.get();
    }

    @Override
    public Logger networkHelper() {
        return loggerProvider.get();
    }

    @Override
    public LogoutManager networkInterceptor() {
        return logoutProvider.get();
    }

    @Override
    public LogoutManager networkLogger() {
        return logoutProvider.get();
    }

    @Override
    public Logger networkMonitor() {
        return loggerProvider.get();
    }

    @Override
    public UtmParametersProvider okHttpClient() {
        return utmProvider.get();
    }

    @Override
    public ToastFactory preferenceStore() {
        return toasterProvider.get();
    }

    @Override
    public PreferencesManager preferences() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager preferencesManager() {
        return preferencesManagerProvider.get();
    }

    @Override
    public RemoteConfigFetcher remoteConfig() {
        return remoteConfigProvider.get();
    }

    @Override
    public RemoteConfigFetcher remoteConfigManager() {
        return remoteConfigProvider.get();
    }

    @Override
    public PermissionsManager resourceProvider() {
        return permissionsProvider.get();
    }

    @Override
    public CalvariaApiClient retrofit() {
        return retrofitProvider.get();
    }

    @Override
    public Navigator router() {
        return Navigator.INSTANCE;
    }

    @Override
    public RunnelHandler runnelManager() {
        return runnelManagerProvider.get();
    }

    @Override
    public RunnelRepository runnelRepository() {
        // Returns the middle link of the Runnel chain. Asking for it builds the Runnel client and
        // service but not the handler.
        return runnelRepositoryProvider.get();
    }

    @Override
    public ViewAnimator saveJobLogger() {
        // saveJobLogger() and savedJobsStore() also call UiComponentFactory on every call.
        return UiComponentFactory.provideUiComponent(appModule);
    }

    @Override
    public ToastFactory savedJobsDao() {
        return toasterProvider.get();
    }

    @Override
    public ViewAnimator savedJobsStore() {
        return UiComponentFactory.provideUiComponent(appModule);
    }

    @Override
    public AnalyticsLogger screenTools() {
        return analyticsProvider.get();
    }

    @Override
    public AnalyticsLogger screenTracker() {
        return analyticsProvider.get();
    }

    @Override
    public PreferencesManager sessionManager() {
        return preferencesManagerProvider.get();
    }

    @Override
    public LinkParser settingsRepository() {
        // Returns the LinkParser built on the ParseService. utilsRepository() returns the same
        // cached object.
        return linkParserProvider.get();
    }

    @Override
    public PreferencesManager shareManager() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager statePreferences() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager storage() {
        return preferencesManagerProvider.get();
    }

    @Override
    public ToastFactory toastFactory() {
        return toasterProvider.get();
    }

    @Override
    public ToastFactory toaster() {
        return toasterProvider.get();
    }

    @Override
    public Logger tracker() {
        return loggerProvider.get();
    }

    @Override
    public TrackingEvents trackingEvents() {
        return trackingEventsProvider.get();
    }

    @Override
    public AnalyticsLogger trackingManager() {
        return analyticsProvider.get();
    }

    @Override
    public ToastFactory userManager() {
        return toasterProvider.get();
    }

    @Override
    public PreferencesManager userPreferences() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager userRepository() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager userSession() {
        return preferencesManagerProvider.get();
    }

    @Override
    public PreferencesManager userStore() {
        return preferencesManagerProvider.get();
    }

    @Override
    public ToastFactory utils() {
        return toasterProvider.get();
    }

    @Override
    public PermissionsManager utilsHelper() {
        return permissionsProvider.get();
    }

    @Override
    public LinkParser utilsRepository() {
        return linkParserProvider.get();
    }

    @Override
    public UtmParametersProvider utmParametersProvider() {
        return utmProvider.get();
    }

    @Override
    public UtmParametersProvider utmParamsManager() {
        return utmProvider.get();
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
        // The first call triggers the Application cast described in initialize.
        return viewModelFactoryProvider.get();
    }

    private static final class Builder implements CoreComponent.Builder {
        /**
         * Stays null until context() is called. build() checks it before creating the component.
         */
        private Context context;

        @Override
        public Builder context(Context context) {
            // Preconditions.checkNotNull throws NullPointerException at once for a null Context,
            // so the error points at the caller rather than at a provider later.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public CoreComponent build() {
            // Throws IllegalStateException when context() was never called. This stops the
            // component from being built with no Context behind contextProvider.
            Preconditions.checkBuilderRequirement(context, Context.class);
            // Each build() creates a new component with its own cached instances. Callers such as
            // CoreComponentProvider keep one so that the app shares a single graph.
            return new DaggerCoreComponent(context);
        }
    }
}
