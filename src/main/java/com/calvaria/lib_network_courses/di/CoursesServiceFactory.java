/*
 * Supplies the CourseRepository for Dagger: each get takes a CoursesService from its provider and
 * hands it to CoursesModule.provideCoursesService, which wraps it in a new CourseRepositoryImpl.
 */
package com.calvaria.lib_network_courses.di;

import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.CoursesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursesServiceFactory implements Factory<CourseRepository> {
  private final CoursesModule module;

  private final Provider<CoursesService> coursesServiceProvider;

  public CoursesServiceFactory(CoursesModule module,
      Provider<CoursesService> coursesServiceProvider) {
    this.module = module;
    this.coursesServiceProvider = coursesServiceProvider;
  }

  @Override
  public CourseRepository get() {
    return createCoursesService(module, coursesServiceProvider.get());
  }

  public static CourseRepository createCoursesService(CoursesModule module,
      CoursesService coursesService) {
    // Despite the method name, this returns the repository, not the service; a null from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCoursesService(coursesService));
  }
}
