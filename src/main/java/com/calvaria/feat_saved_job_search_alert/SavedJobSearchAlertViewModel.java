/*
 * Loads one job alert and a list of jobs by id, each into its own LiveData that first holds a
 * loading Resource and then a success or error one. The two loads are independent, and the caller
 * supplies the alert id and the job ids. A successful jobs load also keeps the tracking data that
 * came with it. Both subscriptions sit in one CompositeDisposable that onCleared disposes, so
 * callbacks stop once the view model is cleared.
 */
package com.calvaria.feat_saved_job_search_alert;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.state2.Resource;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;

/**
 * View model of the job alert screen: the alert named in the link and the jobs it found.
 */
public final class SavedJobSearchAlertViewModel extends ViewModel {
    private final Context context;
    private final Logger logger;
    private final JobsRepository jobsRepository;
    private final JobAlertRepository jobAlertsRepository;

    /**
     * Holds the subscriptions of both loads so that onCleared can end them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<Resource<JobAlert>> jobAlertLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<JobPreview>>> jobsLiveData = new MutableLiveData<>();

    /**
     * Replaced on each successful loadJobs; a failed load leaves the previous value in place.
     */
    private JobSearchTrackingData trackingSource;

    public SavedJobSearchAlertViewModel(Context context, Logger logger, JobsRepository jobsRepository, JobAlertRepository jobAlertsRepository) {
        super();
        this.context = context;
        this.logger = logger;
        this.jobsRepository = jobsRepository;
        this.jobAlertsRepository = jobAlertsRepository;
    }

    public final MutableLiveData<Resource<JobAlert>> getJobAlertLiveData() {
        return jobAlertLiveData;
    }

    public final MutableLiveData<Resource<List<JobPreview>>> getJobsLiveData() {
        return jobsLiveData;
    }

    /**
     * Tracking data of the last job list, passed on when a job is opened; null before it loads.
     */
    public final JobSearchTrackingData getTrackingSource() {
        return trackingSource;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, the composite disposes anything added later at once, so a load started
        // after clearing never reaches the LiveData.
        disposables.dispose();
    }

    public final void loadJobAlert(long jobAlertId) {
        // The loading value is set before the request starts. setValue, here and in both
        // callbacks, only works on the main thread, so the repository must call back there.
        jobAlertLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(jobAlertsRepository.getJobAlert(
                jobAlertId,
                jobAlert -> {
                    getJobAlertLiveData().setValue(Resource.factory.success(jobAlert));
                    return Unit.INSTANCE;
                },
                error -> {
                    getJobAlertLiveData().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, true, 2, null));
                    // The failure is logged with the alert id so that a failed alert can be told
                    // apart from a failed jobs load.
                    logger.e("Can't load job alert " + jobAlertId + ": " + error);
                    return Unit.INSTANCE;
                }
        ));
    }

    public final void loadJobs(List<Long> jobIds) {
        jobsLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(jobsRepository.loadJobsByIds(
                jobIds,
                (jobs, trackingData) -> {
                    // The tracking data is stored before the success value is set, because
                    // setValue notifies observers at once and an observer that opens a job reads
                    // getTrackingSource.
                    trackingSource = trackingData;
                    getJobsLiveData().setValue(Resource.factory.success(jobs));
                    return Unit.INSTANCE;
                },
                error -> {
                    getJobsLiveData().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, true, 2, null));
                    logger.e("Can't load the alert's jobs: " + error);
                    return Unit.INSTANCE;
                }
        ));
    }
}
