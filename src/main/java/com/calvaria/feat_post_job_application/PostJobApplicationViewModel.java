/*
 * Loads jobs similar to the applied one from JobsRepository and publishes them as a Resource in
 * jobsState. The sequence is loading, then either success holding at most the first five jobs or
 * an error built from the stored Context. The tracking data that came with the last successful
 * result is kept so the activity can pass it to its adapter. A single Disposable tracks the latest
 * request and is disposed when the ViewModel is cleared.
 */
package com.calvaria.feat_post_job_application;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostJobApplicationViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * The latest similar-jobs subscription, which stays null until loadSimilarJobs first runs.
     */
    private Disposable disposable;

    private final Context context;

    private final Logger logger;

    private final JobsRepository jobsRepository;

    private final MutableLiveData<Resource<List<JobPreview>>> jobsState;

    private JobSearchTrackingData trackingData;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PostJobApplicationViewModel(Context context, Logger logger, JobsRepository jobsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.jobsRepository = jobsRepository;
        this.jobsState = new MutableLiveData<>();
        // Starts empty: the $default constructor with mask 3 leaves both parameters to their
        // defaults. It is replaced on each successful load.
        this.trackingData = new JobSearchTrackingData(null, null, 3, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final JobSearchTrackingData getTrackingData() {
        return this.trackingData;
    }

    public final MutableLiveData<Resource<List<JobPreview>>> getJobsState() {
        return this.jobsState;
    }

    public final void loadSimilarJobs(long jobId) {
        // Each load publishes loading first; a new call disposes the earlier request before
        // replacing the stored disposable.
        this.jobsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        Disposable previous = this.disposable;
        if (previous != null) {
            previous.dispose();
        }
        this.disposable = this.jobsRepository.getSimilarJobsWithTracking(jobId, new Function2<List<? extends JobPreview>, JobSearchTrackingData, Unit>() {
            @Override
            public Unit invoke(List<? extends JobPreview> list, JobSearchTrackingData jobSearchTrackingData) {
                // Tracking data is stored before jobsState is set, so an observer reacting to
                // success reads the new tracking data.
                setTrackingData(jobSearchTrackingData);
                // take keeps the first five jobs in order and passes a shorter list unchanged: 8
                // jobs publish 5, and 3 jobs publish 3.
                getJobsState().setValue(Resource.factory.success(kotlin.collections.CollectionsKt.take(list, 5)));
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError calvariaError) {
                // The two arguments after the context take their defaults (mask 6). The ApiError
                // itself goes only to the log, not into jobsState.
                getJobsState().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                logger.e(Intrinsics.stringPlus("Can't get similar jobs: ", calvariaError));
                return Unit.INSTANCE;
            }
        });
    }

    public final void loadSimilarJobsWithDelay(final long jobId) {
        // Loading is published at once and again when the delayed loadSimilarJobs call starts.
        this.jobsState.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        // Reloads the similar jobs after the helper's default delay
        AndroidExtensionsKt.runAfterDelay$default(0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadSimilarJobs(jobId);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    public final void setTrackingData(JobSearchTrackingData jobSearchTrackingData) {
        this.trackingData = jobSearchTrackingData;
    }
}
