/*
 * Loads three lists of course previews through CourseRepository: a first page, further pages, and
 * promo courses. Each list is published as a Resource in its own MutableLiveData. Every load first
 * posts a loading state, then success or error from the repository callbacks, and errors are also
 * logged. Paging shares one offset, which loadCourses resets to zero and each successful page
 * request advances by the page size of 15, so loadNextCourses continues where the last page ended.
 * Each request and each delayed start keeps its Disposable so that a newer call or onCleared can
 * cancel it.
 */
package com.calvaria.feat_course_dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import java.util.List;

public final class CourseDashboardViewModel extends ViewModel {
    public static final Companion companion = new Companion(null);

    private final androidx.lifecycle.MutableLiveData<Resource<List<CoursePreview>>> courses;
    private final androidx.lifecycle.MutableLiveData<Resource<List<CoursePreview>>> nextCourses;
    private final androidx.lifecycle.MutableLiveData<Resource<List<CoursePreview>>> promoCourses;
    private final Logger logger;
    private final Context context;
    /**
     * Only successful page responses advance this value, so after a failure the next request
     * reuses the same offset.
     */
    private int offset;
    private Disposable promoCoursesDelay;
    private Disposable promoCoursesCall;
    private Disposable nextCoursesDelay;
    private Disposable nextCoursesCall;
    private Disposable coursesCall;
    private Disposable coursesDelay;
    private final CourseRepository coursesRepository;
    /**
     * The same instance is passed with every page request, so changes made through
     * getCoursesFilter apply to the next request.
     */
    private final CourseSearch coursesFilter;

    public CourseDashboardViewModel(Context context, Logger logger, CourseRepository coursesRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.coursesRepository = coursesRepository;
        coursesFilter = new CourseSearch();
        this.courses = new androidx.lifecycle.MutableLiveData();
        this.nextCourses = new androidx.lifecycle.MutableLiveData();
        this.promoCourses = new androidx.lifecycle.MutableLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every pending request and every delayed start so that none of them outlives the
        // ViewModel.
        Disposable coursesCall = this.coursesCall;
        if (coursesCall != null) {
            coursesCall.dispose();
        }
        Disposable coursesDelay = this.coursesDelay;
        if (coursesDelay != null) {
            coursesDelay.dispose();
        }
        Disposable nextCoursesCall = this.nextCoursesCall;
        if (nextCoursesCall != null) {
            nextCoursesCall.dispose();
        }
        Disposable nextCoursesDelay = this.nextCoursesDelay;
        if (nextCoursesDelay != null) {
            nextCoursesDelay.dispose();
        }
        Disposable promoCoursesCall = this.promoCoursesCall;
        if (promoCoursesCall != null) {
            promoCoursesCall.dispose();
        }
        Disposable promoCoursesDelay = this.promoCoursesDelay;
        if (promoCoursesDelay != null) {
            promoCoursesDelay.dispose();
        }
    }

    public final CourseSearch getCoursesFilter() {
        return coursesFilter;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<CoursePreview>>> getCourses() {
        return courses;
    }

    public final void loadCourses() {
        courses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Paging is reset before the request so the first page always starts at offset 0.
        offset = 0;
        Disposable disposable = coursesCall;
        if (disposable != null) {
            disposable.dispose();
        }
        // A running next-page request is also cancelled, because it used the offset from before
        // the reset.
        Disposable nextCall = nextCoursesCall;
        if (nextCall != null) {
            nextCall.dispose();
        }
        coursesCall = coursesRepository.searchCourses(15, offset, coursesFilter, it -> {
            // A first page of 15 moves the offset from 0 to 15, so the following loadNextCourses
            // asks for items starting at 15.
            setOffset(getOffset() + 15);
            List<CoursePreview> list = it.getResult();
            // A null list from the response is replaced by kotlin.collections.CollectionsKt.emptyList() instead of being posted as
            // is.
            getCourses().setValue(Resource.factory.success(list == null ? kotlin.collections.CollectionsKt.emptyList() : list));
            return Unit.INSTANCE;
        }, it -> {
            getCourses().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't load courses: " + it);
            return Unit.INSTANCE;
        });
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<CoursePreview>>> getNextCourses() {
        return nextCourses;
    }

    public final void loadNextCourses() {
        Disposable disposable = nextCoursesCall;
        // A page request that is still running is not started again
        if (! (disposable != null && true != disposable.isDisposed())) {
            nextCourses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
            this.nextCoursesCall = coursesRepository.searchCourses(15, offset, coursesFilter, it -> {
                // Each page advances the offset again: a successful page requested at 15 sets it
                // to 30.
                setOffset(getOffset() + 15);
                List<CoursePreview> list = it.getResult();
                getNextCourses().setValue(Resource.factory.success(list == null ? kotlin.collections.CollectionsKt.emptyList() : list));
                return Unit.INSTANCE;
            }, it -> {
                getNextCourses().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                logger.e("Can't load next courses: " + it);
                return Unit.INSTANCE;
            });
        }
    }

    public final int getOffset() {
        return offset;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<CoursePreview>>> getPromoCourses() {
        return promoCourses;
    }

    public final void loadPromoCourses() {
        promoCourses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable previousPromoCall = this.promoCoursesCall;
        // The previous promo request is disposed first, so only the latest request can post its
        // result.
        if (previousPromoCall != null) {
            previousPromoCall.dispose();
        }
        this.promoCoursesCall = coursesRepository.getPromoCourses(it -> {
            getPromoCourses().setValue(Resource.factory.success(it.getResult()));
            return Unit.INSTANCE;
        }, it -> {
            getPromoCourses().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't get promo courses: " + it);
            return Unit.INSTANCE;
        });
    }

    public final void loadCoursesDelayed() {
        courses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // The loading state is posted right away, while the actual load runs later through
        // runAfterDelay. The kept disposable lets onCleared cancel the load before it starts.
        coursesDelay = AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadCourses();
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void loadNextCoursesDelayed() {
        nextCourses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Follows the same pattern as loadCoursesDelayed, for the next page.
        nextCoursesDelay = AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadNextCourses();
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void loadPromoCoursesDelayed() {
        promoCourses.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Follows the same pattern as loadCoursesDelayed, for promo courses.
        promoCoursesDelay = AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadPromoCourses();
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Public so the request callbacks can advance paging; a write from outside changes where
     * loadNextCourses resumes.
     */
    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
