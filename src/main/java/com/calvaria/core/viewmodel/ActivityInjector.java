/*
 * Writes injected values straight into BaseActivity's package-private fields, which is why it has
 * to share BaseActivity's package. Each static method takes the screen and one value and assigns
 * it unchecked, so a null argument clears the field. Many methods target the same field, and
 * BaseActivity_MembersInjector also writes preferences and runnelManager, so when several run on
 * one screen the last call wins. They belong inside the screen's injectDependencies, since
 * BaseActivity.onCreate reads preferences and installReferrerManager right after it.
 */
package com.calvaria.core.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.lib_image_picker.ImagePicker;
import com.calvaria.lib_in_app_update.UpdateFlowCallbacks;
import com.calvaria.lib_install_referrer.ReferrerFetcher;
import com.calvaria.lib_push_scheduler.PushScheduler;
import com.calvaria.lib_remote_config.RemoteConfigFetcher;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Members injector of BaseActivity: each feature component sets the shared fields through these.
 * The components name the same field in several ways; every setter stores its value in the field
 * of its type.
 */
public final class ActivityInjector {

    /**
     * Private so that the class stays a holder of static setters and is never instantiated.
     */
    private ActivityInjector() {
    }

    /**
     * Sets logger, which onResume uses to log the screen name and openCustomTab uses when no app
     * can open a link; while it is null both are skipped, and getLogger falls back to a logger
     * tagged with the class's simple name, though getTracker, logger() and remoteLogger() still
     * return null.
     */
    public static void injectActivityDependency(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectActivityExtraDependency(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectAnalyticsTracker(BaseActivity instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    /**
     * Sets preferences, read in onCreate right after injectDependencies: if it is null there,
     * signedInAtCreate stays false and the signed-out redirect in onResume never fires for that
     * screen.
     */
    public static void injectAppConfig(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectAppSettings(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectAppUpdateManager(BaseActivity instance, AppUpdateManager appUpdateManager) {
        instance.appUpdateManager = appUpdateManager;
    }

    public static void injectBaseDependency(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * Despite its name, this takes a Logger and replaces logger, as do injectConnectivityMonitor,
     * injectLocaleManager, injectNetworkHelper and injectNetworkMonitor.
     */
    public static void injectConnectivityChecker(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectConnectivityMonitor(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * One of five interchangeable setters of toaster, with injectMToaster, injectToastFactory,
     * injectUserManager and setAppUtils.
     */
    public static void injectErrorHandler(BaseActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    /**
     * Stores into runnelManager, like injectRunnelManager and setRunnelManager; that field backs
     * getRunnelTracker, getEventTracker and getEventsTracker.
     */
    public static void injectEventTracker(BaseActivity instance, RunnelHandler runnelManager) {
        instance.runnelManager = runnelManager;
    }

    public static void injectLocaleManager(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectLogger(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * onResume sends the screen to the splash through logoutManager only when loginRequired is
     * true, the member was signed in at onCreate and no longer is, so leaving this null turns the
     * redirect off.
     */
    public static void injectLogoutManager(BaseActivity instance, LogoutManager logoutManager) {
        instance.logoutManager = logoutManager;
    }

    public static void injectMAttachmentManager(BaseActivity instance, ImagePicker attachmentManager) {
        instance.attachmentManager = attachmentManager;
    }

    public static void injectMToaster(BaseActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    /**
     * navigator is set only by this method and injectRouter.
     */
    public static void injectNavigator(BaseActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectNetworkHelper(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectNetworkMonitor(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectPreferences(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectPreferencesManager(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectPrimary(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectPushScheduler(BaseActivity instance, PushScheduler pushScheduler) {
        instance.pushScheduler = pushScheduler;
    }

    public static void injectRemoteConfig(BaseActivity instance, RemoteConfigFetcher remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    /**
     * Despite its name, this takes the PermissionsManager and is the only setter of
     * permissionsManager.
     */
    public static void injectResources(BaseActivity instance, PermissionsManager permissionsManager) {
        instance.permissionsManager = permissionsManager;
    }

    public static void injectRouter(BaseActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectRunnelManager(BaseActivity instance, RunnelHandler runnelManager) {
        instance.runnelManager = runnelManager;
    }

    public static void injectScreenTracker(BaseActivity instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    public static void injectSecondary(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectSessionManager(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectTertiary(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectToastFactory(BaseActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    public static void injectTracker(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectUserManager(BaseActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    public static void injectUserPreferences(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectUserRepository(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void injectUserSession(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    /**
     * The only setter of viewModelFactory.
     */
    public static void injectViewModelFactory(BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * setActivityServices and setActivityTools, like the Logger-taking inject methods, all
     * overwrite the single logger field.
     */
    public static void setActivityServices(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void setActivityTools(BaseActivity instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * analytics is written by this, setAnalyticsModule, setScreenTools, injectAnalyticsTracker and
     * injectScreenTracker.
     */
    public static void setAnalyticsLogger(BaseActivity instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    public static void setAnalyticsModule(BaseActivity instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    public static void setAppUtils(BaseActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    /**
     * onResume asks inAppUpdateManager to check for an update on each resume, and onActivityResult
     * forwards every result to it whatever the request code; with null both are skipped.
     */
    public static void setInAppUpdateManager(BaseActivity instance, UpdateFlowCallbacks inAppUpdateManager) {
        instance.inAppUpdateManager = inAppUpdateManager;
    }

    /**
     * onCreate calls fetchReferrer once after super.onCreate, so a value set later is not fetched
     * until the screen is created again.
     */
    public static void setInstallReferrerManager(BaseActivity instance, ReferrerFetcher installReferrerManager) {
        instance.installReferrerManager = installReferrerManager;
    }

    public static void setLogoutManager(BaseActivity instance, LogoutManager logoutManager) {
        instance.logoutManager = logoutManager;
    }

    public static void setPreferencesManager(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void setRemoteConfig(BaseActivity instance, RemoteConfigFetcher remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void setRunnelManager(BaseActivity instance, RunnelHandler runnelManager) {
        instance.runnelManager = runnelManager;
    }

    public static void setScreenTools(BaseActivity instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    /**
     * signedInAtCreate is true only when preferences was non-null in onCreate; onResume then reads
     * preferences again without a check, so it has to stay non-null for the screen's life.
     */
    public static void setUserSession(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void setUtmParamsManager(BaseActivity instance, UtmParametersProvider utmParamsManager) {
        instance.utmParamsManager = utmParamsManager;
    }

}
