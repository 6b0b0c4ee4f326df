/*
 * Supplies the web-view activity with its services, all taken from a CoreComponent given to the
 * builder; nothing is constructed locally. The builder needs both a context and a core component
 * before build, and inject fills the activity's fields in one pass.
 */
package com.calvaria.feat_web_view;

import android.content.Context;

import com.calvaria.core.viewmodel.ActivityInjector;
import com.calvaria.core.base.BaseActivityInjector;
import com.calvaria.core.injection.CoreComponent;

public final class DaggerWebViewComponent implements WebViewComponent {
  private final CoreComponent coreComponent;

  private final DaggerWebViewComponent self = this;

  private DaggerWebViewComponent(CoreComponent coreComponent, Context context) {
    this.coreComponent = coreComponent;
  }

  public static WebViewComponent.Builder builder() {
    return new BuilderImpl();
  }

  /**
   * Fields are set in three layers. First come those every activity has, through ActivityInjector.
   * Next come the base-activity ones, the in-app update manager and preferences. Last is the
   * analytics logger that WebViewActivity reads in onResume. Each value is checked non-null, so a
   * missing core service throws here instead of failing later.
   */
  private WebViewActivity injectActivity(WebViewActivity instance) {
    ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.sessionManager()));
    ActivityInjector.injectRemoteConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
    ActivityInjector.injectTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.tracker()));
    BaseActivityInjector.injectInAppUpdateManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.inAppUpdateManager()));
    BaseActivityInjector.injectPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.preferences()));
    WebViewActivityMembersInjector.injectAnalyticsModule(instance, dagger.internal.Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    return instance;
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectActivity(activity);
  }

  private static final class BuilderImpl implements WebViewComponent.Builder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public WebViewComponent build() {
      // If either setter was not called, build throws before the component is created.
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerWebViewComponent(coreComponent, context);
    }

    @Override
    public BuilderImpl context(Context context) {
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public BuilderImpl coreComponent(CoreComponent coreComponent) {
      this.coreComponent = dagger.internal.Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
