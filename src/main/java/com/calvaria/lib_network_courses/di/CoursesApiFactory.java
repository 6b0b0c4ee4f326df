/*
 * Supplies the CoursesService for Dagger: each get asks the CourseApiClient provider for a client
 * and passes it to CoursesModule.provideCoursesApi, which builds the service from that client.
 */
package com.calvaria.lib_network_courses.di;

import com.calvaria.lib_network_courses.CourseApiClient;
import com.calvaria.lib_network_courses.CoursesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesApiFactory implements Factory<CoursesService> {
  private final CoursesModule module;

  private final Provider<CourseApiClient> coursesRetrofitProvider;

  public CoursesApiFactory(CoursesModule module,
      Provider<CourseApiClient> coursesRetrofitProvider) {
    this.module = module;
    this.coursesRetrofitProvider = coursesRetrofitProvider;
  }

  @Override
  public CoursesService get() {
    return createCoursesApi(module, coursesRetrofitProvider.get());
  }

  public static CoursesService createCoursesApi(CoursesModule module,
      CourseApiClient coursesRetrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(module.provideCoursesApi(coursesRetrofit));
  }
}
