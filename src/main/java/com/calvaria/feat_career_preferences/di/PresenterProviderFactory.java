package com.calvaria.feat_career_preferences.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Static entry point that the component calls directly, with no caching.
 */
public final class PresenterProviderFactory implements dagger.internal.Factory<JobSeekingViewModelFactory> {

  public static JobSeekingViewModelFactory providePresenter(
      PresenterModule instance, Context context, AnalyticsLogger analytics,
      ToastFactory toaster, UserRequests userRepository, MemberRepository memberRepository,
      ListService listRepository, LocationRepository globeTrotterRepository) {
    // The module's result is null-checked again, so a null factory fails here rather than inside a
    // screen.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(context, analytics, toaster, userRepository, memberRepository, listRepository, globeTrotterRepository));
  }
}
