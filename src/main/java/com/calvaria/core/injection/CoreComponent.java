/*
 * Declares what the core object graph gives to feature components and which core screens and
 * sheets it can inject. DaggerCoreComponent implements it, CoreComponent.Builder creates it from a
 * Context, and CoreComponentLocator reaches the instance held by the Application. The accessors
 * are grouped by return type, not by name: gson() and okHttpClient() yield a
 * UtmParametersProvider, and getAccountPreferences() yields a ToastFactory, so callers must go by
 * the declared type. Build the component before calling any accessor or inject method, because
 * bindings such as the preferences and the API client are built from the builder's Context.
 */
package com.calvaria.core.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_braze.UserIdListener;
import com.calvaria.ui.animation.ViewAnimator;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.lib_in_app_update.UpdateFlowCallbacks;
import com.calvaria.lib_install_referrer.ReferrerFetcher;
import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.linkedin.LinkedInManager;
import com.calvaria.logout.LogoutManager;
import com.calvaria.networking.CalvariaApiClient;
import com.calvaria.networking.filters.LinkParser;
import com.calvaria.networking.filters.ListService;
import com.calvaria.preferences.PreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.runnel.repository.RunnelRepository;
import com.calvaria.tracking.adjust.AdjustAttributionProvider;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.calvaria.core.feedback.AppFeedbackSheet;
import com.calvaria.core.filter.ChooseFiltersActivity;
import com.calvaria.core.location.LocationActivity;
import com.calvaria.core.share.ShareBottomSheet;
import com.calvaria.core.video.FullScreenVideoActivity;

/**
 * App-wide dependencies, shared by every feature component. Several accessors hand out the same
 * object under different names; each returns the instance its type names, built once per
 * component.
 */
public interface CoreComponent {

    /**
     * In DaggerCoreComponent every PreferencesManager accessor here returns the same cached
     * object. ShareBottomSheet receives that object too, through injectLanguageView.
     */
    PreferencesManager accountManager();

    /**
     * Every Logger accessor resolves to one cached TagLogger. That is also the logger the core
     * activities receive when they are injected.
     */
    Logger activityDependency();

    Logger activityExtraDependency();

    Logger activityServices();

    Logger activitySupport();

    Logger activityTools();

    TrackingEvents adjustEventsManager();

    AdjustAttributionProvider adjustManager();

    ListService alertsRepository();

    AnalyticsLogger analytics();

    AnalyticsLogger analyticsLogger();

    AnalyticsLogger analyticsModule();

    AnalyticsLogger analyticsTracker();

    /**
     * Every CalvariaApiClient accessor returns the same cached client. The list, parse and
     * feedback services are also built on that client.
     */
    CalvariaApiClient apiClient();

    /**
     * Every LogoutManager accessor, network-sounding names included, returns the one cached logout
     * manager.
     */
    LogoutManager apiEnvironment();

    PreferencesManager appConfig();

    PreferencesManager appPreferences();

    PreferencesManager appSettings();

    AppUpdateManager appUpdateManager();

    /**
     * Every ToastFactory accessor returns the same cached toaster, whatever the method name
     * suggests.
     */
    ToastFactory appUtilities();

    ToastFactory appUtils();

    ToastFactory application();

    ImagePicker attachmentManager();

    CalvariaApiClient authRetrofit();

    Logger baseDependency();

    UserIdListener brazeManager();

    LinkedInManager callbackManager();

    Logger connectivityChecker();

    Logger connectivityMonitor();

    RunnelHandler dispatchers();

    ToastFactory errorHandler();

    /**
     * The ViewAnimator accessors are the exception to caching. In DaggerCoreComponent each call
     * goes straight to UiComponentFactory, so the component itself does not keep the result.
     */
    ViewAnimator eventBus();

    RunnelHandler eventTracker();

    ToastFactory getAccountPreferences();

    AnalyticsLogger getAnalyticsLogger();

    AnalyticsLogger getAnalyticsModule();

    /**
     * Every UtmParametersProvider accessor, including gson(), httpClient() and okHttpClient(),
     * returns the same cached UTM provider.
     */
    UtmParametersProvider getCache();

    PreferencesManager getCoreDependency();

