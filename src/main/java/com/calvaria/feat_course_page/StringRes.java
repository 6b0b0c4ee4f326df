/*
 * Gathers string resource ids for course tags, price labels and state messages, so feature code
 * reads them through named constants.
 */
package com.calvaria.feat_course_page;

public final class StringRes {
  public static final int stringId = R.string.course_tag_unavailable;
  public static final int priceFree = R.string.course_price_free;
  public static final int priceUnavailable = R.string.course_price_unavailable;
  public static final int headerStateMessage = R.string.course_header_state_message;
  public static final int sectionStateMessage = R.string.course_section_state_message;
}
