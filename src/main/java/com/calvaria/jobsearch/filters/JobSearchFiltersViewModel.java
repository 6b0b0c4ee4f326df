/*
 * Holds two LiveData values for the filters screen: the job types to choose from, wrapped in a
 * Resource, and the JobSearchFilters being edited. Job types load through ListService, publishing
 * a loading state, then success or an error, and are not fetched again once a SUCCESS value is
 * held. The open request is disposed on a new load or when the view model is cleared. The filters
 * change only through update, and two methods send their values to analytics on apply and on
 * reset.
 */
package com.calvaria.jobsearch.filters;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.networking.filters.ListService;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;

/**
 * View model of the filters screen: the job types to pick from, and the filters being edited.
 */
public final class JobSearchFiltersViewModel extends ViewModel {
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final ListService listRepository;

    /**
     * The request in flight, if any; replaced on each load that is not skipped.
     */
    private Disposable jobTypesDisposable;

    private final MutableLiveData<Resource<List<JobType>>> jobTypes;
    /**
     * Stays empty until the activity seeds it from the intent.
     */
    private final MutableLiveData<JobSearchFilters> filters;

    public JobSearchFiltersViewModel(Context context, AnalyticsLogger analyticsModule, Logger logger, ListService listRepository) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.listRepository = listRepository;
        jobTypes = new MutableLiveData<>();
        filters = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<List<JobType>>> getJobTypes() {
        return jobTypes;
    }

    public final MutableLiveData<JobSearchFilters> getFilters() {
        return filters;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Stops a pending request so it no longer writes to jobTypes once the screen is gone.
        if (jobTypesDisposable != null) {
            jobTypesDisposable.dispose();
        }
    }

    public final void loadJobTypes() {
        Resource<List<JobType>> current = jobTypes.getValue();
        if ((current == null ? null : current.getStatus()) == ResourceStatus.SUCCESS) {
            return;
        }
        jobTypes.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Drops an earlier unfinished or failed request so only the newest one sets the value.
        if (jobTypesDisposable != null) {
            jobTypesDisposable.dispose();
        }
        jobTypesDisposable = listRepository.loadJobTypes(
                list -> {
                    getJobTypes().setValue(Resource.factory.success(list));
                    return Unit.INSTANCE;
                },
                error -> {
                    // The error resource is built from the context; the error itself goes only to
                    // the log.
                    getJobTypes().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't load job types: " + error);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Reassigns the same filters so the screen rebinds after an in-place change.
     */
    public final void update(JobSearchFilters jobSearchFilters) {
        // The reference is stored as given, so the activity keeps editing that same object between
        // calls.
        filters.setValue(jobSearchFilters);
    }

    public final void logApply(JobSearchFilters jobSearchFilters) {
        // Sends the sort order by enum name, the three quick-filter flags, a summary of the chosen
        // job types and the publication date. logReset sends the same six values to the clear-all
        // event.
        analyticsModule.logApplyJobSearchFilters(jobSearchFilters.getSortBy().name(), jobSearchFilters.isEasyApplyOnly(),
                jobSearchFilters.isMySchoolJobsOnly(), jobSearchFilters.isMyFollowedCompaniesOnly(),
                jobSearchFilters.getSelectedJobTypesSummary(), jobSearchFilters.getPublicationDate());
    }

    public final void logReset(JobSearchFilters jobSearchFilters) {
        analyticsModule.logClearAllJobSearchFilters(jobSearchFilters.getSortBy().name(), jobSearchFilters.isEasyApplyOnly(),
                jobSearchFilters.isMySchoolJobsOnly(), jobSearchFilters.isMyFollowedCompaniesOnly(),
                jobSearchFilters.getSelectedJobTypesSummary(), jobSearchFilters.getPublicationDate());
    }
}
