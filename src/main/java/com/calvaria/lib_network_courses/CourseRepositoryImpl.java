package com.calvaria.lib_network_courses;

import com.calvaria.lib_network_courses.model.CourseInquiryBody;
import com.calvaria.lib_network_courses.model.CourseSearchResponse;
import com.calvaria.lib_network_courses.model.PromoCoursesResponse;
import com.calvaria.model.course.CourseDetails;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.networking.ErrorExtensionsKt;
import com.calvaria.utils.LocaleUtils;

import e.e.b.f_2;
import e.e.b.o_2;

import g.b.r.b_2;

import i.b0.n_2;
import i.g0.c.l_2;
import i.g0.d.g_2;
import i.g0.d.j_2;
import i.i_2;
import i.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches course data on the io scheduler and delivers results on the Android main thread, mapping
 * every error through toNetworkError before it reaches failure.
 */
public final class CourseRepositoryImpl implements CourseRepository {
  public static final Companion Companion = new Companion(null);
  private final CoursesService coursesService;
  /**
   * Gson is built lazily on first use and held for the lifetime of this repository.
   */
  private final i_2 gson$delegate = k_2.b(GsonInitializer.INSTANCE);

  private final f_2 getGson() {
    return (f_2) this.gson$delegate.getValue();
  }

