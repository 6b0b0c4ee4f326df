/*
 * Holds three string resource ids, for the feedback screen's title, subtitle and message, as
 * static constants.
 */
package com.calvaria.feat_in_app_feedback;

@SuppressWarnings("unused")
public final class StringResources {
  public static final int titleString;

  public static final int subtitleString;

  public static final int messageString = R.string.in_app_feedback_message;

  static {
    titleString = R.string.in_app_feedback_title;

    subtitleString = R.string.in_app_feedback_subtitle;
  }
}