    AnalyticsLogger getDevicePreferences();

    ViewAnimator getDispatcher();

    RunnelHandler getEventTracker();

    PreferencesManager getGson();

    Logger getLogger();

    LogoutManager getLogoutManager();

    CalvariaApiClient getNetworkClient();

    UtmParametersProvider getNetworkHelper();

    PreferencesManager getPreferences();

    PreferencesManager getPreferencesManager();

    PushScheduler getPushScheduler();

    RemoteConfigFetcher getRemoteConfig();

    RemoteConfigFetcher getRemoteConfigManager();

    CalvariaApiClient getRetrofit();

    PreferencesManager getSessionPreferences();

    ToastFactory getToastFactory();

    ToastFactory getToaster();

    LocationRepository globeTrotterRepository();

    UtmParametersProvider gson();

    UtmParametersProvider httpClient();

    /**
     * imageLoader(), resourceProvider() and utilsHelper() all return the one cached
     * PermissionsManager.
     */
    PermissionsManager imageLoader();

    ImagePicker imagePicker();

    UpdateFlowCallbacks inAppUpdateManager();

    ReferrerFetcher installReferrerManager();

    CalvariaApiClient jobsHttpClient();

    ListService listRepository();

    ListService listService();

    Logger localeManager();

    LocationProvider locationManager();

    Logger logger();

    ViewAnimator loginManager();

    LogoutManager logoutHandler();

    LogoutManager logoutManager();

    PreferencesManager memberStore();

    /**
     * navigator() and router() both return Navigator.INSTANCE, which the component does not
     * create.
     */
    Navigator navigator();

    CalvariaApiClient networkClient();

    LogoutManager networkConfig();

    Logger networkHelper();

    LogoutManager networkInterceptor();

    LogoutManager networkLogger();

    Logger networkMonitor();

    UtmParametersProvider okHttpClient();

    ToastFactory preferenceStore();

    PreferencesManager preferences();

    PreferencesManager preferencesManager();

    RemoteConfigFetcher remoteConfig();

    RemoteConfigFetcher remoteConfigManager();

    PermissionsManager resourceProvider();

    CalvariaApiClient retrofit();

    Navigator router();

    RunnelHandler runnelManager();

    RunnelRepository runnelRepository();

    ViewAnimator saveJobLogger();

    ToastFactory savedJobsDao();

    ViewAnimator savedJobsStore();

    AnalyticsLogger screenTools();

    AnalyticsLogger screenTracker();

    PreferencesManager sessionManager();

    LinkParser settingsRepository();

    PreferencesManager shareManager();

    PreferencesManager statePreferences();

    PreferencesManager storage();

    ToastFactory toastFactory();

    ToastFactory toaster();

    Logger tracker();

    TrackingEvents trackingEvents();

    AnalyticsLogger trackingManager();

    ToastFactory userManager();

    PreferencesManager userPreferences();

    PreferencesManager userRepository();

    PreferencesManager userSession();

    PreferencesManager userStore();

    ToastFactory utils();

    PermissionsManager utilsHelper();

    LinkParser utilsRepository();

    UtmParametersProvider utmParametersProvider();

    UtmParametersProvider utmParamsManager();

    /**
     * This is the application-wide AndroidViewModelFactory. The location and filter screens do not
     * use it; their inject methods give them their own factories.
     */
    ViewModelProvider.Factory viewModelFactory();

    /**
     * Call each inject method before the screen uses its injected fields. The three activity
     * overloads also set the shared BaseActivity fields (logger, Runnel handler, navigator); the
     * two sheet methods do not.
     */
    void inject(LocationActivity activity);

    void inject(ChooseFiltersActivity activity);

    void inject(AppFeedbackSheet sheet);

    /**
     * These two inject methods have distinct names instead of overloading inject.
     * injectLanguageView only sets the preferences on the share sheet.
     */
    void injectFullScreenVideoActivity(FullScreenVideoActivity activity);

    void injectLanguageView(ShareBottomSheet sheet);

    /**
     * context() must be called with a non-null Context before build(). A null argument fails at
     * once, and a missing call makes build() throw IllegalStateException.
     */
    interface Builder {
        Builder context(Context context);

        CoreComponent build();
    }
}
