/*
 * Holds the department list as a Resource in LiveData for the department screen and loads it
 * through ListService. A load publishes a loading state, then either success with the list or an
 * error. A load is skipped once a SUCCESS value is held. The open request is disposed when a new
 * one starts or when the view model is cleared.
 */
package com.calvaria.jobsearch.deparment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.model.eligibility.Department;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

/**
 * View model of the department screen: the list of departments to pick from.
 */
public final class JobSearchDepartmentViewModel extends ViewModel {
    /**
     * Used only to build the error resource.
     */
    private final Context context;
    private final Logger logger;
    private final ListService listRepository;

    private Disposable departmentsDisposable;

    private final MutableLiveData<Resource<List<Department>>> departments;

    public JobSearchDepartmentViewModel(Context context, Logger logger, ListService listRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.listRepository = listRepository;
        departments = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<List<Department>>> getDepartments() {
        return departments;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops a pending request so its callbacks no longer write to the LiveData once the screen
        // is gone.
        if (departmentsDisposable != null) {
            departmentsDisposable.dispose();
        }
    }

    /**
     * A list already loaded is kept, for example after a rotation.
     */
    public final void loadDepartments() {
        Resource<List<Department>> current = departments.getValue();
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        departments.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // An earlier request that is still loading, or one that failed, is dropped, so only the
        // newest request's callbacks set the value.
        if (departmentsDisposable != null) {
            departmentsDisposable.dispose();
        }
        departmentsDisposable = listRepository.loadDepartments(
                list -> {
                    getDepartments().setValue(Resource.factory.success(list));
                    return Unit.INSTANCE;
                },
                error -> {
                    // The error resource is built from the context; the error itself goes only to
                    // the log.
                    getDepartments().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't load departments: " + error);
                    return Unit.INSTANCE;
                }
        );
    }
}
