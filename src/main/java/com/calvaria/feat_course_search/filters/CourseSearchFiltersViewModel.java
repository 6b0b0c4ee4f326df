/*
 * Fetches two choice lists from the course repository, categories into disciplines and types into
 * levels. Each list is published through its own LiveData as a resource that starts at loading and
 * ends at either success with the list or error. Every request's subscription goes into one
 * CompositeDisposable, which is disposed when the view model is cleared, so answers arriving after
 * the screen is gone are dropped.
 */
package com.calvaria.feat_course_search.filters;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_courses.CourseRepository;
import com.calvaria.model.course.LearningFilter;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the choices of the filters screen: the disciplines (course categories) and the levels
 * (course types).
 */
public final class CourseSearchFiltersViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final CourseRepository coursesRepository;
    /**
     * Both LiveData stay empty until the matching load method runs; observers then see loading
     * first.
     */
    private final MutableLiveData<Resource<List<LearningFilter>>> disciplines = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<LearningFilter>>> levels = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CourseSearchFiltersViewModel(Context context, Logger logger, CourseRepository coursesRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(coursesRepository, "coursesRepository");
        this.context = context;
        this.logger = logger;
        this.coursesRepository = coursesRepository;
    }

    public final MutableLiveData<Resource<List<LearningFilter>>> getDisciplines() {
        return disciplines;
    }

    public final MutableLiveData<Resource<List<LearningFilter>>> getLevels() {
        return levels;
    }

    /**
     * Must be called on the main thread, since it uses setValue. A second call before the first
     * finishes starts another request without cancelling the first, so whichever answer arrives
     * last is shown.
     */
    public final void loadDisciplines() {
        disciplines.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(coursesRepository.getCourseCategories(it -> {
            disciplines.setValue(Resource.factory.success(it));
            return Unit.INSTANCE;
        }, error -> {
            // The failure becomes an error resource built from the context, with the other
            // arguments left at their defaults; the error itself only reaches the log.
            disciplines.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't load course categories: " + error);
            return Unit.INSTANCE;
        }));
    }

    public final void loadLevels() {
        levels.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(coursesRepository.getCourseTypes(it -> {
            levels.setValue(Resource.factory.success(it));
            return Unit.INSTANCE;
        }, error -> {
            levels.setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            logger.e("Can't load course types: " + error);
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the composite also disposes anything added later at once, so a load
        // started after clearing never delivers.
        disposables.dispose();
    }
}
