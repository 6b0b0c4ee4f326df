/*
 * Holds two drawable resource ids as static constants: the survey input background and a send
 * icon.
 */
package com.calvaria.feat_in_app_feedback;

@SuppressWarnings("unused")
public final class DrawableResources {
  public static final int backgroundDrawable;

  public static final int iconDrawable;

  static {
    backgroundDrawable = R.drawable.survey_input_background;

    iconDrawable = R.drawable.ic_send;
  }
}
