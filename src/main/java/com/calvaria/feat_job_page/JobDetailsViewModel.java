/*
 * Holds the job page's state in three LiveData values, each a Resource that goes from loading to
 * success or error when its repository call answers. Loading a job by id or by slug records the
 * tracking data and, on success, starts the company and similar-jobs loads. The save and follow
 * toggles read the current value, call the server, and on success change that same object and post
 * it again so observers rebind; failures leave the value untouched. Every request joins one
 * CompositeDisposable, disposed in onCleared. toggleSave and toggleFollow return while nothing is
 * loaded, and checkEligibility sends whatever tracking data the last load stored.
 */
package com.calvaria.feat_job_page;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.organization.Organization;
import com.calvaria.model.state2.Resource;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the job page: the job, its company, similar jobs, and the save, follow and
 * eligibility requests made from the page.
 */
public final class JobDetailsViewModel extends ViewModel {
    /**
     * Used only to build error resources.
     */
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final ToastFactory toaster;
    private final UtmParametersProvider utmParamsManager;
    private final JobsRepository jobsRepository;
    private final OrganizationRepository organizationsRepository;

    /**
     * Each repository call below is added here so onCleared can dispose it; a CompositeDisposable
     * that is already disposed disposes anything added later at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Observed by JobActivity; holds null until the first load posts LOADING.
     */
    private final MutableLiveData<Resource<JobDetails>> job = new MutableLiveData<>();
    private final MutableLiveData<Resource<Organization>> organization = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<JobPreview>>> similarJobs = new MutableLiveData<>();

    /**
     * Set by each load and read by checkEligibility and by the activity's in-app apply; null until
     * a load runs.
     */
    private JobSearchTrackingData trackingData;

