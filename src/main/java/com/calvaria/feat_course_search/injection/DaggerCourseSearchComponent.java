/*
 * Implements CourseSearchInjector by building dependencies on demand from a CoreComponent and the
 * Android context. The network objects form a chain: a CourseApiClient is made first, wrapped into
 * a CoursesService, then into a CourseRepository, and that repository feeds the view model
 * factory. Nothing is cached, so every viewModelFactory call builds a new chain and a new factory.
 * Each activity first receives the three BaseActivity members from the core component, then any
 * screen-specific members.
 */
package com.calvaria.feat_course_search.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.core.viewmodel.BaseActivity_MembersInjector;
import com.calvaria.feat_course_search.course_type.CourseSearchCourseTypeActivity;
import com.calvaria.feat_course_search.course_type.CourseSearchCourseTypeInjector;
import com.calvaria.feat_course_search.filters.CourseSearchFiltersActivity;
import com.calvaria.feat_course_search.filters.CourseSearchFiltersMembersInjector;
import com.calvaria.feat_course_search.keyword.CourseSearchKeywordActivity;
import com.calvaria.feat_course_search.result.CourseSearchResultActivity;
import com.calvaria.feat_course_search.result.CourseSearchResultInjector;
import com.calvaria.lib_network_courses.CourseApiClient;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.CoursesService;
import com.calvaria.lib_network_courses.di.CoursesApiFactory;
import com.calvaria.lib_network_courses.di.CoursesModule;
import com.calvaria.lib_network_courses.di.CoursesRetrofitFactory;
import com.calvaria.lib_network_courses.di.CoursesServiceFactory;

import dagger.internal.Preconditions;

public final class DaggerCourseSearchComponent implements CourseSearchInjector {
  /**
   * Created by the builder and handed to the static factory helpers as the module instance whose
   * provide methods they call.
   */
  private final CoursesModule networkModule;

  private final CourseSearchModule dataModule;

  private final CoreComponent coreComponent;

  private final DaggerCourseSearchComponent componentSelf = this;

  /**
   * The context given to the builder, which for the keyword screen is the activity itself rather
   * than the application context.
   */
  private final Context context;

  /**
   * Private, so instances come only from Builder.build, which has already checked that the context
   * and the core component are set.
   */
  private DaggerCourseSearchComponent(CourseSearchModule dataModuleParam,
      CoursesModule networkModuleParam, CoreComponent coreComponentParam, Context contextParam) {
    this.coreComponent = coreComponentParam;
    this.dataModule = dataModuleParam;
    this.context = contextParam;
    this.networkModule = networkModuleParam;
  }

  public static CourseSearchInjector.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilds the entire chain on each call: the API client, then the service, then the repository.
   */
  private CourseRepository coursesRepository() {
    return CoursesServiceFactory.createCoursesService(networkModule, coursesService());
  }

  /**
   * Each core dependency passes through checkNotNullFromComponent, so a CoreComponent method that
   * returns null fails here rather than later inside the network layer.
   */
  private CourseApiClient coursesRemoteDataSource() {
    return CoursesRetrofitFactory.createCoursesRetrofit(networkModule, context,
        Preconditions.checkNotNullFromComponent(coreComponent.utmParamsManager()),
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()),
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()),
        Preconditions.checkNotNullFromComponent(coreComponent.logoutManager()));
  }

  private CoursesService coursesService() {
    return CoursesApiFactory.createCoursesApi(networkModule, coursesRemoteDataSource());
  }

  /**
   * Base members are injected before the view model factory, and each call to this method creates
   * its own factory and repository chain.
   */
  private CourseSearchCourseTypeActivity injectCourseTypeActivity2(
      CourseSearchCourseTypeActivity instance) {
    BaseActivity_MembersInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.runnelManager()));
    BaseActivity_MembersInjector.injectStatePreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.statePreferences()));
    BaseActivity_MembersInjector.injectDispatchers(instance, Preconditions.checkNotNullFromComponent(coreComponent.dispatchers()));
    CourseSearchCourseTypeInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  private CourseSearchFiltersActivity injectFiltersActivity2(CourseSearchFiltersActivity instance) {
    BaseActivity_MembersInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.runnelManager()));
    BaseActivity_MembersInjector.injectStatePreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.statePreferences()));
    BaseActivity_MembersInjector.injectDispatchers(instance, Preconditions.checkNotNullFromComponent(coreComponent.dispatchers()));
    CourseSearchFiltersMembersInjector.injectViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Receives only the BaseActivity members; the keyword screen takes neither a view model factory
   * nor an analytics logger.
   */
  private CourseSearchKeywordActivity injectKeywordActivity2(CourseSearchKeywordActivity instance) {
    BaseActivity_MembersInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.runnelManager()));
    BaseActivity_MembersInjector.injectStatePreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.statePreferences()));
    BaseActivity_MembersInjector.injectDispatchers(instance, Preconditions.checkNotNullFromComponent(coreComponent.dispatchers()));
    return instance;
  }

  /**
   * Besides the view model factory, this screen receives the analytics logger directly, separate
   * from the one the factory is given.
   */
  private CourseSearchResultActivity injectResultActivity2(CourseSearchResultActivity instance) {
    BaseActivity_MembersInjector.injectRunnelManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.runnelManager()));
    BaseActivity_MembersInjector.injectStatePreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.statePreferences()));
    BaseActivity_MembersInjector.injectDispatchers(instance, Preconditions.checkNotNullFromComponent(coreComponent.dispatchers()));
    CourseSearchResultInjector.setAnalyticsModule(instance, Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()));
    CourseSearchResultInjector.setViewModelFactory(instance, viewModelFactory());
    return instance;
  }

  /**
   * Called once per injection that needs it, so two activities never share a factory or a
   * repository instance.
   */
  private ViewModelProvider.Factory viewModelFactory() {
    return CourseSearchModuleProvideFactory.provideViewModelFactory(dataModule, context,
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsModule()), coursesRepository(),
        Preconditions.checkNotNullFromComponent(coreComponent.preferencesManager()),
        Preconditions.checkNotNullFromComponent(coreComponent.runnelManager()));
  }

  /**
   * The public entry points only delegate to the private helpers and discard the instance those
   * helpers return.
   */
  @Override
  public void injectCourseTypeActivity(CourseSearchCourseTypeActivity activity) {
    injectCourseTypeActivity2(activity);
  }

  @Override
  public void injectResultActivity(CourseSearchResultActivity activity) {
    injectResultActivity2(activity);
  }

  @Override
  public void injectFiltersActivity(CourseSearchFiltersActivity activity) {
    injectFiltersActivity2(activity);
  }

  @Override
  public void injectKeywordActivity(CourseSearchKeywordActivity activity) {
    injectKeywordActivity2(activity);
  }

  /**
   * Collects the two required inputs; the modules cannot be supplied from outside and are created
   * fresh on every build.
   */
  private static final class Builder implements CourseSearchInjector.Builder {
    private CoreComponent coreComponent;

    private Context context;

    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      // Null is rejected at once, so a value that is still unset at build time can only mean this
      // setter was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public CourseSearchInjector build() {
      // Throws an IllegalStateException naming the required type when a setter was skipped, before
      // any component is constructed.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerCourseSearchComponent(new CourseSearchModule(), new CoursesModule(), coreComponent, context);
    }
  }
}
