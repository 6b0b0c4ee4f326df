/*
 * Creates the invite launcher. Each argument is checked first, and a null one throws. It then
 * returns a new InviteLauncherImpl wired to the given context, preferences, analytics and dynamic
 * links, plus a TagLogger with a fixed tag.
 */
package com.calvaria.feat_member_invite.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.feat_member_invite.InviteLauncherImpl;
import com.calvaria.lib_fdl.DynamicLinks;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.TagLogger;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInviteModule {
  public final InviteLauncher provideMemberInviteManager(Context context, BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule, DynamicLinks firebaseDynamicLinksManager) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(firebaseDynamicLinksManager, "firebaseDynamicLinksManager");
    // A new instance is returned on every call; the component calls this once for each fragment
    // injection.
    return new InviteLauncherImpl(context, preferencesManager, analyticsModule, new TagLogger("FirebaseDynLinkHelper"), firebaseDynamicLinksManager);
  }
}