    public JobDetailsViewModel(Context context, AnalyticsLogger analyticsModule, Logger logger, ToastFactory toaster,
            UtmParametersProvider utmParamsManager, JobsRepository jobsRepository,
            OrganizationRepository organizationsRepository) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.utmParamsManager = utmParamsManager;
        this.jobsRepository = jobsRepository;
        this.organizationsRepository = organizationsRepository;
    }

    public final MutableLiveData<Resource<JobDetails>> getJob() {
        return job;
    }

    public final MutableLiveData<Resource<Organization>> getOrganization() {
        return organization;
    }

    public final MutableLiveData<Resource<List<JobPreview>>> getSimilarJobs() {
        return similarJobs;
    }

    public final JobSearchTrackingData getTrackingData() {
        return trackingData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public final void loadJob(long jobId, JobSearchTrackingData searchTrackingData) {
        // Stored before the request so a later checkEligibility reuses it.
        this.trackingData = searchTrackingData;
        // Posting LOADING first lets the page bind its loading state before the answer.
        job.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(jobsRepository.getJobDetailsWithSearch(jobId, searchTrackingData,
                this::onJobLoaded,
                error -> {
                    // The error replaces LOADING so the page stops waiting; the id goes to the
                    // log.
                    getJob().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, true, 2, null));
                    logger.e("Can't load job " + jobId + ": " + error);
                    return Unit.INSTANCE;
                }));
    }

    public final void loadJobBySlug(String slug) {
        // a job opened by its link was found by no search
        this.trackingData = new JobSearchTrackingData(null, null, 3, null);
        job.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(jobsRepository.getJobDetailsBySlug(slug,
                this::onJobLoaded,
                error -> {
                    getJob().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, true, 2, null));
                    logger.e("Can't load job " + slug + ": " + error);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * The company and the similar jobs load once the job is known.
     */
    private Unit onJobLoaded(JobDetails details) {
        // Shared success path of both loads; it assumes the job has a company, whose id is read
        // without a check. Example: job 42 of company 7 posts success, then loadOrganization(7)
        // and loadSimilarJobs(42) are both started.
        job.setValue(Resource.factory.success(details));
        loadOrganization(details.getCompany().getId());
        loadSimilarJobs(details.getId());
        return Unit.INSTANCE;
    }

    public final void loadOrganization(long organizationId) {
        // Each call posts LOADING before its request and replaces the previous result.
        organization.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(organizationsRepository.loadOrganizationById(organizationId,
                result -> {
                    getOrganization().setValue(Resource.factory.success(result));
                    return Unit.INSTANCE;
                },
                error -> {
                    getOrganization().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't load organization " + organizationId + ": " + error);
                    return Unit.INSTANCE;
                }));
    }

    public final void loadSimilarJobs(long jobId) {
        similarJobs.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        disposables.add(jobsRepository.getSimilarJobsWithTracking(jobId,
                (jobs, tracking) -> {
                    getSimilarJobs().setValue(Resource.factory.success(jobs));
                    return Unit.INSTANCE;
                },
                error -> {
                    getSimilarJobs().setValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't load similar jobs of " + jobId + ": " + error);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Saves an unsaved job and unsaves a saved one; the page shows the new state once the server
     * agrees.
     */
    public final void toggleSave() {
        // The direction comes from the held job's flag: isSavedJob true calls unsaveJob and false
        // calls saveJob, both by id.
        Resource<JobDetails> current = job.getValue();
        JobDetails details = current == null ? null : current.getData();
        if (details == null) {
            return;
        }
        boolean wasSaved = details.isSavedJob();
        if (wasSaved) {
            disposables.add(jobsRepository.unsaveJob(details.getId(),
                    () -> onSavedChanged(details, false),
                    error -> onSaveFailed(error)));
        } else {
            disposables.add(jobsRepository.saveJob(details.getId(),
                    () -> onSavedChanged(details, true),
                    error -> onSaveFailed(error)));
        }
    }

    private Unit onSavedChanged(JobDetails details, boolean saved) {
        // Changes the object the LiveData already holds and posts it in a new success, so
        // observers get a fresh value and the activity rebinds and resets its result.
        details.setSavedJob(saved);
        job.setValue(Resource.factory.success(details));
        return Unit.INSTANCE;
    }

    private Unit onSaveFailed(Object error) {
        // The held value stays as it was, so the page keeps its old saved state.
        toaster.createEmptyToast();
        logger.e("Can't save job: " + error);
        return Unit.INSTANCE;
    }

    public final void toggleFollow() {
        Resource<Organization> current = organization.getValue();
        Organization company = current == null ? null : current.getData();
        if (company == null) {
            return;
        }
        // Unfollowing needs only the id; following is given the whole organization.
        if (company.isFollowed()) {
            disposables.add(organizationsRepository.unfollowOrganization(company.getId(),
                    () -> onFollowChanged(company, false),
                    error -> onFollowFailed(error)));
        } else {
            disposables.add(organizationsRepository.followOrganization(company,
                    () -> onFollowChanged(company, true),
                    error -> onFollowFailed(error)));
        }
    }

    private Unit onFollowChanged(Organization company, boolean followed) {
        // Same as onSavedChanged: the held organization is changed and posted again so the company
        // card rebinds.
        company.setFollowed(followed);
        organization.setValue(Resource.factory.success(company));
        return Unit.INSTANCE;
    }

    private Unit onFollowFailed(Object error) {
        toaster.createEmptyToast();
        logger.e("Can't change follow: " + error);
        return Unit.INSTANCE;
    }

    /**
     * Asks the server how the member may apply to this job, then hands the answer to onEligible.
     */
    public final void checkEligibility(long jobId, Function1<? super JobApplication, Unit> onEligible) {
        // Sends the tracking data stored by the last load. On failure onEligible is never called,
        // so the caller's apply flow simply ends.
        disposables.add(jobsRepository.getJobEligibility(jobId, trackingData,
                application -> {
                    onEligible.invoke(application);
                    return Unit.INSTANCE;
                },
                error -> {
                    toaster.createEmptyToast();
                    logger.e("Can't check eligibility for " + jobId + ": " + error);
                    return Unit.INSTANCE;
                }));
    }
}
