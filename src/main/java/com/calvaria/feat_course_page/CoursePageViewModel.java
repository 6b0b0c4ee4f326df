/*
 * Loads a course page's details, suggested courses and suggested jobs, each into its own LiveData
 * of Resource that the UI observes. Every load first posts a loading resource and then calls a
 * repository with a success callback and an error callback. The success callback posts a success
 * resource holding the data; the error callback posts an error resource built from the context.
 * Each stream keeps the Disposable of its latest request in a field, and onCleared disposes those.
 * Reload methods post loading at once and run the matching load later through runAfterDelay.
 */
package com.calvaria.feat_course_page;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_phoenix.RecommendationsRepository;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoursePageViewModel extends ViewModel {
  public static final Companion Companion = new Companion(null);

  private final Context context;
  private final AnalyticsLogger analytics;
  private final Logger logger;
  private final CourseRepository coursesRepository;
  private final RecommendationsRepository phoenixRepository;

  /**
   * Each stream holds only its latest Resource. LiveData.setValue must run on the main thread, and
   * every setValue here requires that of its caller and of the repository callbacks.
   */
  private final MutableLiveData<Resource<CourseDetails>> courseDetails;
  private final MutableLiveData<Resource<List<CoursePreview>>> suggestedCourses;
  private final MutableLiveData<Resource<List<JobPreview>>> suggestedJobs;

  /**
   * Each field holds the handle of the latest request for its stream. A new load replaces the
   * field, and onCleared disposes whatever each field holds at that time.
   */
  private Disposable courseDetailsDisposable;
  private Disposable suggestedCoursesDisposable;
  private Disposable suggestedJobsDisposable;

  public CoursePageViewModel(
      Context context,
      AnalyticsLogger analytics,
      Logger logger,
      CourseRepository coursesRepository,
      RecommendationsRepository phoenixRepository) {
    this.context = context;
    this.analytics = analytics;
    this.logger = logger;
    this.coursesRepository = coursesRepository;
    this.phoenixRepository = phoenixRepository;

    this.courseDetails = new MutableLiveData<>();
    this.suggestedCourses = new MutableLiveData<>();
    this.suggestedJobs = new MutableLiveData<>();
  }

  @Override
  protected void onCleared() {
    super.onCleared();

    // The null checks cover streams that were never loaded, whose handles are still null.
    if (this.courseDetailsDisposable != null) {
      this.courseDetailsDisposable.dispose();
    }
    if (this.suggestedCoursesDisposable != null) {
      this.suggestedCoursesDisposable.dispose();
    }
    if (this.suggestedJobsDisposable != null) {
      this.suggestedJobsDisposable.dispose();
    }
  }

  public void loadCourseDetails(CoursePreview coursePreview) {
    // Mask 1 sets bit 0, so the null passed as the first argument is replaced by its declared
    // default.
    courseDetails.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    this.courseDetailsDisposable =
        this.coursesRepository.getCourseDetails(
            coursePreview.getSlug(),
            (CourseDetails cd) -> {
              // Success is logged with the fetched details' own id, slug and type. Mask 16 sets
              // bit 4, so the fifth argument, the error text passed as null, takes its default.
              AnalyticsLogger.logGetCourse$default(
                  this.analytics, cd.getId(), cd.getSlug(), cd.getType().name(), true, null, 16, null);
              courseDetails.setValue(Resource.factory.success(cd));
              return Unit.INSTANCE;
            },
            (CalvariaError error) -> {
              // On failure there are no fetched details, so the id, slug and type come from the
              // preview passed in, along with the error's text.
              this.analytics.logGetCourse(
                  coursePreview.getId(),
                  coursePreview.getSlug(),
                  coursePreview.getType().name(),
                  false,
                  error.toString());
              logger.e("Can't get course details: " + error);
              // Mask 6 sets bits 1 and 2, so only the context is supplied and the two arguments
              // after it take their defaults.
              courseDetails.setValue(
                  Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
              return Unit.INSTANCE;
            });
  }

  /**
   * Sets loading at once so observers react immediately. The real load then goes through
   * runAfterDelay with its default delay of 1000 ms, and loadCourseDetails sets loading again.
   */
  public void reloadCourseDetails(CoursePreview coursePreview) {
    courseDetails.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    AndroidExtensionsKt.runAfterDelay$default(
        0L,
        () -> {
          loadCourseDetails(coursePreview);
          return Unit.INSTANCE;
        },
        1,
        null);
  }

  public void loadSuggestedCourses(long courseId) {
    suggestedCourses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    // Unlike the details path, the suggested-courses path reports nothing to analytics. On error
    // it posts the error resource first and logs afterwards.
    this.suggestedCoursesDisposable =
        this.phoenixRepository.getCourseRecommendations(
            courseId,
            (List<CoursePreview> cps) -> {
              suggestedCourses.setValue(Resource.factory.success(cps));
              return Unit.INSTANCE;
            },
            (ApiError error) -> {
              suggestedCourses.setValue(
                  Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
              logger.e("Can't load suggested courses: " + error);
              return Unit.INSTANCE;
            });
  }

  /**
   * Same pattern as reloadCourseDetails: loading first, then the load via runAfterDelay with its
   * default delay.
   */
  public void reloadSuggestedCourses(long courseId) {
    suggestedCourses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    AndroidExtensionsKt.runAfterDelay$default(
        0L,
        () -> {
          loadSuggestedCourses(courseId);
          return Unit.INSTANCE;
        },
        1,
        null);
  }

  public void loadSuggestedJobs(CourseDetails courseDetails) {
    suggestedJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    // The course must have at least one category. CollectionsKt.first throws
    // NoSuchElementException on an empty list, and by then the loading state has already been
    // posted.
    this.suggestedJobsDisposable =
        this.phoenixRepository.getJobRecommendations(
            4,
            CollectionsKt.first(courseDetails.getCategories()).getFilterName(),
            (List<JobPreview> jps) -> {
              suggestedJobs.setValue(Resource.factory.success(jps));
              return Unit.INSTANCE;
            },
            (ApiError error) -> {
              suggestedJobs.setValue(
                      Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
              logger.e("Can't get suggested jobs: " + error);
              return Unit.INSTANCE;
            });
  }

  /**
   * Same pattern as the other reloads: loading first, then loadSuggestedJobs via runAfterDelay
   * with its default delay.
   */
  public void reloadSuggestedJobs(CourseDetails courseDetails) {
    suggestedJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
    AndroidExtensionsKt.runAfterDelay$default(
        0L,
        () -> {
          loadSuggestedJobs(courseDetails);
          return Unit.INSTANCE;
        },
        1,
        null);
  }

  public MutableLiveData<Resource<CourseDetails>> getCourseDetails() {
    return courseDetails;
  }

  public MutableLiveData<Resource<List<CoursePreview>>> getSuggestedCourses() {
    return suggestedCourses;
  }

  public MutableLiveData<Resource<List<JobPreview>>> getSuggestedJobs() {
    return suggestedJobs;
  }

  /**
   * Holds no members. The constructor taking a DefaultConstructorMarker only forwards to the
   * private one, and the static Companion field is built through it.
   */
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
