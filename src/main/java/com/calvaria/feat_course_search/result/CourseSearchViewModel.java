/*
 * Loads course search results, course types and categories for the search screen and publishes
 * each as a loading, success or error Resource in its own LiveData. A new search goes through
 * searchCourses, which posts loading and schedules fetchCourses after a delay; fetchCourses
 * disposes pending requests, restarts paging at offset 0 and fills coursesResultLiveData. Later
 * pages go through loadMoreCourses and fetchMoreCourses, which read and advance the shared offset
 * by the page size of 15 and fill coursesLiveData. Both success paths log to analytics and
 * dispatch a CourseSearched event, and each request's Disposable is kept so onCleared can dispose
 * it.
 */
package com.calvaria.feat_course_search.result;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.lib_network_courses.model.CourseSearchResponse;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.state2.Resource;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.runnel.handler.RunnelHandler;
import com.calvaria.runnel.dto.Filters;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CourseSearchViewModel extends ViewModel {

    public static final Companion COMPANION = new Companion(null);

    private final CourseRepository coursesRepository;
    /**
     * Passed to the Resource error factory on each failure.
     */
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final BasePreferencesManager preferencesManager;
    private final RunnelHandler runnelManager;

    /**
     * Carries the whole first-page response from fetchCourses.
     */
    private final MutableLiveData<Resource<CourseSearchResponse>> coursesResultLiveData;
    /**
     * Carries only the course list of each further page from fetchMoreCourses, or an empty list
     * when the response has none.
     */
    private final MutableLiveData<Resource<List<CoursePreview>>> coursesLiveData;
    private final MutableLiveData<Resource<List<LearningFilter>>> courseTypesLiveData;
    private final MutableLiveData<Resource<List<LearningFilter>>> categoriesLiveData;

    /**
     * First-page request; fetchMoreCourses does nothing while it is not disposed.
     */
    private Disposable coursesDisposable;
    /**
     * Further-page request; disposed when fetchCourses starts a new search.
     */
    private Disposable loadMoreDisposable;
    /**
     * Holds the delayed task scheduled by loadMoreCourses.
     */
    private Disposable searchDebounceDisposable;
    /**
     * Holds the delayed task scheduled by searchCourses.
     */
    private Disposable searchTaskDisposable;
    private Disposable courseTypesDisposable;
    private Disposable categoriesDisposable;

    /**
     * Start index of the next page; reset to 0 by fetchCourses and raised by 15 after each
     * successful page, giving 0, then 15, then 30.
     */
    private int offset;

    @Override
    protected void onCleared() {
        // Each disposable stays null until its request or task is first started, hence the null
        // checks; disposing them cancels whatever work is still pending once the ViewModel is
        // cleared.
        super.onCleared();
        Disposable disposable = coursesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = loadMoreDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = searchDebounceDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = searchTaskDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = courseTypesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = categoriesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final MutableLiveData<Resource<CourseSearchResponse>> getCoursesResultLiveData() {
        return coursesResultLiveData;
    }
    public final MutableLiveData<Resource<List<CoursePreview>>> getCoursesLiveData() {
        return coursesLiveData;
    }

    public final MutableLiveData<Resource<List<LearningFilter>>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    public final MutableLiveData<Resource<List<LearningFilter>>> getCourseTypesLiveData() {
        return courseTypesLiveData;
    }

    public final int getOffset() {
        return offset;
    }

    /**
     * Lets a caller move the next page's start; fetchCourses overwrites it with 0.
     */
    public final void setOffset ( int offsetValue) {
        offset = offsetValue;
    }

    public final void loadCategories() {
        // Posts loading first so the observer can show progress before the repository answers.
        categoriesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The callback classes follow Kotlin's Function1 contract: invoke casts the argument and
        // returns Unit.INSTANCE because Function1 must return a value.
        final class CategoriesSuccessCallback extends Lambda implements Function1 {
            public final void onResult(List<LearningFilter> learningFilters ) {
                getCategoriesLiveData().setValue(Resource.factory.success(learningFilters));
            }

            @Override
            public Object invoke(Object filters) {
                onResult((List<LearningFilter>) filters);
                return Unit.INSTANCE;
            }

            CategoriesSuccessCallback () {
                super(1);
            }
        }
        final class CategoriesErrorCallback extends Lambda implements Function1 {
            public final void onError(CalvariaError calvariaError) {
                // The error Resource is built from the context with the factory's defaults; the
                // CalvariaError itself only goes to the log.
                getCategoriesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null,false,6, null));
                logger.e("Can't get categories: " + calvariaError);
            }

            @Override
            public Object invoke(Object error) {
                onError((CalvariaError) error);
                return Unit.INSTANCE;
            }

            CategoriesErrorCallback() {
                super(1);
            }
        }
        // The returned Disposable is kept so onCleared can dispose it.
        categoriesDisposable = coursesRepository.getCourseCategories(new CategoriesSuccessCallback(), new CategoriesErrorCallback());
    }

    public final void loadCourseTypes() {
        // Same flow as loadCategories, writing to courseTypesLiveData instead.
        courseTypesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        final class CourseTypesSuccessCallback extends Lambda implements Function1 {
            public final void onResult(List<LearningFilter> learningFilters ) {
                getCourseTypesLiveData().setValue(Resource.factory.success(learningFilters));
            }

            @Override
            public Object invoke(Object filters) {
                onResult((List<LearningFilter>) filters);
                return Unit.INSTANCE;
            }

            CourseTypesSuccessCallback() {
                super(1);
            }
        }
        final class CourseTypesErrorCallback extends Lambda implements Function1 {
            public final void onError(CalvariaError calvariaError) {
                // As with categories, observers get a generic error Resource and the detail goes
                // only to the log.
                getCourseTypesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                logger.e("Can't get course types: " + calvariaError);
            }

            @Override
            public Object invoke(Object error) {
                onError((CalvariaError) error);
                return Unit.INSTANCE;
            }

            CourseTypesErrorCallback() {
                super(1);
            }
        }
        courseTypesDisposable = coursesRepository.getCourseTypes(new CourseTypesSuccessCallback(), new CourseTypesErrorCallback());
    }

    public final void searchCourses(final CourseSearch courseSearch) {
        // Loading is posted at once. The fetch itself runs after runAfterDelay's default delay of
        // 1000 ms (mask 1 overrides the 0).
        coursesResultLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        final class SearchCoursesDelayedTask extends Lambda implements Function0 {
            public final void run() {
                // Runs when the delay elapses, using the CourseSearch captured at call time.
                fetchCourses(courseSearch);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            SearchCoursesDelayedTask() {
                super(0);
            }
        }
        searchTaskDisposable = AndroidExtensionsKt.runAfterDelay$default(0L,new SearchCoursesDelayedTask(), 1, null);
    }

    public final void loadMoreCourses(final CourseSearch courseSearch) {
        // Posts loading to the page LiveData now; the request itself waits for the delayed task.
        coursesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        final class LoadMoreCoursesDelayedTask extends Lambda implements Function0 {
            public final void run() {
                fetchMoreCourses(courseSearch);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            LoadMoreCoursesDelayedTask() {
                super(0);
            }
        }
        // Same delayed scheduling as searchCourses, but the task calls fetchMoreCourses.
        searchDebounceDisposable = AndroidExtensionsKt.runAfterDelay$default(0L,new LoadMoreCoursesDelayedTask(), 1, null);
    }

    public final void fetchCourses(final CourseSearch courseSearch) {
        // Posts loading again because fetchCourses can also be called directly, without going
        // through searchCourses.
        coursesResultLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory,  null, 1, null));
        // Disposes the earlier first-page and further-page requests before the new search starts.
        if (coursesDisposable != null) {
            coursesDisposable.dispose();
        }
        if (loadMoreDisposable != null) {
            loadMoreDisposable.dispose();
        }
        // Paging restarts; the request below always asks for offset 0.
        offset = 0;
        final class CoursesSuccessCallback extends Lambda implements Function1 {
            public final void onResult(CourseSearchResponse courseSearchResponse) {
                // Tracked with the offset from before the increment, which is the offset this page
                // was requested at: 0 here.
                trackCourseSearched(courseSearch, offset, courseSearchResponse);
                AnalyticsLogger.logSearchCourses$default(analyticsModule, courseSearch, offset, true, null, 8, null);
                // The next page starts after these 15, matching the limit passed to searchCourses
                // below.
                offset += 15;
                getCoursesResultLiveData().setValue(Resource.factory.success(courseSearchResponse));
            }
            @Override
            public Object invoke(Object response) {
                onResult((CourseSearchResponse) response);
                return Unit.INSTANCE;
            }

            CoursesSuccessCallback() {
                super(1);
            }
        }

        final class CoursesErrorCallback extends Lambda implements Function1 {
            public final void onError(CalvariaError calvariaError) {
                // The failure is logged to analytics with the error text; the offset is left
                // unchanged.
                analyticsModule.logSearchCourses(courseSearch, offset,false, calvariaError.toString());
                getCoursesResultLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory,
                        context, null, false, 6, null)
                );
                logger.e("Can't load courses: " + calvariaError);
            }

            @Override
            public Object invoke(Object error) {
                onError((CalvariaError) error);
                return Unit.INSTANCE;
            }

            CoursesErrorCallback() {
                super(1);
            }
        }
        // Page size 15, offset 0.
        coursesDisposable = coursesRepository.searchCourses(15, 0, courseSearch, new CoursesSuccessCallback(), new CoursesErrorCallback());
    }

    public final void fetchMoreCourses(final CourseSearch courseSearch) {
        // Skip while a search or a previous page is still loading.
        Disposable disposable = coursesDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                return;
            }
        }
        disposable = loadMoreDisposable;
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                return;
            }
        }
        // Posted only once a request is about to start.
        coursesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        final class MoreCoursesSuccessCallback extends Lambda implements Function1 {
            public final void onResult(CourseSearchResponse courseSearchResponse) {
                // With offset 15, this page is tracked at 15 and the next request starts at 30.
                trackCourseSearched(courseSearch, offset, courseSearchResponse);
                AnalyticsLogger.logSearchCourses$default(analyticsModule, courseSearch, offset, true, null, 8, null);
                offset += 15;
                MutableLiveData<Resource<List<CoursePreview>>> liveData = getCoursesLiveData();
                List<CoursePreview> result = courseSearchResponse.getResult();

                // A null result list becomes an empty list, so observers always get a non-null
                // list.
                if (result == null) {
                    result = CollectionsKt.emptyList();
                }
                liveData.setValue(Resource.factory.success(result));
            }

            @Override
            public Object invoke(Object response) {
                onResult((CourseSearchResponse) response);
                return Unit.INSTANCE;
            }

            MoreCoursesSuccessCallback() {
                super(1);
            }
        }
        final class MoreCoursesErrorCallback extends Lambda implements Function1 {
            public final void onError(CalvariaError calvariaError) {
                // The offset is not advanced on failure, so a later call requests the same page
                // again.
                analyticsModule.logSearchCourses(courseSearch, offset, false, calvariaError.toString());
                getCoursesLiveData().setValue(Resource.ResourceFactory.error$default(Resource.factory,
                        context,
                        null, false, 6, null));
                logger.e("Can't search more courses: " + calvariaError);
            }

            @Override
            public Object invoke(Object error) {
                onError((CalvariaError) error);
                return Unit.INSTANCE;
            }

            MoreCoursesErrorCallback() {
                super(1);
            }
        }
        // Requests 15 courses starting at the current offset.
        loadMoreDisposable = coursesRepository.searchCourses(15, offset, courseSearch, new MoreCoursesSuccessCallback(), new MoreCoursesErrorCallback());
    }

    private final void trackCourseSearched(
            final CourseSearch courseSearch,
            final int offset,
            final CourseSearchResponse courseSearchResponse
    ) {
        // The event DTO is created with its defaults, then filled from the search and the
        // response.
        com.calvaria.runnel.dto.CourseSearch searchEvent =
                new com.calvaria.runnel.dto.CourseSearch(null, null, 0, 0L, null, null, 63, null);
        populateRunnelEvent(searchEvent, courseSearch, offset, courseSearchResponse);
        // Wraps the DTO as a CourseSearched event, leaving its other fields at their defaults, and
        // hands it to the runnel handler.
        runnelManager.dispatch(new RunnelEvent(EventType.CourseSearched, searchEvent, null, null, null, 28, null));
    }

    private final void populateRunnelEvent(
            final com.calvaria.runnel.dto.CourseSearch searchEvent,
           final CourseSearch courseSearch,
            final int offset,
            final CourseSearchResponse courseSearchResponse
    ) {
        // Tags the event with the device id from preferences.
        searchEvent.setId(preferencesManager.getDevicePreferences().getId());
        searchEvent.setTotalResults(courseSearchResponse.getTotal());

        // Course ids are set only when the response has a result list; otherwise the DTO keeps its
        // default.
        if (courseSearchResponse.getResult() != null) {
            final Iterable<CoursePreview> iterable =  courseSearchResponse.getResult();
            final ArrayList<Long>
                    courseIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (final CoursePreview next : iterable) {
                courseIds.add(next.getId());
            }
            searchEvent.setCourseIds(courseIds);
        }

        searchEvent.getFilters().setOffset(offset);
        searchEvent.getFilters().setLimit(15);
        searchEvent.getFilters().setLocale(courseSearch.getLocale());
        // The limit of 15 equals the page size used by both fetch methods, and the offset is the
        // page's start.
        final  Filters filters = searchEvent.getFilters();
        filters.setOffset(offset);
        filters.setLimit(15);
        filters.setLocale(courseSearch.getLocale());
        filters.setLanguages(courseSearch.getLanguageCodes());
        filters.setSearch(courseSearch.getKeyword());
        filters.setSort(courseSearch.getSortFieldParam());
        filters.setOrder(courseSearch.getSortOrderParam());
        filters.setCategories(courseSearch.getCategoryCodes());
        final  LearningFilter courseType = courseSearch.getCourseType();
        // The course type is sent as its code, or null when no type is chosen.
        filters.setCourseType((courseType == null) ? null : courseType.getCode());
        filters.setLearningTypes(courseSearch.getLearningTypeCodes());
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Stores the dependencies and creates the four LiveData holders with no value; nothing loads
     * until a load or search method is called.
     */
    public CourseSearchViewModel(Context context,
                                 AnalyticsLogger analyticsLogger,
                                 Logger logger,
                                 BasePreferencesManager preferencesManager,
                                 RunnelHandler runnelHandler ,
                                 CourseRepository courseRepository) {
        this.context = context;
        analyticsModule =analyticsLogger;
        this.logger = logger;
        this.preferencesManager = preferencesManager;
        runnelManager =runnelHandler;
        coursesRepository =courseRepository;

        coursesResultLiveData = new  MutableLiveData<>();
        coursesLiveData = new  MutableLiveData<>();
        courseTypesLiveData = new  MutableLiveData<>();
        categoriesLiveData = new  MutableLiveData<>();
    }
}
