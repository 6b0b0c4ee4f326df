/*
 * Builds the feedback modal's injector from a CoreComponent and a Context, then fills a
 * FeedbackBottomSheet with the analytics module and toaster taken from the core component. The
 * builder rejects null at each setter and refuses to build until both values are given. The
 * context is required but is not stored by the component.
 */
package com.calvaria.feat_feedback_modal.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_feedback_modal.FeedbackBottomSheet;
import com.calvaria.feat_feedback_modal.FeedbackBottomSheetInjector;

import dagger.internal.Preconditions;

public final class DaggerFeedbackModalComponent implements FeedbackModalComponent {
  private final DaggerFeedbackModalComponent self = this;

  private final CoreComponent coreComponent;

  private DaggerFeedbackModalComponent(
      CoreComponent coreComponentParam, Context contextParam) {
    this.coreComponent = coreComponentParam;
  }

  public static FeedbackModalComponent.Builder builder() {
    return new BuilderImpl();
  }

  @Override
  public void inject(FeedbackBottomSheet feedbackBottomSheet) {
    injectFeedbackBottomSheet(feedbackBottomSheet);
  }

  private FeedbackBottomSheet injectFeedbackBottomSheet(FeedbackBottomSheet instance) {
    // Each provision is checked, so a null from the core component fails here with an error naming
    // the component method instead of reaching the sheet.
    FeedbackBottomSheetInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    FeedbackBottomSheetInjector.setToaster(instance, Preconditions.checkNotNullFromComponent(coreComponent.toaster()));
    return instance;
  }

  private static final class BuilderImpl implements FeedbackModalComponent.Builder {
    private CoreComponent coreComponent;

    private Context context;

    @Override
    public BuilderImpl coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public BuilderImpl context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public FeedbackModalComponent build() {
      // Both builder setters must run before build; a missing one throws IllegalStateException
      // naming the required class.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerFeedbackModalComponent(coreComponent, context);
    }
  }
}
