/*
 * Loads the job types through the list service and publishes each state as a Resource in one
 * LiveData: loading first, then success with the list or an error. loadJobTypes skips the request
 * when a success is already held, while retryLoadJobTypes always restarts it. The disposable
 * tracks one request at a time, and onCleared disposes it when the view model goes away.
 */
package com.calvaria.feat_career_preferences.job_types;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

/**
 * View model of the career preferences job types screen: the job types to choose from.
 */
public final class JobTypesViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final ListService listRepository;

    /**
     * Holds the latest request so a retry or onCleared can dispose it; null until the first load.
     */
    private Disposable disposable;

    private final MutableLiveData<Resource<List<JobType>>> items;

    public JobTypesViewModel(Context context, Logger logger, ListService listRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.listRepository = listRepository;
        items = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<List<JobType>>> getJobTypes() {
        return items;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * A list already loaded is kept, for example after a rotation.
     */
    public final void loadJobTypes() {
        Resource<List<JobType>> current = items.getValue();
        // A null value (never loaded) falls through to a fresh load, as does any status other than
        // SUCCESS, such as an earlier error or a load still in progress.
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        retryLoadJobTypes();
    }

    public final void retryLoadJobTypes() {
        // Disposing the earlier request first keeps its late response from overwriting the state
        // of the new one.
        if (disposable != null) {
            disposable.dispose();
        }
        items.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposable = listRepository.loadJobTypes(
                list -> {
                    getJobTypes().setValue(Resource.factory.success(list));
                    return Unit.INSTANCE;
                },
                error -> {
                    getJobTypes().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, true, 2, null));
                    logger.e("Can't load job types: " + error);
                    return Unit.INSTANCE;
                }
        );
    }
}
