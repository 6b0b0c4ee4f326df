/*
 * Static entry that asks the given NetworkMembersModule for a MemberRepository and passes it
 * through Dagger's Preconditions.checkNotNullFromProvides, so a null result from the module fails
 * here instead of reaching the object that needs it.
 */
package com.calvaria.networkmembers.di;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.preferences.BasePreferencesManager;

import dagger.internal.Preconditions;

public final class ProvideMembersRepositoryFactory {
  public static MemberRepository proxyProvideMembersRepository(
      NetworkMembersModule instance,
      AnalyticsLogger analyticsModule,
      BasePreferencesManager preferencesManager,
      MembersApi membersService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideMembersRepository(analyticsModule, preferencesManager, membersService));
  }
}
