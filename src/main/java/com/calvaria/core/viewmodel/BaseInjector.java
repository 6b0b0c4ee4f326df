/*
 * Static setters, each writing one dependency straight into a field of a BaseFragment with no null
 * check. A component calls them while filling a fragment, and a later call for the same field
 * overwrites an earlier one.
 */
package com.calvaria.core.viewmodel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Members injector of BaseFragment. The components name the same field in several ways; every
 * setter stores its value in the field of its type.
 */
public final class BaseInjector {

    /**
     * Private, so the class is used only through its static methods.
     */
    private BaseInjector() {
    }

    /**
     * One of four setters that write logger, with injectBaseDependency, injectLogger and
     * injectTracker; whichever a component calls last decides the value.
     */
    public static void inject(BaseFragment instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectBaseDependencies(BaseFragment instance, UtmParametersProvider utmParamsManager) {
        instance.utmParamsManager = utmParamsManager;
    }

    public static void injectBaseDependency(BaseFragment instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectLogger(BaseFragment instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectRunnelManager(BaseFragment instance, RunnelHandler runnelManager) {
        instance.runnelManager = runnelManager;
    }

    /**
     * One of three setters for analytics, alongside setAnalyticsLogger and setScreenTools.
     */
    public static void injectScreenTracker(BaseFragment instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    public static void injectTracker(BaseFragment instance, Logger logger) {
        instance.logger = logger;
    }

    /**
     * Writes the toaster field; it is the only setter here that takes a ToastFactory.
     */
    public static void injectUserManager(BaseFragment instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }

    public static void injectUserPreferences(BaseFragment instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }

    public static void setAnalyticsLogger(BaseFragment instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

    public static void setScreenTools(BaseFragment instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }

}
