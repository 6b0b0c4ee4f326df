/*
 * Static setters that fill a ConnectionsActivity's dependency fields. Each method writes one value
 * straight into the matching field of the given instance, which needs those fields visible to this
 * package. Nothing here checks for null, so whatever is passed is stored as is.
 */
package com.calvaria.connections;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.base.ViewModelFactory;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.preferences.BasePreferencesManager;

public final class ConnectionsActivityInjector {

    /**
     * Sets the activity's analytics field.
     */
    public static void injectAnalyticsModule(ConnectionsActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    /**
     * Stores the invite launcher in the field named memberInviteManager.
     */
    public static void injectMemberInviteManager(ConnectionsActivity instance,InviteLauncher memberInviteManager) {
        instance.memberInviteManager = memberInviteManager;
    }

    public static void injectPreferencesManager(ConnectionsActivity instance,BasePreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectViewModelFactory(ConnectionsActivity instance,ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
