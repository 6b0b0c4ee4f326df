/*
 * Fetches course catalog data through CoursesService and delivers parsed models to the caller's
 * callbacks. Each public method builds the same RxJava chain: the service call with apiVersion
 * left to its default, subscribeOn io, map steps that unwrap and convert the JSON with a lazily
 * built Gson, observeOn the main thread, then subscribe. The subscribe step uses static helpers
 * that either forward the value to success or pass the Throwable through toNetworkError to
 * failure. Any exception thrown in a map step ends on the failure path as well. The returned
 * Disposable is the caller's only handle for cancelling a request.
 */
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

public final class CourseRepositoryImpl implements CourseRepository {
  public static final Companion Companion = new Companion(null);
  private final CoursesService coursesService;
  /**
   * Kotlin's default lazy() is synchronized: GsonInitializer runs once, on the first getGson call
   * from any thread, and every later parse in this instance reuses that Gson.
   */
  private final Lazy gson$delegate = LazyKt.lazy(GsonInitializer.INSTANCE);

  private final Gson getGson() {
    return (Gson) this.gson$delegate.getValue();
  }

  @Override
  public Disposable getCourseDetails(String slug, Function1<? super CourseDetails, kotlin.Unit> success, Function1<? super CalvariaError, kotlin.Unit> failure) {
      Intrinsics.checkNotNullParameter(slug, "slug");
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(failure, "failure");
      // Mask 1 with a null apiVersion lets DefaultArgs put in "v1", and the trailing null handler
      // is required. The reply is unwrapped: {"result":{...}} yields the inner object, which is
      // then mapped to CourseDetails. If "result" is missing, the first map returns null, RxJava's
      // map rejects it with NullPointerException, and failure runs.
      Disposable disposable = CoursesService.DefaultArgs.getCourseDetails$default(this.coursesService, null, slug, 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> getResultObject(it)).map(it -> parseCourseDetails(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onCourseDetailsSuccess(success, it), it -> onCourseDetailsError(failure, it));
      // Checks that subscribe returned a non-null Disposable before handing it out. The second
      // argument is only the text of the exception thrown if it did not.
      Intrinsics.checkNotNullExpressionValue(disposable, "coursesService.getCourseDetails(slug = slug)\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.get(\"result\")\n            }\n            .map {\n                gson.fromJson(it, CourseDetails::class.java)\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public Disposable getCourseCategories(Function1<? super List<LearningFilter>, kotlin.Unit> success, Function1<? super CalvariaError, kotlin.Unit> failure) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(failure, "failure");
      // The categories reply must hold a JSON array under "result". Example: {"result":[a,b]}
      // gives a two-element list, and an empty array gives an empty list to success rather than a
      // failure.
      Disposable disposable = CoursesService.DefaultArgs.getCourseCategories$default(this.coursesService, null, 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> getCategoriesArray(it)).map(it -> parseCategories(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onCategoriesSuccess(success, it), it -> onCategoriesError(failure, it));
      Intrinsics.checkNotNullExpressionValue(disposable, "coursesService.getCourseCategories()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.getAsJsonArray(\"result\")\n            }\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, LearningFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public Disposable getCourseTypes(Function1<? super List<LearningFilter>, kotlin.Unit> success, Function1<? super CalvariaError, kotlin.Unit> failure) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(failure, "failure");
      // Same unwrap-and-convert steps as getCourseCategories, against the course types endpoint.
      Disposable disposable = CoursesService.DefaultArgs.getCourseTypes$default(this.coursesService, null, 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> getTypesArray(it)).map(it -> parseTypes(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onTypesSuccess(success, it), it -> onTypesError(failure, it));
      Intrinsics.checkNotNullExpressionValue(disposable, "coursesService.getCourseTypes()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.getAsJsonArray(\"result\")\n            }\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, LearningFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public Disposable getCourseLanguages(Function1<? super List<LearningFilter>, kotlin.Unit> success, Function1<? super CalvariaError, kotlin.Unit> failure) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(failure, "failure");
      // Same unwrap-and-convert steps as getCourseCategories, against the course languages
      // endpoint.
      Disposable disposable = CoursesService.DefaultArgs.getCourseLanguages$default(this.coursesService, null, 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> getLanguagesArray(it)).map(it -> parseLanguages(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onLanguagesSuccess(success, it), it -> onLanguagesError(failure, it));
      Intrinsics.checkNotNullExpressionValue(disposable, "coursesService.getCourseLanguages()\n            .subscribeOn(Schedulers.io())\n            .map {\n                it.getAsJsonArray(\"result\")\n            }\n            .map {\n                it.map { json ->\n                    gson.fromJson(json, LearningFilter::class.java)\n                }\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public Disposable searchCourses(int limit, int offset, CourseSearch courseSearch, Function1<? super CourseSearchResponse, kotlin.Unit> success, Function1<? super CalvariaError, kotlin.Unit> failure) {
      Intrinsics.checkNotNullParameter(courseSearch, "courseSearch");
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(failure, "failure");
      // Read once so that a search without a course type sends a null course_type, which Retrofit
      // omits from the URL, instead of throwing on getCode.
      LearningFilter courseType = courseSearch.getCourseType();
      // Mask 1 defaults only apiVersion; every other argument passes through as given, null or
      // not. The response is mapped to CourseSearchResponse as a whole, with no "result"
      // unwrapping, unlike the details and filter lists.
      Disposable disposable = CoursesService.DefaultArgs.getCourses$default(this.coursesService, null, limit, offset, courseSearch.getLanguageCodes(), courseSearch.getKeyword(), courseSearch.getSortFieldParam(), courseSearch.getSortOrderParam(), courseSearch.getCategoryCodes(), courseType == null ? null : courseType.getCode(), courseSearch.getLearningTypeCodes(), courseSearch.getLocale(), 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> parseSearchResponse(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onSearchSuccess(success, it), it -> onSearchError(failure, it));
      Intrinsics.checkNotNullExpressionValue(disposable, "coursesService.getCourses(\n            limit = limit,\n            offset = offset,\n            languages = courseSearch.getLanguagesForQuery(),\n            search = courseSearch.keyword,\n            sort = courseSearch.getSortForQuery(),\n            order = courseSearch.getOrderForQuery(),\n            categories = courseSearch.getCategoriesForQuery(),\n            courseType = courseSearch.courseType?.code,\n            learningTypes = courseSearch.getLearningTypesForQuery(),\n            locale = courseSearch.locale\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                gson.fromJson(it, CourseSearchResponse::class.java)\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public Disposable sendCourseInquiry(long courseId, long memberId, final String message, final kotlin.jvm.functions.Function0<kotlin.Unit> success, final Function1<? super CalvariaError, kotlin.Unit> failure) {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(failure, "failure");
      // There is no map step: the JsonObject reply is only a completion signal. CourseInquiryBody
      // is built here, when the method is called, from the three arguments.
      Disposable disposable = CoursesService.DefaultArgs.sendCourseInquiry$default(this.coursesService, null, new CourseInquiryBody(courseId, memberId, message), 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onInquirySuccess(success, it), it -> onInquiryError(failure, it));
      Intrinsics.checkNotNullExpressionValue(disposable, "coursesService.sendCourseInquiry(\n            body = CourseInquiryBody(\n                courseId,\n                memberId,\n                message\n            )\n        )\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke()\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  @Override
  public Disposable getPromoCourses(Function1<? super PromoCoursesResponse, kotlin.Unit> success, Function1<? super CalvariaError, kotlin.Unit> failure) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(failure, "failure");
      // The locale is read from LocaleUtils when this method is called and passed explicitly. Mask
      // 1 sets only the apiVersion bit, so this value is kept; mask 2 would replace it with null.
      Disposable disposable = CoursesService.DefaultArgs.getPromoCourses$default(this.coursesService, null, LocaleUtils.INSTANCE.getCurrentLanguage(), 1, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(it -> parsePromoCourses(this, it)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> onPromoCoursesSuccess(success, it), it -> onPromoCoursesError(failure, it));
      Intrinsics.checkNotNullExpressionValue(disposable, "coursesService.getPromoCourses(\n            locale = LanguageUtils.getLanguageApp()\n        )\n            .subscribeOn(Schedulers.io())\n            .map {\n                gson.fromJson(it, PromoCoursesResponse::class.java)\n            }\n            .observeOn(AndroidSchedulers.mainThread())\n            .subscribe(\n                {\n                    success.invoke(it)\n                },\n                {\n                    failure.invoke(it.toCalvariaError())\n                }\n            )");
      return disposable;
  }

  /**
   * Every request in this class goes through coursesService, so it must not be null.
   */
  public CourseRepositoryImpl(CoursesService coursesService) {
      super();
      Intrinsics.checkNotNullParameter(coursesService, "coursesService");
      this.coursesService = coursesService;
  }

  /**
   * Returns the raw "result" member. The value is Java null when the key is absent, and JsonNull
   * when the key is present but null.
   */
  private static final com.google.gson.JsonElement getResultObject(JsonObject it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.get("result");
  }

  /**
   * Runs on the io thread. Gson returns null for a JsonNull element, and the map step then rejects
   * that null, so the request ends in failure.
   */
  private static final CourseDetails parseCourseDetails(CourseRepositoryImpl repository, com.google.gson.JsonElement it) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      return repository.getGson().fromJson(it, CourseDetails.class);
  }

  /**
   * Runs on the main thread because of observeOn. It is reached at most once, since the service
   * Flowable emits a single response.
   */
  private static final void onCourseDetailsSuccess(Function1 success, CourseDetails it) {
      Intrinsics.checkNotNullParameter(success, "$success");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      success.invoke(it);
  }

  /**
   * Converts any Throwable from the chain with toNetworkError before failure sees it. This covers
   * HTTP errors, a missing "result" and a Gson parse error alike.
   */
  private static final void onCourseDetailsError(Function1 failure, Throwable it) {
      Intrinsics.checkNotNullParameter(failure, "$failure");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  /**
   * getAsJsonArray casts the member. A "result" that is an object or a primitive throws
   * ClassCastException here, and a missing one yields null; both cases end in failure.
   */
  private static final com.google.gson.JsonArray getCategoriesArray(JsonObject it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getAsJsonArray("result");
  }

  /**
   * Converts the elements one by one, keeping their order and any duplicates. A single element
   * Gson cannot map throws and fails the whole list.
   */
  private static final List parseCategories(CourseRepositoryImpl repository, com.google.gson.JsonArray it) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      // Presizes the list from the array size; collectionSizeOrDefault uses 10 only when the size is unknown.
      ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
      for (com.google.gson.JsonElement json : it) {
          list.add(repository.getGson().fromJson(json, LearningFilter.class));
      }
      return list;
  }

  private static final void onCategoriesSuccess(Function1 success, List it) {
      Intrinsics.checkNotNullParameter(success, "$success");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      success.invoke(it);
  }

  /**
   * Same error conversion as onCourseDetailsError. The categories chain has no partial result to
   * deliver.
   */
  private static final void onCategoriesError(Function1 failure, Throwable it) {
      Intrinsics.checkNotNullParameter(failure, "$failure");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  /**
   * Same unwrapping as getCategoriesArray, so the same rules apply for a missing or non-array
   * "result".
   */
  private static final com.google.gson.JsonArray getLanguagesArray(JsonObject it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getAsJsonArray("result");
  }

  private static final List parseLanguages(CourseRepositoryImpl repository, com.google.gson.JsonArray it) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      // JsonArray is an Iterable but not a Collection, so collectionSizeOrDefault returns the
      // default 10 whatever the array length. The list grows beyond that as needed.
      ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
      for (com.google.gson.JsonElement json : it) {
          list.add(repository.getGson().fromJson(json, LearningFilter.class));
      }
      return list;
  }

  private static final void onLanguagesSuccess(Function1 success, List it) {
      Intrinsics.checkNotNullParameter(success, "$success");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      success.invoke(it);
  }

  private static final void onLanguagesError(Function1 failure, Throwable it) {
      Intrinsics.checkNotNullParameter(failure, "$failure");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  private static final com.google.gson.JsonArray getTypesArray(JsonObject it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.getAsJsonArray("result");
  }

  /**
   * Same per-element conversion as parseCategories: order is kept and a bad element fails the
   * list.
   */
  private static final List parseTypes(CourseRepositoryImpl repository, com.google.gson.JsonArray it) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
      for (com.google.gson.JsonElement json : it) {
          list.add(repository.getGson().fromJson(json, LearningFilter.class));
      }
      return list;
  }

  private static final void onTypesSuccess(Function1 success, List it) {
      Intrinsics.checkNotNullParameter(success, "$success");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      success.invoke(it);
  }

  private static final void onTypesError(Function1 failure, Throwable it) {
      Intrinsics.checkNotNullParameter(failure, "$failure");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  /**
   * Maps the whole reply body. Fields the JSON lacks are left at the defaults Gson gives
   * CourseSearchResponse.
   */
  private static final CourseSearchResponse parseSearchResponse(CourseRepositoryImpl repository, JsonObject it) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      return repository.getGson().fromJson(it, CourseSearchResponse.class);
  }

  private static final void onSearchSuccess(Function1 success, CourseSearchResponse it) {
      Intrinsics.checkNotNullParameter(success, "$success");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      success.invoke(it);
  }

  private static final void onSearchError(Function1 failure, Throwable it) {
      Intrinsics.checkNotNullParameter(failure, "$failure");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  /**
   * The reply object is neither read nor null-checked; only the fact that it arrived matters.
   */
  private static final void onInquirySuccess(kotlin.jvm.functions.Function0 success, JsonObject it) {
      Intrinsics.checkNotNullParameter(success, "$success");
      success.invoke();
  }

  private static final void onInquiryError(Function1 failure, Throwable it) {
      Intrinsics.checkNotNullParameter(failure, "$failure");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  /**
   * Maps the whole promo reply body, with no "result" unwrapping.
   */
  private static final PromoCoursesResponse parsePromoCourses(CourseRepositoryImpl repository, JsonObject it) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(it, "it");
      return repository.getGson().fromJson(it, PromoCoursesResponse.class);
  }

  private static final void onPromoCoursesSuccess(Function1 success, PromoCoursesResponse it) {
      Intrinsics.checkNotNullParameter(success, "$success");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      success.invoke(it);
  }

  private static final void onPromoCoursesError(Function1 failure, Throwable it) {
      Intrinsics.checkNotNullParameter(failure, "$failure");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      failure.invoke(ErrorExtensionsKt.toNetworkError(it));
  }

  /**
   * Holds no members. The public constructor only forwards to the private one for the static
   * Companion field.
   */
  public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
          this();
      }
  }
}
