/*
 * Implements ListLoadCallback so that onItemsLoaded closes the inquiry activity;
 * SuccessModalAction hands it to the success dialog.
 */
package com.calvaria.feat_course_page.course_inquiry;

import com.calvaria.ui.callbacks.list.ListLoadCallback;

public final class FinishOnDismiss implements ListLoadCallback {
  final CourseInquiryActivity activity;

  FinishOnDismiss(CourseInquiryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemsLoaded() {
    activity.finish();
  }
}
