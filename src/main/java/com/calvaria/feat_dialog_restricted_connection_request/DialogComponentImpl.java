/*
 * Builds the dialog's injector and fills its analytics and preferences fields from a
 * CoreComponent. Callers use builder(), set both the context and the core component, call build(),
 * then inject(dialog).
 */
package com.calvaria.feat_dialog_restricted_connection_request;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;

import dagger.internal.Preconditions;

public final class DialogComponentImpl implements DialogComponent {
  private final CoreComponent coreComponent;

  private final DialogComponentImpl self = this;

  private DialogComponentImpl(CoreComponent coreComponentParam, Context contextParam) {

    this.coreComponent = coreComponentParam;
  }

  public static DialogComponent.DialogComponentBuilder builder() {
    return new DialogBuilderImpl();
  }

  @Override
  public void inject(RestrictedConnectionRequestDialog dialog) {
    injectDialog(dialog);
  }

  /**
   * Reads both objects from the core component at injection time; checkNotNullFromComponent throws
   * if either provision method returns null.
   */
  private RestrictedConnectionRequestDialog injectDialog(RestrictedConnectionRequestDialog instance) {
    DialogFieldInjector.setAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    DialogFieldInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    return instance;
  }

  private static final class DialogBuilderImpl implements DialogComponent.DialogComponentBuilder {
    private Context context;

    private CoreComponent coreComponent;

    @Override
    public DialogComponent build() {
      // Building without both setters having been called throws an IllegalStateException.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DialogComponentImpl(coreComponent, context);
    }

    @Override
    public DialogBuilderImpl context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public DialogBuilderImpl coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
