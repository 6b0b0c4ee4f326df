/*
 * Loads course types from CourseRepository and publishes each step through courseTypes as a
 * Resource: loading first, then either success with the list or an error built from the context.
 * Before a new request is stored, the previous Disposable is disposed, and onCleared disposes the
 * last one. reloadCourseTypes shows loading at once and starts the load only after a delay.
 */
package com.calvaria.feat_course_search.course_type;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CourseSearchCourseTypeViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final CourseRepository coursesRepository;
    /**
     * Holds only the latest request; loading again disposes the earlier one before replacing it.
     */
    private Disposable disposable;
    @NotNull
    private final MutableLiveData<Resource<List<LearningFilter>>> courseTypes;
    @NotNull
    public static final CourseSearchCourseTypeViewModel.Companion companion = new CourseSearchCourseTypeViewModel.Companion(null);

    /**
     * Disposing here stops a pending request from writing into courseTypes after the view model is
     * cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

    }

    @NotNull
    public final MutableLiveData<Resource<List<LearningFilter>>> getCourseTypes() {
        return this.courseTypes;
    }

    public final void loadCourseTypes() {
        // Loading is published before the request starts; mask 1 lets the single data argument
        // take its default.
        this.courseTypes.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable previous = this.disposable;
        if (previous != null) {
            previous.dispose();
        }
        // Both callbacks call setValue, which LiveData only allows on the main thread, so the
        // repository must deliver them there.
        this.disposable = this.coursesRepository.getCourseTypes(new Function1<List<LearningFilter>, Unit>() {
            @Override
            public final Unit invoke(@NotNull List<LearningFilter> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                CourseSearchCourseTypeViewModel.this.getCourseTypes().setValue(Resource.factory.success(it));
                return Unit.INSTANCE;
            }
        }, new Function1<CalvariaError, Unit>() {
            @Override
            public final Unit invoke(@NotNull CalvariaError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Mask 6 sets bits for the second and third arguments, so the passed null and
                // false are replaced by defaults; the error detail only reaches the log line
                // below.
                CourseSearchCourseTypeViewModel.this.getCourseTypes().setValue(Resource.ResourceFactory.error$default(Resource.factory, CourseSearchCourseTypeViewModel.this.context, null, false, 6, null));
                CourseSearchCourseTypeViewModel.this.logger.e("Can't load course types: " + it);
                return Unit.INSTANCE;
            }
        });
    }

    public final void reloadCourseTypes() {
        this.courseTypes.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Loading is set at once and the request runs later through runAfterDelay; mask 1 replaces
        // the 0 with the default delay of 1000 ms.
        AndroidExtensionsKt.runAfterDelay$default(0L, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                CourseSearchCourseTypeViewModel.this.loadCourseTypes();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * courseTypes holds no value until the first load or reload publishes loading.
     */
    public CourseSearchCourseTypeViewModel(@NotNull Context context, @NotNull Logger logger, @NotNull CourseRepository coursesRepository) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        this.context = context;
        this.logger = logger;
        this.coursesRepository = coursesRepository;
        this.courseTypes = new MutableLiveData<>();
    }

    /**
     * The companion holds no members; the public constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
