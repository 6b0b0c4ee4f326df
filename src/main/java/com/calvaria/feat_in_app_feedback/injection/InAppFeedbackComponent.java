/*
 * Contract for the feedback feature's injection: a builder that needs a Context and a
 * CoreComponent yields a component whose inject fills an InAppFeedbackActivity.
 */
package com.calvaria.feat_in_app_feedback.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_in_app_feedback.InAppFeedbackActivity;

public interface InAppFeedbackComponent {
  void inject(InAppFeedbackActivity activity);

  interface FeedbackComponentBuilder {
    FeedbackComponentBuilder context(Context context);

    FeedbackComponentBuilder appModule(CoreComponent appComponent);

    InAppFeedbackComponent build();
  }
}
