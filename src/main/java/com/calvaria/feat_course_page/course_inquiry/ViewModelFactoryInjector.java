/*
 * Writes a factory directly into CourseInquiryActivity's public viewModelFactory field, which
 * getViewModelFactory then returns instead of throwing.
 */
package com.calvaria.feat_course_page.course_inquiry;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
  public final static void injectViewModelFactory(
      CourseInquiryActivity courseInquiryActivity, ViewModelProvider.Factory factory) {
    courseInquiryActivity.viewModelFactory = factory;
  }
}
