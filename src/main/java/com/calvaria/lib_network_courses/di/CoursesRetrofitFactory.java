/*
 * Supplies CourseApiClient instances for Dagger. It pulls a Context, a UTM parameters provider, a
 * preferences manager, an analytics logger and a logout manager from their providers and hands
 * them to CoursesModule.provideCoursesRetrofit, which constructs a new client from them. The
 * static method runs the same construction on arguments that are already resolved, with no
 * provider objects involved.
 */
package com.calvaria.lib_network_courses.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_courses.CourseApiClient;
import com.calvaria.logout.LogoutManager;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesRetrofitFactory implements Factory<CourseApiClient> {
  private final CoursesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UtmParametersProvider> utmParamsManagerProvider;

  private final Provider<BasePreferencesManager> preferencesManagerProvider;

  private final Provider<AnalyticsLogger> analyticsModuleProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  public CoursesRetrofitFactory(CoursesModule module, Provider<Context> contextProvider,
      Provider<UtmParametersProvider> utmParamsManagerProvider,
      Provider<BasePreferencesManager> preferencesManagerProvider,
      Provider<AnalyticsLogger> analyticsModuleProvider,
      Provider<LogoutManager> logoutManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.utmParamsManagerProvider = utmParamsManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.logoutManagerProvider = logoutManagerProvider;
  }

  @Override
  public CourseApiClient get() {
    // Resolves all five providers on every call and caches nothing here, so each get goes through
    // the module again and, because provideCoursesRetrofit uses new, returns a distinct client.
    return createCoursesRetrofit(module, contextProvider.get(), utmParamsManagerProvider.get(), preferencesManagerProvider.get(), analyticsModuleProvider.get(), logoutManagerProvider.get());
  }

  public static CourseApiClient createCoursesRetrofit(CoursesModule module, Context context,
      UtmParametersProvider utmParamsManager, BasePreferencesManager preferencesManager,
      AnalyticsLogger analyticsModule, LogoutManager logoutManager) {
    // A null result from the module raises NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideCoursesRetrofit(context, utmParamsManager, preferencesManager, analyticsModule, logoutManager));
  }
}
