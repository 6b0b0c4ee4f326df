package com.calvaria.feat_profile_views.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_profile_views.ProfileViewModelFactory;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.toast.ToastFactory;

import i.g0.d.j_2;

public final class ProfileViewsModule {
  /**
   * Each argument is null-checked by name before use, so a null fails here with the parameter
   * named rather than later inside the factory.
   */
  public final ViewModelProvider.Factory provideViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, MemberRepository memberRepository) {
    j_2.e(context, "context");
    j_2.e(analyticsModule, "analyticsModule");
    j_2.e(toaster, "toaster");
    j_2.e(memberRepository, "memberRepository");
    return new ProfileViewModelFactory(context, analyticsModule, toaster, memberRepository);
  }
}
