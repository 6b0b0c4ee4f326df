/*
 * Gathers this feature's layout ids under short names; CourseInquiryActivity inflates
 * layoutCourseInquiry through data binding.
 */
package com.calvaria.feat_course_page;

public final class LayoutRes {
  public static final int layoutCourseCard = R.layout.layout_course_card;
  public static final int layoutCourseInquiry = R.layout.activity_course_inquiry;
  public static final int layoutCourseList = R.layout.layout_course_list;
  public static final int layoutCourseInquiryHeader = R.layout.layout_course_inquiry_header;
}
