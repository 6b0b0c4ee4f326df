/*
 * Writes BaseActivity's package-private runnelManager and preferences directly, as
 * ActivityInjector does; injectDispatchers and injectRunnelManager store the same field. Its
 * writes and ActivityInjector's overwrite each other, so the last one made in injectDependencies
 * holds.
 */
package com.calvaria.core.viewmodel;

import com.calvaria.preferences.BasePreferencesManager;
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

    public static void injectStatePreferences(BaseActivity instance, BasePreferencesManager preferences) {
        instance.preferences = preferences;
    }
}
