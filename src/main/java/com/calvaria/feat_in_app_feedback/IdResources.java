/*
 * Collects view ids for the feedback layout as static constants. toolbar and scrollView hold the
 * same ids as toolbarId and scrollViewId; one pair is set inline, the other in the static block.
 */
package com.calvaria.feat_in_app_feedback;

@SuppressWarnings("unused")
public final class IdResources {
  public static final int toolbarId;

  public static final int scrollViewId;

  public static final int feedbackInputId;

  public static final int submitButtonId;

  public static final int toolbar = R.id.toolbar;

  public static final int scrollView = R.id.scroll_view;

  public static final int barrier = R.id.barrier;

  public static final int contentFrame = R.id.contentFrame;

  static {
    toolbarId = R.id.toolbar;

    scrollViewId = R.id.scroll_view;

    feedbackInputId = R.id.second_question_et;

    submitButtonId = R.id.submit_btn;
  }
}
