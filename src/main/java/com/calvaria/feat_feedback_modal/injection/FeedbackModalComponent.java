/*
 * Declares the injector for the feedback bottom sheet and its builder, which needs a core
 * component and a context before build.
 */
package com.calvaria.feat_feedback_modal.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_feedback_modal.FeedbackBottomSheet;

public interface FeedbackModalComponent {
  interface Builder {
    Builder coreComponent(CoreComponent coreComponent);

    Builder context(Context context);

    FeedbackModalComponent build();
  }

  void inject(FeedbackBottomSheet fragment);
}
