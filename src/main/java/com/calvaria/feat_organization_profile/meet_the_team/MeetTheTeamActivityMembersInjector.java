/*
 * Static setters that assign an AnalyticsLogger and a ToastFactory to a MeetTheTeamActivity's
 * public fields, one field per method, with no checks.
 */
package com.calvaria.feat_organization_profile.meet_the_team;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class MeetTheTeamActivityMembersInjector {
    public static void setAnalyticsModule(MeetTheTeamActivity instance, AnalyticsLogger analyticsModule) {
        instance.analyticsModule = analyticsModule;
    }

    public static void setToaster(MeetTheTeamActivity instance, ToastFactory toaster) {
        instance.toaster = toaster;
    }
}
