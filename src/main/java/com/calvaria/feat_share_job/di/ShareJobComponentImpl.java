/*
 * Wires the share job screens from a CoreComponent and a Context. The bottom sheet fragment gets
 * its preferences manager and analytics logger straight from the core component. The dialog
 * fragment gets a view model factory built from the context, the core analytics logger, the core
 * toaster and a jobs repository. Each factory request calls the service, repository and factory
 * providers again, and this class caches none of their results.
 */
package com.calvaria.feat_share_job.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_share_job.ShareJobBottomSheetFragment;
import com.calvaria.feat_share_job.ShareJobDialogFragment;
import com.calvaria.feat_share_job.ShareJobDialogFragmentInjector;
import com.calvaria.feat_share_job.ShareJobFragmentInjector;
import com.calvaria.feat_share_job.ShareJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_jobs.JobsService;
import com.calvaria.lib_network_jobs.di.JobsModule;
import com.calvaria.lib_network_jobs.di.JobsRepositoryFactory;
import com.calvaria.lib_network_jobs.di.JobsServiceFactory;

import dagger.internal.Preconditions;

public final class ShareJobComponentImpl implements ShareJobComponent {
  private final CoreComponent coreModule;

  private final ShareJobComponentImpl self = this;

  private final ShareJobModule shareJobModule;

  private final Context context;

  private final JobsModule networkModule;

  private ShareJobComponentImpl(ShareJobModule shareJobModuleParam,
      JobsModule networkModuleParam, CoreComponent coreModuleParam, Context contextParam) {
    this.coreModule = coreModuleParam;
    this.shareJobModule = shareJobModuleParam;
    this.context = contextParam;
    this.networkModule = networkModuleParam;
  }

  public static ShareJobComponent.Builder builder() {
    return new Builder();
  }

  private ShareJobBottomSheetFragment injectShareJobFragment(
      ShareJobBottomSheetFragment instance) {
    // checkNotNullFromComponent throws if the core component returns null, so a missing dependency
    // fails here at injection instead of later inside the fragment.
    ShareJobFragmentInjector.setPreferencesManager(instance, Preconditions.checkNotNullFromComponent(coreModule.getCoreDependency()));
    ShareJobFragmentInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.getAnalyticsModule()));
    return instance;
  }

  private ShareJobDialogFragment injectShareJobView(ShareJobDialogFragment instance) {
    ShareJobDialogFragmentInjector.setViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  private JobsRepository getJobsRepository() {
    // The service is resolved first and then passed, together with the context, to the repository
    // provider.
    return JobsRepositoryFactory.proxyProvideJobsRepository(networkModule, context, getJobsService());
  }

  private JobsService getJobsService() {
    return JobsServiceFactory.proxyProvideJobsService(networkModule, Preconditions.checkNotNullFromComponent(coreModule.getNetworkClient()));
  }

  private ShareJobViewModelFactory getViewModelFactory() {
    // Arguments follow the module method's order: context, analytics, toaster, repository.
    return ShareJobModuleProvideFactory.provideShareJobViewModelFactory(shareJobModule, context, Preconditions.checkNotNullFromComponent(coreModule.getAnalyticsModule()), Preconditions.checkNotNullFromComponent(coreModule.getToaster()), getJobsRepository());
  }

  @Override
  public void injectFragment(ShareJobBottomSheetFragment fragment) {
    injectShareJobFragment(fragment);
  }

  @Override
  public void injectView(ShareJobDialogFragment view) {
    injectShareJobView(view);
  }

  private static final class Builder implements ShareJobComponent.Builder {
    private Context context;

    private CoreComponent coreModule;

    @Override
    public ShareJobComponent build() {
      // build throws if either setter was never called, because both values are required.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
      // One ShareJobModule and one JobsModule are created per component, and the component keeps
      // them for all its injections.
      return new ShareJobComponentImpl(new ShareJobModule(), new JobsModule(), coreModule, context);
    }

    @Override
    public Builder setContext(Context context) {
      // The setters take the passed value through Preconditions.checkNotNull before storing it.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setCoreModule(CoreComponent coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }
}
