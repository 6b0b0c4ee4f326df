/*
 * Static setters the DI component uses to write the fragment's three public dependency fields
 * directly. They check nothing, so a null stored for analyticsModule or memberInviteManager only
 * surfaces later, when that getter throws.
 */
package com.calvaria.feat_member_invite.ui;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.preferences.BasePreferencesManager;

public final class MemberInviteDialogInjector {
  public static void setAnalyticsModule(MemberInviteDialogFragment instance,
      AnalyticsLogger analyticsModule) {
    instance.analyticsModule = analyticsModule;
  }

  public static void setMemberInviteManager(MemberInviteDialogFragment instance,
      InviteLauncher memberInviteManager) {
    instance.memberInviteManager = memberInviteManager;
  }

  public static void setPreferencesManager(MemberInviteDialogFragment instance,
      BasePreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
