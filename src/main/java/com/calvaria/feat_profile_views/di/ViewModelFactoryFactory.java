/*
 * Static bridge that asks a ProfileViewsModule for the view-model factory and throws through
 * checkNotNullFromProvides if the module returns null; the component calls it with values it has
 * already resolved.
 */
package com.calvaria.feat_profile_views.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.toast.ToastFactory;

public final class ViewModelFactoryFactory {
  public static ViewModelProvider.Factory create(ProfileViewsModule module, Context context,
      AnalyticsLogger analyticsModule, ToastFactory toaster, MemberRepository memberRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(context, analyticsModule, toaster, memberRepository));
  }
}
