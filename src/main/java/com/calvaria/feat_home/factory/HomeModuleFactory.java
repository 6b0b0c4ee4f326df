/*
 * Static entry point that produces the home view-model factory from a HomeModule instance and the
 * same eight dependencies. It forwards each argument unchanged to createHome and returns the
 * result after Dagger's null check on provided values.
 */
package com.calvaria.feat_home.factory;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_home.HomeViewModelFactory;
import com.calvaria.lib_network_advice.AdviceRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_notifications.NotificationsRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class HomeModuleFactory {
  /**
   * The module instance is dereferenced directly, so a null instance throws before any dependency
   * argument is examined.
   */
  public static HomeViewModelFactory provideHome(HomeModule instance, Context context,
      AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository,
      MemberRepository memberRepository, JobsRepository jobsRepository,
      NotificationsRepository notificationsRepository, AdviceRepository adviceRepository) {
    // The new factory passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createHome(context, analyticsModule, toaster, userRepository, memberRepository, jobsRepository, notificationsRepository, adviceRepository));
  }
}
