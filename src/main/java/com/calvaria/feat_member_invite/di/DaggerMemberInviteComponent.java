/*
 * Builds the invite dialog's dependency graph and pushes it into a MemberInviteDialogFragment. The
 * Builder collects a Context and a CoreComponent and rejects nulls. build() fails unless both were
 * given, then pairs them with fresh MemberInviteModule and DynamicLinksModule instances. inject
 * copies the analytics logger and preferences manager from the CoreComponent into the fragment. It
 * also creates a new InviteLauncher through MemberInviteModuleFactory on each injection, so
 * nothing is cached between calls.
 */
package com.calvaria.feat_member_invite.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_member_invite.InviteLauncher;
import com.calvaria.feat_member_invite.ui.MemberInviteDialogFragment;
import com.calvaria.feat_member_invite.ui.MemberInviteDialogInjector;
import com.calvaria.lib_fdl.DynamicLinksFactory;
import com.calvaria.lib_fdl.DynamicLinksModule;

import dagger.internal.Preconditions;

public final class DaggerMemberInviteComponent implements MemberInviteComponent {
  private final MemberInviteModule memberInviteModule;

  private final CoreComponent coreDependencies;

  private final DynamicLinksModule fdlModule;

  private final Context context;

  private final DaggerMemberInviteComponent self = this;

  private DaggerMemberInviteComponent(MemberInviteModule memberInviteModuleParam,
      DynamicLinksModule fdlModuleParam,
      CoreComponent coreDependenciesParam, Context contextParam) {
    this.coreDependencies = coreDependenciesParam;
    this.memberInviteModule = memberInviteModuleParam;
    this.context = contextParam;
    this.fdlModule = fdlModuleParam;
  }

  /**
   * The returned builder needs withContext and withCoreDependencies, in either order, before
   * build; only then can inject be called.
   */
  public static MemberInviteComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MemberInviteDialogFragment target) {
    injectFragment(target);
  }

  /**
   * Sets the fields in a fixed order: analytics, then preferences, then the launcher. Building the
   * launcher reads the CoreComponent again rather than reusing the values just set.
   */
  private MemberInviteDialogFragment injectFragment(MemberInviteDialogFragment instance) {
    MemberInviteDialogInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreDependencies.getAnalyticsModule()));
    MemberInviteDialogInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreDependencies.getPreferencesManager()));
    // A new launcher is built on every injection and is not shared between fragments or repeated
    // calls.
    MemberInviteDialogInjector.setMemberInviteManager(instance, provideMemberInviteManager());
    return instance;
  }

  /**
   * Reads the preferences manager and analytics logger from coreDependencies again and turns
   * fdlModule into a DynamicLinks. checkNotNullFromComponent throws NullPointerException if the
   * CoreComponent hands back null.
   */
  private InviteLauncher provideMemberInviteManager() {
    return MemberInviteModuleFactory.create(memberInviteModule, context, Preconditions.checkNotNullFromComponent(coreDependencies.getPreferencesManager()), Preconditions.checkNotNullFromComponent(coreDependencies.getAnalyticsModule()), DynamicLinksFactory.provideDynamicLinks(fdlModule));
  }

  private static final class Builder implements MemberInviteComponent.Builder {
    private CoreComponent coreDependencies;

    private Context context;

    private Builder() {
    }

    @Override
    public Builder withCoreDependencies(CoreComponent coreDependencies) {
      this.coreDependencies = Preconditions.checkNotNull(coreDependencies);
      return this;
    }

    @Override
    public Builder withContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public MemberInviteComponent build() {
      // Each check throws IllegalStateException when its setter was never called; the order only
      // decides which missing piece is reported first.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreDependencies, CoreComponent.class);
      // Each built component gets its own module instances, and the Builder's checked values are
      // passed straight through.
      return new DaggerMemberInviteComponent(new MemberInviteModule(), new DynamicLinksModule(), coreDependencies, context);
    }
  }
}
