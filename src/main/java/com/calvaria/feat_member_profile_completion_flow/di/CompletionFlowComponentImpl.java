/*
 * Builds the dependency graph for CompletionFlowActivity from a core component, a Context and six
 * module instances, then writes the results into the activity. The Builder collects the two
 * required inputs and creates fresh modules on each build. inject hands the activity to
 * injectActivity, which takes shared services straight from the core component and assembles the
 * profile-edit view-model factory by chaining the private provide methods. No provided object is
 * kept in a field, so every injection calls the factory methods again. Core services pass through
 * Dagger's checkNotNullFromComponent, which throws a NullPointerException when the core component
 * returns null.
 */
package com.calvaria.feat_member_profile_completion_flow.di;

import android.content.Context;

import com.calvaria.feat_member_profile_completion_flow.CompletionFlowActivity;
import com.calvaria.feat_member_profile_completion_flow.CompletionFlowInjector;
import com.calvaria.feat_member_profile_edition.EditMyProfileViewModelFactory;
import com.calvaria.feat_member_profile_edition.injection.ProfileEditModule_ProvideFactory;
import com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerFactory;
import com.calvaria.lib_network_search.SearchDataSource;
import com.calvaria.lib_network_search.SearchService;
import com.calvaria.lib_network_search.di.ProvideRepositoryFactory;
import com.calvaria.lib_network_search.di.ProvideSearchServiceFactory;
import com.calvaria.lib_network_user.MemberApi;
import com.calvaria.lib_network_user.UserRequests;
import com.calvaria.lib_network_user.di.UserApiFactory;
import com.calvaria.lib_network_user.di.UserRepositoryFactory;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.networkmembers.MembersApi;
import com.calvaria.networkmembers.di.ProvideMembersRepositoryFactory;
import com.calvaria.networkmembers.di.ProvideMembersServiceFactory;

public final class CompletionFlowComponentImpl implements CompletionFlowComponent {
  /**
   * Source of the activity's navigator through CompletionFlowProvider. The Builder creates a new
   * module for each component.
   */
  private final CompletionFlowModule completionFlowModule;

  private final com.calvaria.core.injection.CoreComponent appComponent;

  private final com.calvaria.feat_member_profile_edition.injection.ProfileEditModule profileEditionModule;

  /**
   * Context given to the Builder. It is passed on to the attachment manager and to the edit
   * view-model factory.
   */
  private final Context context;

  private final com.calvaria.lib_network_user.di.UserModule userModule;

  private final com.calvaria.lib_network_search.di.SearchModule searchModule;

  private final com.calvaria.networkmembers.di.NetworkMembersModule memberModule;

  private final com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider attachmentModule;

  private final CompletionFlowComponentImpl self = this;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * appComponent and context were set.
   */
  private CompletionFlowComponentImpl(CompletionFlowModule completionFlowModuleParam,
      com.calvaria.feat_member_profile_edition.injection.ProfileEditModule profileEditionModuleParam,
      com.calvaria.lib_network_user.di.UserModule userModuleParam,
      com.calvaria.lib_network_search.di.SearchModule searchModuleParam,
      com.calvaria.networkmembers.di.NetworkMembersModule memberModuleParam,
      com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider attachmentModuleParam,
      com.calvaria.core.injection.CoreComponent appComponentParam, Context contextParam) {
    this.appComponent = appComponentParam;
    this.profileEditionModule = profileEditionModuleParam;
    this.context = contextParam;
    this.attachmentModule = attachmentModuleParam;
    this.userModule = userModuleParam;
    this.searchModule = searchModuleParam;
    this.memberModule = memberModuleParam;
    this.completionFlowModule = completionFlowModuleParam;
  }

  /**
   * Discards the instance returned by injectActivity, since the caller already holds the activity.
   */
  @Override
  public void inject(CompletionFlowActivity completionFlowActivity) {
    injectActivity(completionFlowActivity);
  }

