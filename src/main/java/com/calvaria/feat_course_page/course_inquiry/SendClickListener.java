/*
 * Reads the typed message from the binding's input and submits it, together with the course id,
 * through the activity's view model. SuccessModalAction is passed along to run on success. A null
 * Editable sends nothing.
 */
package com.calvaria.feat_course_page.course_inquiry;

import android.text.Editable;

import com.calvaria.feat_course_page.binding.CourseInquiryBinding;

public final class SendClickListener implements OnSendClickListener {
  final CourseInquiryBinding binding;
  final CourseInquiryActivity activity;

  SendClickListener(CourseInquiryBinding binding, CourseInquiryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onSendClicked() {
    Editable input = binding.messageInput.getText();
    if (input != null) {
      String message = input.toString();
      if (message != null) {
        CourseInquiryActivity activity = this.activity;
        // An empty message is still submitted; only null input is skipped.
        CourseInquiryActivity.viewModelOf(activity).submitInquiry(
            CourseInquiryActivity.courseDetailsOf(activity).getId(),
            message,
            new SuccessModalAction(activity)
        );
      }
    }
  }
}
