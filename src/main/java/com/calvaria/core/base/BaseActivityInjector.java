/*
 * Every method forwards its single argument, unchanged, to one static setter of ActivityInjector.
 * The method's name often does not match what it sets: the argument's type and the callee decide
 * which value reaches the activity. Seven methods pass a Logger and five pass a ToastFactory. Each
 * of the other four calls a callee of its own.
 */
package com.calvaria.core.base;

import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.lib_in_app_update.UpdateFlowCallbacks;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Second members injector of BaseActivity, used by the components next to ActivityInjector; each
 * setter stores its value in the BaseActivity field of its type.
 */
public final class BaseActivityInjector {

    /**
     * A private constructor leaves only the static forwarders.
     */
    private BaseActivityInjector() {
    }

    /**
     * This method and six others below (injectActivitySupport, injectBaseDependency,
     * injectConnectivityChecker, injectLocaleManager, injectNetworkMonitor, injectTracker) all
     * reach ActivityInjector.injectLogger. They differ only in name.
     */
    public static void injectActivityDependency(BaseActivity instance, Logger logger) {
        ActivityInjector.injectLogger(instance, logger);
    }

    public static void injectActivitySupport(BaseActivity instance, Logger logger) {
        ActivityInjector.injectLogger(instance, logger);
    }

    /**
     * One of five forwarders that pass a ToastFactory to ActivityInjector.injectToastFactory,
     * together with injectErrorHandler, injectToastFactory, injectToaster and injectUserManager.
     */
    public static void injectApplication(BaseActivity instance, ToastFactory toaster) {
        ActivityInjector.injectToastFactory(instance, toaster);
    }

    public static void injectBaseDependency(BaseActivity instance, Logger logger) {
        ActivityInjector.injectLogger(instance, logger);
    }

    public static void injectConnectivityChecker(BaseActivity instance, Logger logger) {
        ActivityInjector.injectLogger(instance, logger);
    }

    public static void injectErrorHandler(BaseActivity instance, ToastFactory toaster) {
        ActivityInjector.injectToastFactory(instance, toaster);
    }

    /**
     * Hands the PermissionsManager to ActivityInjector.injectResources. The callee, not this
     * method's name, decides where the value goes.
     */
    public static void injectImageLoader(BaseActivity instance, PermissionsManager permissionsManager) {
        ActivityInjector.injectResources(instance, permissionsManager);
    }

    /**
     * The only forwarder whose callee is named set rather than inject.
     */
    public static void injectInAppUpdateManager(BaseActivity instance, UpdateFlowCallbacks inAppUpdateManager) {
        ActivityInjector.setInAppUpdateManager(instance, inAppUpdateManager);
    }

    public static void injectLocaleManager(BaseActivity instance, Logger logger) {
        ActivityInjector.injectLogger(instance, logger);
    }

    /**
     * Passes the Navigator to the ActivityInjector setter of the same name.
     */
    public static void injectNavigator(BaseActivity instance, Navigator navigator) {
        ActivityInjector.injectNavigator(instance, navigator);
    }

    public static void injectNetworkMonitor(BaseActivity instance, Logger logger) {
        ActivityInjector.injectLogger(instance, logger);
    }

    /**
     * Passes the preferences manager to the ActivityInjector setter of the same name.
     */
    public static void injectPreferences(BaseActivity instance, BasePreferencesManager preferences) {
        ActivityInjector.injectPreferences(instance, preferences);
    }

    public static void injectToastFactory(BaseActivity instance, ToastFactory toaster) {
        ActivityInjector.injectToastFactory(instance, toaster);
    }

    public static void injectToaster(BaseActivity instance, ToastFactory toaster) {
        ActivityInjector.injectToastFactory(instance, toaster);
    }

    public static void injectTracker(BaseActivity instance, Logger logger) {
        ActivityInjector.injectLogger(instance, logger);
    }

    public static void injectUserManager(BaseActivity instance, ToastFactory toaster) {
        ActivityInjector.injectToastFactory(instance, toaster);
    }
}
