/*
 * Static adapter between the component and MemberInviteModule. It forwards the four dependencies
 * to provideMemberInviteManager. Through checkNotNullFromProvides, it throws NullPointerException
 * if that method returns null, instead of passing null on to the fragment.
 */
package com.calvaria.feat_member_invite.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.lib_fdl.DynamicLinks;
import com.calvaria.preferences.BasePreferencesManager;

import dagger.internal.Preconditions;

public final class MemberInviteModuleFactory {
  public static InviteLauncher create(MemberInviteModule instance,
      Context context, BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule,
      DynamicLinks firebaseDynamicLinksManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMemberInviteManager(context, preferencesManager, analyticsModule, firebaseDynamicLinksManager));
  }
}
