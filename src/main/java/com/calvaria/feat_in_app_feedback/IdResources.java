package com.calvaria.feat_in_app_feedback;

@SuppressWarnings("unused")
public final class IdResources {
  public static final int toolbarId;

  public static final int scrollViewId;

  public static final int feedbackInputId;

  public static final int submitButtonId;

  static {
    toolbarId = R.id.toolbar;

    scrollViewId = R.id.scroll_view;

    // feedbackInputId is second_question_et, whose text is logged as the second answer.
    feedbackInputId = R.id.second_question_et;

    submitButtonId = R.id.submit_btn;
  }
}
