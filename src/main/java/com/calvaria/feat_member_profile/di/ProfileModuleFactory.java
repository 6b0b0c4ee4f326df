/*
 * Static bridge that lets DaggerProfileComponent call ProfileModule.provideMemberProfileViewModel
 * by passing in a module instance and all ten inputs.
 */
package com.calvaria.feat_member_profile.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_profile.ProfileViewModelFactory;
import com.calvaria.lib_network_ability_test.AbilityTestRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.adjust.TrackingEvents;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Preconditions;

/**
 * Its one member is static, so the class holds no state. The module object it calls is the one the
 * component's Builder created.
 */
public final class ProfileModuleFactory {
  /**
   * The result from the module goes through Preconditions.checkNotNullFromProvides before it is returned, the same wrapper applied
   * to every provided value in the component.
   */
  public static ProfileViewModelFactory proxyProvideMemberProfileViewModel(
      ProfileModule instance, Context context, AnalyticsLogger analyticsModule,
      ToastFactory toaster, BasePreferencesManager preferencesManager,
      UtmParametersProvider utmParamsManager, TrackingEvents adjustEventsManager,
      MemberRepository memberRepository, UserRequests userRepository,
      JobsRepository jobsRepository, AbilityTestRepository abilityTestRepository) {
    // Forwards the ten arguments unchanged and in their original order.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberProfileViewModel(context, analyticsModule,
        toaster, preferencesManager, utmParamsManager, adjustEventsManager, memberRepository,
        userRepository, jobsRepository, abilityTestRepository));
  }
}
