package com.calvaria.core.viewmodel;

import com.calvaria.preferences.BasePreferences2;
import com.calvaria.runnel.handler.RunnelHandler;

/**
 * Members injector of BaseActivity in the generated naming, used by the course search component.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static void injectDispatchers(BaseActivity instance, RunnelHandler runnelManager) {
        instance.runnelManager = runnelManager;
    }

    public static void injectRunnelManager(BaseActivity instance, RunnelHandler runnelManager) {
        instance.runnelManager = runnelManager;
    }

    public static void injectStatePreferences(BaseActivity instance, BasePreferences2 preferences) {
        instance.preferences = preferences;
    }
}
