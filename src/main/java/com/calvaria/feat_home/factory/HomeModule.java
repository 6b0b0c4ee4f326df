/*
 * Builds the home screen's view-model factory from a context, an analytics logger, a toast factory
 * and five network repositories. The one method checks every argument for null, then passes all
 * eight, in the same order, to the HomeViewModelFactory constructor. A missing dependency
 * therefore fails here, with the parameter's name, rather than later inside the factory.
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

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class HomeModule {
  public final HomeViewModelFactory createHome(Context context, AnalyticsLogger analyticsModule,
      ToastFactory toaster, UserRequests userRepository, MemberRepository memberRepository,
      JobsRepository jobsRepository, NotificationsRepository notificationsRepository,
      AdviceRepository adviceRepository) {
    // Each check throws a NullPointerException naming its parameter. The first null in this order
    // is the one reported, and the constructor below runs only when all eight are present.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(toaster, "toaster");
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
    Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
    Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
    Intrinsics.checkNotNullParameter(adviceRepository, "adviceRepository");
    return new HomeViewModelFactory(context, analyticsModule, toaster, userRepository,
        memberRepository, jobsRepository, notificationsRepository, adviceRepository);
  }
}
