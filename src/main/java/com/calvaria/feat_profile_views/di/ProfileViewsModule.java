/*
 * Supplies the ViewModelProvider.Factory for the profile-views screen by wrapping four
 * collaborators in a ProfileViewModelFactory.
 */
package com.calvaria.feat_profile_views.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_profile_views.ProfileViewModelFactory;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewsModule {
  /**
   * Every argument is checked with checkNotNullParameter before construction, so a null from any
   * provider fails here with the parameter's name rather than later inside the view model.
   */
  public final ViewModelProvider.Factory provideViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, MemberRepository memberRepository) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(toaster, "toaster");
    Intrinsics.checkNotNullParameter(memberRepository, "memberRepository");
    return new ProfileViewModelFactory(context, analyticsModule, toaster, memberRepository);
  }
}