  @Override
  public b_2 getCourseDetails(String slug, l_2<? super CourseDetails, i.z> success, l_2<? super CalvariaError, i.z> failure) {
      j_2.e(slug, "slug");
      j_2.e(success, "success");
      j_2.e(failure, "failure");
      // Mask 1 only defaults apiVersion to "v1", so the slug is passed through unchanged. Requests
      // the course by slug and parses the "result" object into CourseDetails.
      b_2 disposable = CoursesService.DefaultArgs.getCourseDetails$default(this.coursesService, (String)null, slug, 1, (Object)null).F(g.b.x.a.b()).s(it -> getResultObject(it)).s(it -> parseCourseDetails(this, it)).t(g.b.q.b.a.a()).B(it -> onCourseDetailsSuccess(success, it), it -> onCourseDetailsError(failure, it));
      // Fails if subscribe returns a null disposable; the string argument is just the message for
      // that failure.
      j_2.d(disposable, "coursesService.getCourseDetails(slug = slug)\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.get(\"result\")\n            }\n            .map {\n                gson.fromJson(it, CourseDetails::class.java)\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public b_2 getCourseCategories(l_2<? super List<LearningFilter>, i.z> success, l_2<? super CalvariaError, i.z> failure) {
      j_2.e(success, "success");
      j_2.e(failure, "failure");
      // Takes the "result" array and maps each element to a LearningFilter; a missing or non-array
      // "result" ends up in failure.
      b_2 disposable = CoursesService.DefaultArgs.getCourseCategories$default(this.coursesService, (String)null, 1, (Object)null).F(g.b.x.a.b()).s(it -> getCategoriesArray(it)).s(it -> parseCategories(this, it)).t(g.b.q.b.a.a()).B(it -> onCategoriesSuccess(success, it), it -> onCategoriesError(failure, it));
      j_2.d(disposable, "coursesService.getCourseCategories()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.getAsJsonArray(\"result\")\n            }\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, LearningFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public b_2 getCourseTypes(l_2<? super List<LearningFilter>, i.z> success, l_2<? super CalvariaError, i.z> failure) {
      j_2.e(success, "success");
      j_2.e(failure, "failure");
      b_2 disposable = CoursesService.DefaultArgs.getCourseTypes$default(this.coursesService, (String)null, 1, (Object)null).F(g.b.x.a.b()).s(it -> getTypesArray(it)).s(it -> parseTypes(this, it)).t(g.b.q.b.a.a()).B(it -> onTypesSuccess(success, it), it -> onTypesError(failure, it));
      j_2.d(disposable, "coursesService.getCourseTypes()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.getAsJsonArray(\"result\")\n            }\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, LearningFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public b_2 getCourseLanguages(l_2<? super List<LearningFilter>, i.z> success, l_2<? super CalvariaError, i.z> failure) {
      j_2.e(success, "success");
      j_2.e(failure, "failure");
      b_2 disposable = CoursesService.DefaultArgs.getCourseLanguages$default(this.coursesService, (String)null, 1, (Object)null).F(g.b.x.a.b()).s(it -> getLanguagesArray(it)).s(it -> parseLanguages(this, it)).t(g.b.q.b.a.a()).B(it -> onLanguagesSuccess(success, it), it -> onLanguagesError(failure, it));
      j_2.d(disposable, "coursesService.getCourseLanguages()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.getAsJsonArray(\"result\")\n            }\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, LearningFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public b_2 searchCourses(int limit, int offset, CourseSearch courseSearch, l_2<? super CourseSearchResponse, i.z> success, l_2<? super CalvariaError, i.z> failure) {
      j_2.e(courseSearch, "courseSearch");
      j_2.e(success, "success");
      j_2.e(failure, "failure");
      LearningFilter courseType = courseSearch.getCourseType();
      // Every filter is forwarded as given, and a null course type sends a null code. With mask 1
      // only the version is defaulted.
      b_2 disposable = CoursesService.DefaultArgs.getCourses$default(this.coursesService, (String)null, limit, offset, courseSearch.getLanguageCodes(), courseSearch.getKeyword(), courseSearch.getSortFieldParam(), courseSearch.getSortOrderParam(), courseSearch.getCategoryCodes(), courseType == null ? null : courseType.getCode(), courseSearch.getLearningTypeCodes(), courseSearch.getLocale(), 1, (Object)null).F(g.b.x.a.b()).s(it -> parseSearchResponse(this, it)).t(g.b.q.b.a.a()).B(it -> onSearchSuccess(success, it), it -> onSearchError(failure, it));
      j_2.d(disposable, "coursesService.getCourses(\n            limit = limit,\n            offset = offset,\n            languages = courseSearch.getLanguagesForQuery(),\n            search = courseSearch.keyword,\n            sort = courseSearch.getSortForQuery(),\n            order = courseSearch.getOrderForQuery(),\n            categories = courseSearch.getCategoriesForQuery(),\n            courseType = courseSearch.courseType?.code,\n            learningTypes = courseSearch.getLearningTypesForQuery(),\n            locale = courseSearch.locale\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                gson.fromJson(it, CourseSearchResponse::class.java)\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public b_2 sendCourseInquiry(long courseId, long memberId, final String message, final i.g0.c.a<i.z> success, final l_2<? super CalvariaError, i.z> failure) {
      j_2.e(message, "message");
      j_2.e(success, "success");
      j_2.e(failure, "failure");
      // No map step is needed; the response body is discarded and success is called with no
      // argument.
      b_2 disposable = CoursesService.DefaultArgs.sendCourseInquiry$default(this.coursesService, (String)null, new CourseInquiryBody(courseId, memberId, message), 1, (Object)null).F(g.b.x.a.b()).t(g.b.q.b.a.a()).B(it -> onInquirySuccess(success, it), it -> onInquiryError(failure, it));
      j_2.d(disposable, "coursesService.sendCourseInquiry(\n            body = CourseInquiryBody(\n                courseId,\n                memberId,\n                message\n            )\n        )\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke()\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public b_2 getPromoCourses(l_2<? super PromoCoursesResponse, i.z> success, l_2<? super CalvariaError, i.z> failure) {
      j_2.e(success, "success");
      j_2.e(failure, "failure");
      // The promo request always sends the current app language as locale.
      b_2 disposable = CoursesService.DefaultArgs.getPromoCourses$default(this.coursesService, (String)null, LocaleUtils.INSTANCE.getCurrentLanguage(), 1, (Object)null).F(g.b.x.a.b()).s(it -> parsePromoCourses(this, it)).t(g.b.q.b.a.a()).B(it -> onPromoCoursesSuccess(success, it), it -> onPromoCoursesError(failure, it));
      j_2.d(disposable, "coursesService.getPromoCourses(\n            locale = LanguageUtils.getLanguageApp()\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                gson.fromJson(it, PromoCoursesResponse::class.java)\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  public CourseRepositoryImpl(CoursesService coursesService) {
      super();
      j_2.e(coursesService, "coursesService");
      this.coursesService = coursesService;
  }

  /**
   * A missing "result" key yields null, which the next map step rejects, so the error reaches
   * failure.
   */
  private static final e.e.b.l_2 getResultObject(o_2 it) {
      j_2.e(it, "it");
      return it.z("result");
  }

  private static final CourseDetails parseCourseDetails(CourseRepositoryImpl this$0, e.e.b.l_2 it) {
      j_2.e(this$0, "this$0");
      j_2.e(it, "it");
      return (CourseDetails)this$0.getGson().g(it, CourseDetails.class);
  }

  private static final void onCourseDetailsSuccess(l_2 $success, CourseDetails it) {
      j_2.e($success, "$success");
      j_2.d(it, "it");
      $success.invoke(it);
  }

  private static final void onCourseDetailsError(l_2 $failure, Throwable it) {
      j_2.e($failure, "$failure");
      j_2.d(it, "it");
      $failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  private static final e.e.b.i_2 getCategoriesArray(o_2 it) {
      j_2.e(it, "it");
      return it.B("result");
  }

  private static final List parseCategories(CourseRepositoryImpl this$0, e.e.b.i_2 it) {
      j_2.e(this$0, "this$0");
      j_2.e(it, "it");
      // Presizes the list from the array size; n_2.l uses 10 only when the size is unknown.
      ArrayList list = new ArrayList(n_2.l(it, 10));
      for (e.e.b.l_2 json : it) {
          list.add((LearningFilter)this$0.getGson().g(json, LearningFilter.class));
      }
      return list;
  }

  private static final void onCategoriesSuccess(l_2 $success, List it) {
      j_2.e($success, "$success");
      j_2.d(it, "it");
      $success.invoke(it);
  }

  private static final void onCategoriesError(l_2 $failure, Throwable it) {
      j_2.e($failure, "$failure");
      j_2.d(it, "it");
      $failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  private static final e.e.b.i_2 getLanguagesArray(o_2 it) {
      j_2.e(it, "it");
      return it.B("result");
  }

  private static final List parseLanguages(CourseRepositoryImpl this$0, e.e.b.i_2 it) {
      j_2.e(this$0, "this$0");
      j_2.e(it, "it");
      ArrayList list = new ArrayList(n_2.l(it, 10));
      for (e.e.b.l_2 json : it) {
          list.add((LearningFilter)this$0.getGson().g(json, LearningFilter.class));
      }
      return list;
  }

  private static final void onLanguagesSuccess(l_2 $success, List it) {
      j_2.e($success, "$success");
      j_2.d(it, "it");
      $success.invoke(it);
  }

  private static final void onLanguagesError(l_2 $failure, Throwable it) {
      j_2.e($failure, "$failure");
      j_2.d(it, "it");
      $failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  private static final e.e.b.i_2 getTypesArray(o_2 it) {
      j_2.e(it, "it");
      return it.B("result");
  }

  private static final List parseTypes(CourseRepositoryImpl this$0, e.e.b.i_2 it) {
      j_2.e(this$0, "this$0");
      j_2.e(it, "it");
      ArrayList list = new ArrayList(n_2.l(it, 10));
      for (e.e.b.l_2 json : it) {
          list.add((LearningFilter)this$0.getGson().g(json, LearningFilter.class));
      }
      return list;
  }

  private static final void onTypesSuccess(l_2 $success, List it) {
      j_2.e($success, "$success");
      j_2.d(it, "it");
      $success.invoke(it);
  }

  private static final void onTypesError(l_2 $failure, Throwable it) {
      j_2.e($failure, "$failure");
      j_2.d(it, "it");
      $failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  private static final CourseSearchResponse parseSearchResponse(CourseRepositoryImpl this$0, o_2 it) {
      j_2.e(this$0, "this$0");
      j_2.e(it, "it");
      return (CourseSearchResponse)this$0.getGson().g(it, CourseSearchResponse.class);
  }

  private static final void onSearchSuccess(l_2 $success, CourseSearchResponse it) {
      j_2.e($success, "$success");
      j_2.d(it, "it");
      $success.invoke(it);
  }

  private static final void onSearchError(l_2 $failure, Throwable it) {
      j_2.e($failure, "$failure");
      j_2.d(it, "it");
      $failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  /**
   * The response is unused, so there is no null check on it, unlike the other success handlers.
   */
  private static final void onInquirySuccess(i.g0.c.a $success, o_2 it) {
      j_2.e($success, "$success");
      $success.invoke();
  }

  private static final void onInquiryError(l_2 $failure, Throwable it) {
      j_2.e($failure, "$failure");
      j_2.d(it, "it");
      $failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  private static final PromoCoursesResponse parsePromoCourses(CourseRepositoryImpl this$0, o_2 it) {
      j_2.e(this$0, "this$0");
      j_2.e(it, "it");
      return (PromoCoursesResponse)this$0.getGson().g(it, PromoCoursesResponse.class);
  }

  private static final void onPromoCoursesSuccess(l_2 $success, PromoCoursesResponse it) {
      j_2.e($success, "$success");
      j_2.d(it, "it");
      $success.invoke(it);
  }

  private static final void onPromoCoursesError(l_2 $failure, Throwable it) {
      j_2.e($failure, "$failure");
      j_2.d(it, "it");
      $failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  public static final class Companion {
      private Companion() {
      }

      public Companion(g_2 marker) {
          this();
      }
  }
}
