package com.calvaria.feat_course_page;

/**
 * String resource id for the course-unavailable tag, exposed as a constant.
 */
public final class StringRes {
  public static final int stringId = R.string.course_tag_unavailable;
}
