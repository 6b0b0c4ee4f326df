/*
 * Supplies an InAppFeedbackActivity with its dependencies, all read from a CoreComponent. A caller
 * gets a builder from builder(), passes a Context and a CoreComponent, and calls build(). inject()
 * then fetches five managers and modules from that core component and writes them into the
 * activity through two injector helpers. The fetch happens on every inject call, so each activity
 * gets whatever the core component returns at that moment.
 */
package com.calvaria.feat_in_app_feedback.injection;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.feat_in_app_feedback.InAppFeedbackActivity;
import com.calvaria.feat_in_app_feedback.InAppFeedbackActivityInjector;

import dagger.internal.Preconditions;

public final class FeedbackComponent implements InAppFeedbackComponent {
  private final CoreComponent appComponent;

  private final FeedbackComponent self = this;

  private FeedbackComponent(CoreComponent appModuleParam, Context contextParam) {
    this.appComponent = appModuleParam;
  }

  public static InAppFeedbackComponent.FeedbackComponentBuilder builder() {
    return new BuilderImpl();
  }

  @Override
  public void inject(InAppFeedbackActivity activity) {
    injectInAppFeedbackActivity(activity);
  }

  private InAppFeedbackActivity injectInAppFeedbackActivity(InAppFeedbackActivity instance) {
    // The first three values go through ActivityInjector and the last two through
    // InAppFeedbackActivityInjector. checkNotNullFromComponent throws if the core component yields
    // null, so a missing value fails here rather than later inside the activity.
    ActivityInjector.setRunnelManager(instance, Preconditions.checkNotNullFromComponent(appComponent.runnelManager()));
    ActivityInjector.setInAppUpdateManager(instance, Preconditions.checkNotNullFromComponent(appComponent.inAppUpdateManager()));
    ActivityInjector.setInstallReferrerManager(
        instance, Preconditions.checkNotNullFromComponent(appComponent.installReferrerManager()));
    InAppFeedbackActivityInjector.injectPreferencesManager(
        instance, Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()));
    InAppFeedbackActivityInjector.injectAnalyticsModule(
        instance, Preconditions.checkNotNullFromComponent(appComponent.analyticsModule()));
    return instance;
  }

  private static final class BuilderImpl implements InAppFeedbackComponent.FeedbackComponentBuilder {
    private CoreComponent appModule;

    private Context context;

    @Override
    public InAppFeedbackComponent build() {
      // Both setters must be called before build; a missing value makes checkBuilderRequirement
      // throw, and Context is checked first.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(appModule, CoreComponent.class);
      return new FeedbackComponent(appModule, context);
    }

    @Override
    public BuilderImpl context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public BuilderImpl appModule(CoreComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
