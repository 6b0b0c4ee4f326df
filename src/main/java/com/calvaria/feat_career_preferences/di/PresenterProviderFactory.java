/*
 * Adapts PresenterModule to a Dagger factory. The constructor stores a provider for each
 * collaborator, and those providers are resolved only when get is called. A static method does the
 * same construction for callers that already hold the values.
 */
package com.calvaria.feat_career_preferences.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.ListService;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.toast.ToastFactory;

public final class PresenterProviderFactory implements dagger.internal.Factory<JobSeekingViewModelFactory> {
  /**
   * Kept so get can call the module's method; PresenterModule has no fields.
   */
  private final PresenterModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AnalyticsLogger> analyticsProvider;
  private final javax.inject.Provider<ToastFactory> toasterProvider;
  private final javax.inject.Provider<UserRequests> userRepositoryProvider;
  private final javax.inject.Provider<MemberRepository> memberRepositoryProvider;
  private final javax.inject.Provider<ListService> listRepositoryProvider;
  private final javax.inject.Provider<LocationRepository> globeTrotterRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get.
   */
  public PresenterProviderFactory(PresenterModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AnalyticsLogger> analyticsProvider, javax.inject.Provider<ToastFactory> toasterProvider, javax.inject.Provider<UserRequests> userRepositoryProvider, javax.inject.Provider<MemberRepository> memberRepositoryProvider, javax.inject.Provider<ListService> listRepositoryProvider, javax.inject.Provider<LocationRepository> globeTrotterRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.toasterProvider = toasterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.globeTrotterRepositoryProvider = globeTrotterRepositoryProvider;
  }

  @Override
  public JobSeekingViewModelFactory get() {
    return providePresenter(module, contextProvider.get(), analyticsProvider.get(), toasterProvider.get(), userRepositoryProvider.get(), memberRepositoryProvider.get(), listRepositoryProvider.get(), globeTrotterRepositoryProvider.get());
  }

  /**
   * The component calls this directly with concrete values. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, which PresenterModule never does because it
   * always returns a new object.
   */
  public static JobSeekingViewModelFactory providePresenter(
      PresenterModule instance, Context context, AnalyticsLogger analytics,
      ToastFactory toaster, UserRequests userRepository, MemberRepository memberRepository,
      ListService listRepository, LocationRepository globeTrotterRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(context, analytics, toaster, userRepository, memberRepository, listRepository, globeTrotterRepository));
  }
}
