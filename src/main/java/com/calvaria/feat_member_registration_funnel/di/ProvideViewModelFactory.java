/*
 * Adapts ViewModelModule's provision method into a static call, which the component uses to obtain
 * its ViewModelProvider.Factory.
 */
package com.calvaria.feat_member_registration_funnel.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewModelFactory implements Factory<ViewModelProvider.Factory> {
  // Only the static provision method is used.
  @Override
  public ViewModelProvider.Factory get() {
    throw new UnsupportedOperationException();
  }

  /**
   * Delegates straight to the module and throws a NullPointerException if the module returns null,
   * so callers never receive a null factory.
   */
  public static ViewModelProvider.Factory proxyProvideViewModel(ViewModelModule instance,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      UserRequests userRepository, ListService listRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(context, analyticsModule, toaster, userRepository, listRepository));
  }

}
