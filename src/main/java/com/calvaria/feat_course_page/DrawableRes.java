/*
 * Exposes the success icon drawable id shown in the inquiry success dialog.
 */
package com.calvaria.feat_course_page;

public final class DrawableRes {
  public static final int drawableId = R.drawable.ic_success;
}
