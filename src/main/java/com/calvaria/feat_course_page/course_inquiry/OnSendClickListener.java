/*
 * Single-method callback set on the inquiry binding, implemented by SendClickListener.
 */
package com.calvaria.feat_course_page.course_inquiry;

public interface OnSendClickListener {
  void onSendClicked();
}
