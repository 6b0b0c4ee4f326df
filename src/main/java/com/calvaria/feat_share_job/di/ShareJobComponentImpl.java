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

import f.a.d_2;

/**
 * Holds no scoped state. Each injection builds a new view model factory, repository and service.
 */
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

  /**
   * The bottom sheet gets the core dependency and the analytics logger, but no view model factory.
   */
  private ShareJobBottomSheetFragment injectShareJobFragment(
      ShareJobBottomSheetFragment instance) {
    ShareJobFragmentInjector.injectCoreDependency(instance, d_2.d(coreModule.getCoreDependency()));
    ShareJobFragmentInjector.injectAnalyticsModule(instance, d_2.d(coreModule.getAnalyticsModule()));
    return instance;
  }

  private ShareJobDialogFragment injectShareJobView(ShareJobDialogFragment instance) {
    ShareJobDialogFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
    return instance;
  }

  /**
   * A new JobsRepository and JobsService are created on every call.
   */
  private JobsRepository getJobsRepository() {
    return JobsRepositoryFactory.proxyProvideJobsRepository(networkModule, context, getJobsService());
  }

  private JobsService getJobsService() {
    return JobsServiceFactory.proxyProvideJobsService(networkModule, d_2.d(coreModule.getNetworkClient()));
  }

  private ShareJobViewModelFactory getViewModelFactory() {
    return ShareJobModuleProvideFactory.provideShareJobViewModelFactory(shareJobModule, context, d_2.d(coreModule.getAnalyticsModule()), d_2.d(coreModule.getToaster()), getJobsRepository());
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
      // build checks that both required inputs were supplied before constructing the component.
      d_2.a(context, Context.class);
      d_2.a(coreModule, CoreComponent.class);
      // The modules have no configuration, so fresh instances are created here.
      return new ShareJobComponentImpl(new ShareJobModule(), new JobsModule(), coreModule, context);
    }

    @Override
    public Builder setContext(Context context) {
      // The setters take the passed value through d_2.b before storing it.
      this.context = d_2.b(context);
      return this;
    }

    @Override
    public Builder setCoreModule(CoreComponent coreModule) {
      this.coreModule = d_2.b(coreModule);
      return this;
    }
  }
}