  private com.calvaria.lib_attachment_manager.AttachmentPicker provideAttachmentManager() {
    // The preference store is passed through dagger.internal.Preconditions.checkNotNullFromComponent before use, the same wrapping applied to
    // every core dependency in this class.
    return AttachmentOpenerManagerFactory.provideAttachmentOpenerManager(attachmentModule, context, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferenceStore()));
  }

  /**
   * Entry point for callers. It returns a new Builder typed as the interface, because the Builder
   * class itself is private.
   */
  public static CompletionFlowComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The three ActivityInjector calls fill the base fields first, then the completion-flow fields
   * are set. The view-model factory is built in the middle by provideEditViewModelFactory, which
   * calls four provide methods directly and three more through them.
   */
  private CompletionFlowActivity injectActivity(CompletionFlowActivity instance) {
    com.calvaria.core.viewmodel.ActivityInjector.injectSessionManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.sessionManager()));
    com.calvaria.core.viewmodel.ActivityInjector.injectAppUpdateManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.appUpdateManager()));
    com.calvaria.core.viewmodel.ActivityInjector.injectRemoteConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.remoteConfig()));
    CompletionFlowInjector.setProfileEditor(instance, provideEditViewModelFactory());
    CompletionFlowInjector.setAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    CompletionFlowInjector.setPreferenceStore(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferenceStore()));
    CompletionFlowInjector.setResourceProvider(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.resourceProvider()));
    // Each injection gets a newly created CompletionFlowNavigator, because
    // CompletionFlowModule.provideState constructs one per call and nothing here keeps it.
    CompletionFlowInjector.setNavigator(instance, CompletionFlowProvider.provideState(completionFlowModule));
    return instance;
  }

  /**
   * Builds the member repository from core analytics and preferences plus a MembersApi.
   * provideListRepository makes that MembersApi on the spot, as the first step of evaluating the
   * arguments.
   */
  private MemberRepository provideMemberRepository() {
    return ProvideMembersRepositoryFactory.proxyProvideMembersRepository(memberModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()), provideListRepository());
  }

  /**
   * Returns the MembersApi service, built by memberModule from the core apiClient.
   */
  private MembersApi provideListRepository() {
    return ProvideMembersServiceFactory.proxyProvideMembersService(memberModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
  }

  /**
   * Wraps a SearchService that provideSearchRepositoryFactory creates from the core apiClient in
   * the same call.
   */
  private SearchDataSource provideSearchRepository() {
    return ProvideRepositoryFactory.provideRepository(searchModule, provideSearchRepositoryFactory());
  }

  /**
   * Builds the SearchService from the core apiClient. Only provideSearchRepository calls it.
   */
  private SearchService provideSearchRepositoryFactory() {
    return ProvideSearchServiceFactory.provideSearchService(searchModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
  }

  /**
   * Same pattern as the member repository: core analytics and preferences plus a MemberApi built
   * just before by provideUserRepositoryFactory.
   */
  private UserRequests provideUserRepository() {
    return UserRepositoryFactory.proxyProvideUserRepository(userModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()), provideUserRepositoryFactory());
  }

  /**
   * Returns the MemberApi service that userModule builds from the core apiClient.
   */
  private MemberApi provideUserRepositoryFactory() {
    return UserApiFactory.proxyProvideUserApi(userModule, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.apiClient()));
  }

  /**
   * Arguments follow the order in which the EditMyProfileViewModelFactory constructor lists its
   * parameters. listRepository, globeTrotterRepository and utilsRepository come directly from the
   * core component; the attachment picker and the user, search and member repositories come from
   * the local provide methods.
   */
  private EditMyProfileViewModelFactory provideEditViewModelFactory() {
    return ProfileEditModule_ProvideFactory.provideProfileEditViewModel(profileEditionModule, context, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.analytics()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.preferencesManager()), provideAttachmentManager(), provideUserRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.listRepository()), provideSearchRepository(), provideMemberRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.globeTrotterRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.utilsRepository()));
  }

  /**
   * Holds the two required inputs until build. The six modules have no setters and are always
   * created fresh in build.
   */
  private static final class Builder implements CompletionFlowComponent.Builder {
    private Context context;

    private com.calvaria.core.injection.CoreComponent appComponent;

    @Override
    public CompletionFlowComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class when a setter was
      // never called. For example, build() without context() fails here, before any module is
      // created.
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.calvaria.core.injection.CoreComponent.class);
      // Arguments must follow the order of the private constructor's parameters. Every build
      // yields a component with its own new module objects.
      return new CompletionFlowComponentImpl(new CompletionFlowModule(), new com.calvaria.feat_member_profile_edition.injection.ProfileEditModule(), new com.calvaria.lib_network_user.di.UserModule(), new com.calvaria.lib_network_search.di.SearchModule(), new com.calvaria.networkmembers.di.NetworkMembersModule(), new com.calvaria.lib_attachment_manager.injection.AttachmentOpenerManagerProvider(), appComponent, context);
    }

    @Override
    public Builder context(Context context) {
      // The value is passed through dagger.internal.Preconditions.checkNotNull before it is stored.
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder appComponent(com.calvaria.core.injection.CoreComponent appComponent) {
      // A null core component fails here at the setter, instead of later in build.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
