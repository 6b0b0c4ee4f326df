/*
 * Builds this feature's two view models for a ViewModelProvider. Each one gets the shared
 * dependencies given to this factory's constructor, plus a new TagLogger with its own tag. create
 * tests the requested class with isAssignableFrom, in a fixed order, and returns the matching view
 * model cast to T. Any other class ends in IllegalArgumentException.
 */
package com.calvaria.feat_course_page;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_course_page.course_inquiry.CourseInquiryViewModel;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class ViewModelFactory implements ViewModelProvider.Factory {
  private final Context context;
  private final AnalyticsLogger analytics;
  private final ToastFactory toaster;
  private final BasePreferencesManager preferences;
  private final CourseRepository coursesRepository;
  private final RecommendationsRepository phoenixRepository;

  public ViewModelFactory(
      Context context,
      AnalyticsLogger analytics,
      ToastFactory toaster,
      BasePreferencesManager preferences,
      CourseRepository coursesRepository,
      RecommendationsRepository phoenixRepository) {
    this.context = context;
    this.analytics = analytics;
    this.toaster = toaster;
    this.preferences = preferences;
    this.coursesRepository = coursesRepository;
    this.phoenixRepository = phoenixRepository;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom is also true for supertypes. Because this branch is tested first, asking
    // for ViewModel.class returns a CoursePageViewModel.
    if (modelClass.isAssignableFrom(CoursePageViewModel.class)) {
      return (T) new CoursePageViewModel(
              context,
              analytics,
              new TagLogger("CourseVM"),
              coursesRepository,
              phoenixRepository);
    } else if (modelClass.isAssignableFrom(CourseInquiryViewModel.class)) {
      // The inquiry view model takes no context and no recommendations repository. Instead it
      // needs the toast factory and the preferences.
      return (T) new CourseInquiryViewModel(
              analytics, new TagLogger("CourseInquiryVM"), toaster, preferences, coursesRepository);
    }

    // Reached for any class that neither view model can be assigned to.
    throw new IllegalArgumentException("ViewModel not found");
  }
}
