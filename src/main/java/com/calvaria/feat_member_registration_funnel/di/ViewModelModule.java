/*
 * Creates the funnel's ViewModelProvider.Factory by passing the context and four service
 * dependencies into ViewModelFactory, so every view model in the funnel is built from the same
 * set.
 */
package com.calvaria.feat_member_registration_funnel.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_member_registration_funnel.ViewModelFactory;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelModule {
  public final ViewModelProvider.Factory provideViewModel(final Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, UserRequests userRepository, ListService listRepository) {

    // Arguments are checked in declaration order. The first null throws with that parameter's name
    // before any factory is created.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
    Intrinsics.checkNotNullParameter(toaster, "toaster");
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    Intrinsics.checkNotNullParameter(listRepository, "listRepository");

    return (ViewModelProvider.Factory)(new ViewModelFactory(context, analyticsModule, toaster, userRepository, listRepository));
  }
}
