/*
 * Builds the dependency graph for the course dashboard fragment from a CoreComponent and a
 * Context. inject fills in the fragment's base dependencies, its analytics module and its view
 * model factory. The factory is built through the chain coursesApi, coursesDataSource,
 * coursesRepository, then the view model factory, all using the CoursesModule held here. Nothing
 * is cached, so each inject call builds a new API client, service, repository and factory.
 */
package com.calvaria.feat_course_dashboard.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.BaseInjector;
import com.calvaria.feat_course_dashboard.CourseDashboardFieldInjector;
import com.calvaria.feat_course_dashboard.CourseDashboardFragment;
import com.calvaria.lib_network_courses.CourseApiClient;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.CoursesService;
import com.calvaria.lib_network_courses.di.CoursesApiFactory;
import com.calvaria.lib_network_courses.di.CoursesModule;
import com.calvaria.lib_network_courses.di.CoursesRetrofitFactory;
import com.calvaria.lib_network_courses.di.CoursesServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerDashboardComponent implements DashboardComponent {
  private final DaggerDashboardComponent component = this;

  private final DashboardModule dashboardModule;

  private final Context context;

  /**
   * Source of the cache, preferences, analytics, logout manager, network helper and runnel
   * manager. Every result taken from it is null-checked, so a null from any getter makes injection
   * throw.
   */
  private final CoreComponent coreModule;

  private final CoursesModule networkModule;

  private DaggerDashboardComponent(DashboardModule dashboardModuleParam,
      CoursesModule networkModuleParam, CoreComponent coreModuleParam, Context contextParam) {
    this.coreModule = coreModuleParam;
    this.dashboardModule = dashboardModuleParam;
    this.context = contextParam;
    this.networkModule = networkModuleParam;
  }

  public static ComponentBuilder builder() {
    return new Builder();
  }

  private CourseRepository coursesRepository() {
      return CoursesServiceFactory.createCoursesService(networkModule, component.coursesDataSource());
  }

  private CourseApiClient coursesApi() {
    // Assembles the API client from the context and four core services. The chain above feeds it
    // into the service and then the repository.
    return CoursesRetrofitFactory.createCoursesRetrofit(networkModule, context, Preconditions.checkNotNullFromComponent(coreModule.getCache()), Preconditions.checkNotNullFromComponent(coreModule.preferencesManager()), Preconditions.checkNotNullFromComponent(coreModule.getAnalyticsModule()), Preconditions.checkNotNullFromComponent(coreModule.logoutManager()));
  }

  private CoursesService coursesDataSource() {
    return CoursesApiFactory.createCoursesApi(networkModule, coursesApi());
  }

  private CourseDashboardFragment injectCourseDashboardFragment(
      CourseDashboardFragment instance) {
    // Base dependencies go first, then the dashboard fields. The view model factory comes last,
    // and building it is what creates the network chain.
    BaseInjector.injectBaseDependencies(instance, Preconditions.checkNotNullFromComponent(coreModule.getNetworkHelper()));
    BaseInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreModule.runnelManager()));
    CourseDashboardFieldInjector.injectAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreModule.getAnalyticsModule()));
    CourseDashboardFieldInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  private ViewModelProvider.Factory viewModelFactory() {
      return DashboardModule_ProvideViewModelFactoryFactory.provideViewModelFactory(dashboardModule, context, coursesRepository());
  }

  @Override
  public void inject(CourseDashboardFragment courseDashboardFragment) {
    injectCourseDashboardFragment(courseDashboardFragment);
  }

  private static final class Builder implements ComponentBuilder {
    private  CoreComponent coreModule;

    private Context context;

    @Override
    public Builder coreModule(
        CoreComponent coreModuleParam) {
      // Both setters reject null immediately, and build throws separately if either setter was
      // never called.
      this.coreModule = Preconditions.checkNotNull(coreModuleParam);
      return this;
    }

    @Override
    public Builder context(Context contextParam) {
      this.context = Preconditions.checkNotNull(contextParam);
      return this;
    }

    @Override
    public DashboardComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreModule, CoreComponent.class);
      // Creates the modules once per component, so every provider in this component shares the
      // same DashboardModule and CoursesModule instances.
      return new DaggerDashboardComponent(new DashboardModule(), new CoursesModule(), coreModule, context);
    }
  }
}
