/*
 * Holds the feedback screen's layout id, used by the activity and the binding mapper.
 */
package com.calvaria.feat_in_app_feedback;

@SuppressWarnings("unused")
public final class LayoutResources {
  public static final int activityInAppFeedbackLayout;

  static {
    activityInAppFeedbackLayout = R.layout.activity_in_app_feedback;
  }
}
