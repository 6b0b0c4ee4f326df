/*
 * Dagger component that fills the onboarding dialogs, sheet and fragment with services taken from
 * a CoreComponent. A caller gets a Builder from builder(), sets both the context and the core
 * component, then calls build(). Each public inject method delegates to a private helper. The
 * helper fetches the needed services from the core component at call time and writes them through
 * the per-class injector helpers. Only the core component is kept after construction.
 */
package com.calvaria.feat_onboarding.di;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_onboarding.modals.companies.FollowedCompaniesDialog;
import com.calvaria.feat_onboarding.modals.companies.FollowedCompaniesDialogInjector;
import com.calvaria.feat_onboarding.modals.members.ConnectedMembersDialog;
import com.calvaria.feat_onboarding.modals.members.ConnectedMembersDialogInjector;
import com.calvaria.feat_onboarding.screens.options.OnboardingOptionsSheet;
import com.calvaria.feat_onboarding.screens.options.OptionsSheetInjector;
import com.calvaria.feat_onboarding.profile_modal.AnalyticsModuleInjector;
import com.calvaria.feat_onboarding.profile_modal.ProfileModalFragment;

import dagger.internal.Preconditions;

public final class DaggerOnboardingComponent implements OnboardingComponent {

  private final CoreComponent coreComponent;

  private final DaggerOnboardingComponent self = this;

  private DaggerOnboardingComponent(CoreComponent coreComponent,
      Context context) {

    this.coreComponent = coreComponent;

  }

  /**
   * Each call returns a new, empty builder.
   */
  public static OnboardingComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void injectStepFragment(ProfileModalFragment target) {
    injectProfileModalFragment(target);
  }

  @Override
  public void injectCompaniesDialog(FollowedCompaniesDialog target) {
    injectFollowedCompaniesDialog(target);
  }

  @Override
  public void injectOnboardingStep(OnboardingOptionsSheet target) {
    injectOnboardingOptionsSheet(target);
  }

  @Override
  public void injectMembersDialog(ConnectedMembersDialog target) {
    injectConnectedMembersDialog(target);
  }

  @CanIgnoreReturnValue
  private ProfileModalFragment injectProfileModalFragment(ProfileModalFragment instance) {
    // checkNotNullFromComponent throws NullPointerException if the core component returns null, so
    // a missing analytics service fails at injection rather than at first use.
    AnalyticsModuleInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    return instance;
  }

  @CanIgnoreReturnValue
  private FollowedCompaniesDialog injectFollowedCompaniesDialog(
      FollowedCompaniesDialog instance) {
    // Services are requested from the core component on every injection, preferences before
    // analytics; whether the same instance comes back depends on how the core component provides
    // it.
    FollowedCompaniesDialogInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    FollowedCompaniesDialogInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    return instance;
  }

  @CanIgnoreReturnValue
  private OnboardingOptionsSheet injectOnboardingOptionsSheet(
      OnboardingOptionsSheet instance) {
    OptionsSheetInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    return instance;
  }

  @CanIgnoreReturnValue
  private ConnectedMembersDialog injectConnectedMembersDialog(
      ConnectedMembersDialog instance) {
    ConnectedMembersDialogInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()));
    ConnectedMembersDialogInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    return instance;
  }

  private static final class Builder implements OnboardingComponent.Builder {
    private CoreComponent coreComponent;

    private Context context;

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument throws NullPointerException at once, so a field still null at build time
      // means its setter was never called.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public OnboardingComponent build() {
      // Both setters are required: build throws IllegalStateException for the first one missing,
      // checking context before the core component.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerOnboardingComponent(coreComponent, context);
    }
  }
}
