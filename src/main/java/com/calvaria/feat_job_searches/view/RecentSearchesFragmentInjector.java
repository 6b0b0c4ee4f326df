/*
 * Copies the analytics logger and the view model factory into the fragment's public fields; the
 * component calls these during injectFragment.
 */
package com.calvaria.feat_job_searches.view;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_job_searches.JobSearchesViewModelFactory;

public final class RecentSearchesFragmentInjector {
  public static void injectAnalytics(RecentSearchesFragment instance, AnalyticsLogger analytics) {
    instance.analyticsModule = analytics;
  }

  public static void injectViewModelFactory(RecentSearchesFragment instance,
      JobSearchesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
