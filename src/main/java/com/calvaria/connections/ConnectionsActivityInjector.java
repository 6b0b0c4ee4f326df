package com.calvaria.connections;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.preferences.BasePreferencesManager;

public final class ConnectionsActivityInjector {

    /**
     * Setter used by dependency injection; the parameter names are the activity, not a module.
     */
    public static void injectAnalytics(ConnectionsActivity analyticsModule, AnalyticsLogger instance) {
        analyticsModule.analyticsModule = instance;
    }

    /**
     * Sets the activity's invite launcher field.
     */
    public static void injectInjectMemberInvite(ConnectionsActivity memberInviteManager,InviteLauncher instance) {
        memberInviteManager.memberInviteManager = instance;
    }

    /**
     * Sets the activity's preferences field.
     */
    public static void injectInjectPreferences(ConnectionsActivity preferencesManager,BasePreferencesManager instance) {
        preferencesManager.preferencesManager = instance;
    }

    /**
     * Sets the factory the activity uses to build its ViewModels.
     */
    public static void injectBaseHelper(ConnectionsActivity viewModelFactory,ViewModelFactory instance) {
        viewModelFactory.viewModelFactory = instance;
    }
}
