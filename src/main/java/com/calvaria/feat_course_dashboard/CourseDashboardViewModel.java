package com.calvaria.feat_course_dashboard;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.model.course.CoursePreview;
import com.calvaria.model.course.search.CourseSearch;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import g.b.r.b_2;

import i.z;

import java.util.List;

/**
 * Keeps one filter, three result holders and a shared page offset; every started request or delay
 * is held so onCleared can dispose it.
 */
public final class CourseDashboardViewModel extends ViewModel {
    public static final Companion companion = new Companion(null);

    private final androidx.lifecycle.n_2<Resource<List<CoursePreview>>> courses;
    private final androidx.lifecycle.n_2<Resource<List<CoursePreview>>> nextCourses;
    private final androidx.lifecycle.n_2<Resource<List<CoursePreview>>> promoCourses;
    private final Logger logger;
    private final Context context;
    private int offset;
    private b_2 promoCoursesDelay;
    private b_2 promoCoursesCall;
    private b_2 nextCoursesDelay;
    private b_2 nextCoursesCall;
    private b_2 coursesCall;
    private final CourseRepository coursesRepository;
    private final CourseSearch coursesFilter;

    public CourseDashboardViewModel(Context context, Logger logger, CourseRepository coursesRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.coursesRepository = coursesRepository;
        // Created once; getCoursesFilter hands out this same instance, so callers edit it in place
        // and the next load sends the edited filter.
        coursesFilter = new CourseSearch();
        this.courses = new androidx.lifecycle.n_2();
        this.nextCourses = new androidx.lifecycle.n_2();
        this.promoCourses = new androidx.lifecycle.n_2();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Each handle is null-checked because the matching load may never have been started.
        b_2 coursesCall = this.coursesCall;
        if (coursesCall != null) {
            coursesCall.dispose();
        }
        b_2 nextCoursesCall = this.nextCoursesCall;
        if (nextCoursesCall != null) {
            nextCoursesCall.dispose();
        }
        b_2 nextCoursesDelay = this.nextCoursesDelay;
        if (nextCoursesDelay != null) {
            nextCoursesDelay.dispose();
        }
        b_2 promoCoursesCall = this.promoCoursesCall;
        if (promoCoursesCall != null) {
            promoCoursesCall.dispose();
        }
        b_2 promoCoursesDelay = this.promoCoursesDelay;
        if (promoCoursesDelay != null) {
            promoCoursesDelay.dispose();
        }
    }

    public final CourseSearch getCoursesFilter() {
        return coursesFilter;
    }

    public final androidx.lifecycle.n_2<Resource<List<CoursePreview>>> getCourses() {
        return courses;
    }

    public final void loadCourses() {
        courses.o(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        // A full reload always restarts paging from offset 0.
        offset = 0;
        b_2 disposable = coursesCall;
        // Disposing the earlier first-page request keeps its late result from overwriting this
        // one.
        if (disposable != null) {
            disposable.dispose();
        }
        coursesCall = coursesRepository.searchCourses(15, offset, coursesFilter, it -> {
            // Offset moves by the page size of 15 only on success, e.g. 0 to 15 after the first
            // page, so a failed page is asked for again at the same offset.
            setOffset(getOffset() + 15);
            List<CoursePreview> list = it.getCourses();
            // A null list from the response is replaced by i.b0.n_2.e() instead of being posted as
            // is.
            getCourses().o(Resource.Companion.success(list == null ? i.b0.n_2.e() : list));
            return z.a;
        }, it -> {
            getCourses().o(Resource.Companion.error$default(Resource.Companion, context, null, false, 6, null));
            logger.e("Can't load courses: " + it);
            return z.a;
        });
    }

    public final androidx.lifecycle.n_2<Resource<List<CoursePreview>>> getNextCourses() {
        return nextCourses;
    }

    public final void loadNextCourses() {
        b_2 disposable = nextCoursesCall;
        // A page request that is still running is not started again
        if (! (disposable != null && true != disposable.isDisposed())) {
            nextCourses.o(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
            // Uses the current offset without resetting it, so pages follow on from whatever
            // loadCourses or earlier pages reached.
            this.nextCoursesCall = coursesRepository.searchCourses(15, offset, coursesFilter, it -> {
                setOffset(getOffset() + 15);
                List<CoursePreview> list = it.getCourses();
                getNextCourses().o(Resource.Companion.success(list == null ? i.b0.n_2.e() : list));
                return z.a;
            }, it -> {
                getNextCourses().o(Resource.Companion.error$default(Resource.Companion, context, null, false, 6, null));
                logger.e("Can't load next courses: " + it);
                return z.a;
            });
        }
    }

    public final int getOffset() {
        return offset;
    }

    public final androidx.lifecycle.n_2<Resource<List<CoursePreview>>> getPromoCourses() {
        return promoCourses;
    }

    public final void loadPromoCourses() {
        promoCourses.o(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        this.promoCoursesCall = coursesRepository.getPromoCourses(it -> {
            getPromoCourses().o(Resource.Companion.success(it.getCourses()));
            return z.a;
        }, it -> {
            getPromoCourses().o(Resource.Companion.error$default(Resource.Companion, context, null, false, 6, null));
            logger.e("Can't get promo courses: " + it);
            return z.a;
        });
    }

    public final void loadCoursesDelayed() {
        // Loading is posted at once so observers see it before the delayed load runs.
        courses.o(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadCourses();
            return z.a;
        }, 1, null);
    }

    public final void loadNextCoursesDelayed() {
        nextCourses.o(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        // The delay handle is kept so onCleared can cancel a page load that has not yet started.
        nextCoursesDelay = AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadNextCourses();
            return z.a;
        }, 1, null);
    }

    public final void loadPromoCoursesDelayed() {
        promoCourses.o(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        promoCoursesDelay = AndroidExtensionsKt.runAfterDelay$default(0L, () -> {
            loadPromoCourses();
            return z.a;
        }, 1, null);
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(i.g0.d.g_2 marker) {
            this();
        }
    }
}
