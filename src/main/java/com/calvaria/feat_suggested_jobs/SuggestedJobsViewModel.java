/*
 * Holds the state of the suggested jobs screen. loadJobs cancels any running request, posts a
 * loading Resource to jobsLiveData, and asks JobsRepository for the jobs with the given ids. On
 * success it posts a success Resource with the list; on failure it posts an error Resource built
 * with the context. A successful load also replaces searchTrackingData with the tracking data the
 * repository returns. The subscription is kept in jobSearchDisposable, which both the next load
 * and onCleared dispose, so an older request is cancelled before a new one starts.
 */
package com.calvaria.feat_suggested_jobs;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class SuggestedJobsViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    private final Context context;

    private final JobsRepository jobsRepository;

    private final Logger logger;

    private final MutableLiveData<Resource<List<JobPreview>>> jobsLiveData;

    /**
     * Starts as a default instance built in the constructor and is replaced on each successful
     * load; callers read it through getSearchTrackingData.
     */
    private JobSearchTrackingData searchTrackingData;

    /**
     * Null until the first loadJobs call; it keeps the repository subscription so it can be
     * cancelled later.
     */
    private Disposable jobSearchDisposable;

    public SuggestedJobsViewModel(Context context, JobsRepository jobsRepository, Logger logger) {
        this.context = context;
        this.jobsRepository = jobsRepository;
        this.logger = logger;
        this.jobsLiveData = new MutableLiveData<>();
        this.searchTrackingData = new JobSearchTrackingData(null, null, 3, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Cancels the outstanding load when the ViewModel is destroyed; if no load was ever
        // started the field is null and nothing is disposed.
        Disposable disposable = jobSearchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /*
     * Getters and setters
     */

    public final JobSearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    public final MutableLiveData<Resource<List<JobPreview>>> getJobsLiveData() {
        return jobsLiveData;
    }

    /*
     * Public functions
     */

    public final void loadJobs(List<Long> ids) {
        // The earlier request is cancelled first so that a slow, older response cannot overwrite
        // the result of this one.
        Disposable previous = jobSearchDisposable;
        if (previous != null) {
            previous.dispose();
        }
        // postValue rather than setValue lets this run from any thread; the loading state is
        // posted before the request is made.
        jobsLiveData.postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // Success path: posts the list first, then stores the tracking data that arrived with it.
        Function2<List<JobPreview>, JobSearchTrackingData, Unit> onSuccess = new Function2<List<JobPreview>, JobSearchTrackingData, Unit>() {
            @Override
            public Unit invoke(List<JobPreview> jobs, JobSearchTrackingData jobSearchTrackingData) {
                jobsLiveData.postValue(Resource.factory.success(jobs));
                setSearchTrackingData(jobSearchTrackingData);
                return Unit.INSTANCE;
            }
        };

        // Failure path: logs the ApiError and posts an error Resource; no job list is kept.
        Function1<ApiError, Unit> onError = new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                logger.e("Can't search jobs with ids: " + it);
                jobsLiveData.postValue(
                        Resource.ResourceFactory.error$default(
                                Resource.factory,
                                context,
                                null,
                                false,
                                6,
                                null));
                return Unit.INSTANCE;
            }
        };

        // The returned Disposable replaces the previous one, so onCleared or the next loadJobs can
        // cancel this request.
        jobSearchDisposable =
                jobsRepository.loadJobsByIds(
                        ids,
                        onSuccess,
                        onError
                );
    }

    /**
     * Public, so callers outside the load path can also replace the tracking data; the success
     * callback uses it as well.
     */
    public final void setSearchTrackingData(JobSearchTrackingData jobSearchTrackingData) {
        searchTrackingData = jobSearchTrackingData;
    }


    public final static class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
