/*
 * Keeps the state of a screen that lists saved-search job alerts and recent searches, in four
 * LiveData holders: the alert list, the alert count, the recent-search list and the recent-search
 * count. Alerts load in two steps: the list service refreshes reference data, and only if that
 * succeeds is the alert repository queried, keeping only alerts of type job_saved_search. Recent
 * searches come from a local repository, at most 20 at a time, and are mapped to models. Counts
 * are lowered before deletes, and a failed alert delete adds one back. The three stored Rx
 * subscriptions are disposed in onCleared.
 */
package com.calvaria.feat_job_searches;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_job_alerts.JobAlertRepository;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.model.jobalert.JobAlertType;
import com.calvaria.model.jobsearch.JobSearchBundle;
import com.calvaria.model.state2.Resource;
import com.calvaria.networking.filters.ListService;
import com.calvaria.realm.RecentSearchRepository;
import com.calvaria.realm.entity.RecentSearch;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class JobSearchesViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * Set by observeJobAlerts and stays null until a reference-data refresh has succeeded.
     */
    private Disposable jobAlertsSubscription;
    /**
     * Each polling field holds a one-shot timer, because Flowable.timer emits a single tick after
     * one second and then completes.
     */
    private Disposable filtersPollingSubscription;
    private Disposable recentSearchPollingSubscription;

    private final Context context;
    private final AnalyticsLogger analytics;
    private final Logger logger;
    private final ToastFactory toaster;
    private final JobsRepository jobsRepository;
    private final JobAlertRepository jobAlertsRepository;
    private final ListService listRepository;
    private final RecentSearchRepository realmHelper;

    /**
     * Alert list state: loading, success with saved-search alerts only, or error.
     */
    private final MutableLiveData<Resource<List<JobAlert>>> jobAlertsLiveData;
    /**
     * Null until alerts first load, so the delete paths change it only after a load has set it.
     */
    private final MutableLiveData<Integer> jobAlertCountLiveData;

    private final MutableLiveData<Resource<List<JobSearchBundle>>> recentSearchesLiveData;
    /**
     * Null until loadRecentSearches completes or clearRecentSearches sets it to zero.
     */
    private final MutableLiveData<Integer> recentSearchCountLiveData;

    public JobSearchesViewModel(
        Context context,
        AnalyticsLogger analyticsModule,
        Logger logger,
        ToastFactory toaster,
        JobsRepository jobsRepository,
        JobAlertRepository jobAlertsRepository,
        ListService listRepository,
        RecentSearchRepository realmHelper
    ) {
        super();
        this.context = context;
        this.analytics = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.jobsRepository = jobsRepository;
        this.jobAlertsRepository = jobAlertsRepository;
        this.listRepository = listRepository;
        this.realmHelper = realmHelper;
        this.jobAlertsLiveData = new MutableLiveData<>();
        this.jobAlertCountLiveData = new MutableLiveData<>();
        this.recentSearchesLiveData = new MutableLiveData<>();
        this.recentSearchCountLiveData = new MutableLiveData<>();
    }

    /**
     * Null checks let this run when polling or alert loading was never started.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (jobAlertsSubscription != null) {
            jobAlertsSubscription.dispose();
        }
        if (filtersPollingSubscription != null) {
            filtersPollingSubscription.dispose();
        }
        if (recentSearchPollingSubscription != null) {
            recentSearchPollingSubscription.dispose();
        }
    }

    public final MutableLiveData<Resource<List<JobAlert>>> getJobAlertsLiveData() {
        return jobAlertsLiveData;
    }

    public final MutableLiveData<Integer> getJobAlertCountLiveData() {
        return jobAlertCountLiveData;
    }

    public final MutableLiveData<Resource<List<JobSearchBundle>>> getRecentSearchesLiveData() {
        return recentSearchesLiveData;
    }

    public final MutableLiveData<Integer> getRecentSearchCountLiveData() {
        return recentSearchCountLiveData;
    }

    /**
     * Runs loadAllFilters once on the main thread after one second; calling this again replaces
     * the stored Disposable with the new timer.
     */
    public final void startFiltersPolling() {
        filtersPollingSubscription = io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick -> onFiltersTick(tick));
    }

    /**
     * Publishes loading at once so the screen shows it during the one-second wait; the tick then
     * calls loadRecentSearches, which publishes loading again and starts the query.
     */
    public final void startRecentSearchPolling() {
        recentSearchesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        recentSearchPollingSubscription = io.reactivex.Flowable.timer(1L, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tick -> onRecentSearchTick(tick));
    }

    public final void loadAllFilters() {
        // Alerts are fetched only after refreshReferenceData reports success. If the refresh fails, the
        // list gets an error and no fetch is made.
        jobAlertsLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // The success lambda takes no arguments and the failure lambda takes the error; both
        // return Unit because the list service takes Kotlin function types.
        listRepository.refreshReferenceData(() -> {
            observeJobAlerts();
            return Unit.INSTANCE;
        }, it -> {
            logger.e("Can't load all filters: " + it);
            getJobAlertsLiveData().setValue(
                Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            return Unit.INSTANCE;
        });
    }

    /**
     * Hands the repository its two handlers and keeps the returned Disposable so onCleared can
     * cancel the request.
     */
    private void observeJobAlerts() {
        jobAlertsSubscription = jobAlertsRepository.getJobAlerts(new JobAlertsLoaded(), new JobAlertsFailure());
    }

    /**
     * Resends the alert's current title with one computed value used for both flags, so push and
     * e-mail always change together. Example: e-mail off and push off gives true and true; e-mail
     * on or push on gives false and false. updateJobAlert receives the alert the server returned
     * on success, or the original alert on failure.
     */
    public final void editJobAlert(JobAlert jobAlert, Function1<? super JobAlert, Unit> updateJobAlert) {
        // Push and e-mail are both switched on only when both are currently off
        jobAlertsRepository.editJobAlert(
            jobAlert,
            jobAlert.getTitle(),
            !jobAlert.getEmailEnabled() && !jobAlert.hasPushEnabled(),
            !jobAlert.getEmailEnabled() && !jobAlert.hasPushEnabled(),
            new EditJobAlertSuccess(jobAlert, updateJobAlert),
            new EditJobAlertFailure(jobAlert, updateJobAlert)
        );
    }

    /**
     * The count drops before the request so the screen updates at once. Example: a count of 5
     * shows 4 right away and goes back to 5 if DeleteJobAlertFailed runs. The alert list LiveData
     * is not changed here.
     */
    public final void deleteJobAlert(JobAlert jobAlert, Function0<Unit> failure) {

        Integer count = jobAlertCountLiveData.getValue();
        if (count != null) {
            getJobAlertCountLiveData().setValue(count - 1);
        }

        jobAlertsRepository.deleteJobAlert(
            jobAlert,
            new DeleteJobAlertSuccess(jobAlert),
            new DeleteJobAlertFailed(jobAlert, failure)
        );
    }

    /**
     * updateCount receives the search count for the alert as an int, or -1 if the lookup fails.
     */
    public final void fetchJobAlertCount(
        JobAlert jobAlert,
        Function1<? super Integer, Unit> updateCount
    ) {
        jobsRepository.getJobSearchCount(
            jobAlert,
            new JobAlertCountCallback(updateCount),
            new LoadingJobAlertCountFailed(updateCount)
        );
    }

    /**
     * The bundle is copied into a new RecentSearch entity for the repository call. The count is
     * lowered by one only if it has been loaded, and the list LiveData keeps its old value.
     */
    public final void deleteRecentSearch(JobSearchBundle recentSearch) {
        RecentSearch entity = new RecentSearch();
        entity.copyFrom(recentSearch);
        realmHelper.deleteRecentSearch(entity);
        Integer count = recentSearchCountLiveData.getValue();
        if (count != null) {
            getRecentSearchCountLiveData().setValue(count - 1);
        }
    }

    /**
     * Works like fetchJobAlertCount, but the search is passed as its query, filters and
     * organization filter; -1 again marks a failed lookup.
     */
    public final void fetchRecentSearchCount(JobSearchBundle recentSearch, Function1<? super Integer, Unit> updateCount) {
        jobsRepository.getJobSearchCount(
            recentSearch.getJobSearch(),
            recentSearch.getJobSearchFilters(),
            recentSearch.getJobSearchOrganizationFilter(),
            new RecentCountCallback(updateCount),
            new LoadingRecentCountFailed(updateCount)
        );
    }

    public final void loadRecentSearches() {
        recentSearchesLiveData.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));

        // At most 20 entries are requested; RecentSearchesLoaded fills both the list and the
        // count.
        realmHelper.getRecentJobSearches(20, new RecentSearchesLoaded());
    }

    public final void clearRecentSearches() {
        realmHelper.clearRecentSearches();
        // Only the count is reset; the list LiveData keeps its previous value until the next load.
        recentSearchCountLiveData.setValue(0);
    }

    /**
     * The timer's tick value is ignored; only the arrival of the tick matters.
     */
    private void onFiltersTick(Long tick) {
        loadAllFilters();
    }

    private void onRecentSearchTick(Long tick) {
        loadRecentSearches();
    }

    /**
     * Maps each RecentSearch entity to its model in order, then publishes the list as success and
     * its size as the count; an empty result gives an empty success and a count of 0.
     */
    private final class RecentSearchesLoaded extends Lambda implements Function1 {
        RecentSearchesLoaded() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            List<JobSearchBundle> it = new ArrayList<>();
            for (RecentSearch search : (List<RecentSearch>) o) {
                it.add(search.toModel());
            }
            getRecentSearchesLiveData().setValue(Resource.factory.success(it));
            getRecentSearchCountLiveData().setValue(it.size());
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs the error and reports -1, which cannot be a real count, so callers can tell a failure
     * apart from zero.
     */
    private final class LoadingRecentCountFailed extends Lambda implements Function1 {
        private final Function1<? super Integer, Unit> updateCount;

        LoadingRecentCountFailed(Function1<? super Integer, Unit> updateCount) {
            super(1);
            this.updateCount = updateCount;
        }

        @Override
        public Object invoke(Object o) {
            CalvariaError it = (CalvariaError) o;
            logger.e("Can't get count: " + it);
            updateCount.invoke(-1);
            return Unit.INSTANCE;
        }
    }

    private final class LoadingJobAlertCountFailed extends Lambda implements Function1 {
        private final Function1<? super Integer, Unit> updateCount;

        LoadingJobAlertCountFailed(Function1<? super Integer, Unit> updateCount) {
            super(1);
            this.updateCount = updateCount;
        }

        @Override
        public Object invoke(Object o) {
            CalvariaError it = (CalvariaError) o;
            logger.e("Can't get count: " + it);
            updateCount.invoke(-1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs both channel settings as successful, using the state from the alert the server returned
     * and the id of the original alert, then passes the returned alert on. In the $default calls,
     * mask 16 sets bit 4, so the fifth parameter, the error text, takes its default.
     */
    private final class EditJobAlertSuccess extends Lambda implements Function1 {
        private final JobAlert theJobAlert;
        private final Function1<? super JobAlert, Unit> updateJobAlert;

        EditJobAlertSuccess(JobAlert theJobAlert, Function1<? super JobAlert, Unit> updateJobAlert) {
            super(1);
            this.theJobAlert = theJobAlert;
            this.updateJobAlert = updateJobAlert;
        }

        @Override
        public Object invoke(Object o) {
            JobAlert it = (JobAlert) o;
            AnalyticsLogger.logChangeJobAlertPushNotificationSetting$default(
                analytics,
                theJobAlert.getAlertId(),
                "saved_job_searches",
                it.hasPushEnabled(),
                true,
                null,
                16,
                null
            );
            AnalyticsLogger.logChangeJobAlertEmailSetting$default(
                analytics,
                theJobAlert.getAlertId(),
                "saved_job_searches",
                it.getEmailEnabled(),
                true,
                null,
                16,
                null
            );
            updateJobAlert.invoke(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs both settings as failed, using the original alert's state and the error text, shows a
     * toast, and passes the unchanged original alert back to updateJobAlert.
     */
    private final class EditJobAlertFailure extends Lambda implements Function1 {
        private final JobAlert theJobAlert;
        private final Function1<? super JobAlert, Unit> updateJobAlert;

        EditJobAlertFailure(JobAlert theJobAlert, Function1<? super JobAlert, Unit> updateJobAlert) {
            super(1);
            this.theJobAlert = theJobAlert;
            this.updateJobAlert = updateJobAlert;
        }

        @Override
        public Object invoke(Object o) {
            CalvariaError it = (CalvariaError) o;
            analytics.logChangeJobAlertPushNotificationSetting(
                theJobAlert.getAlertId(),
                "saved_job_searches",
                theJobAlert.hasPushEnabled(),
                false,
                it.toString()
            );
            analytics.logChangeJobAlertEmailSetting(
                theJobAlert.getAlertId(),
                "saved_job_searches",
                theJobAlert.getEmailEnabled(),
                false,
                it.toString()
            );
            logger.e("Can't edit job alert: " + it);
            toaster.createEmptyToast();
            updateJobAlert.invoke(theJobAlert);
            return Unit.INSTANCE;
        }
    }

    /**
     * Only logs, because deleteJobAlert already lowered the count. Mask 8 sets bit 3, so the
     * error-text parameter takes its default.
     */
    private final class DeleteJobAlertSuccess extends Lambda implements Function0 {
        private final JobAlert theJobAlert;

        DeleteJobAlertSuccess(JobAlert theJobAlert) {
            super(0);
            this.theJobAlert = theJobAlert;
        }

        @Override
        public Object invoke() {
            AnalyticsLogger.logDeleteJobAlert$default(
                analytics,
                theJobAlert.getAlertId(),
                "saved_job_searches",
                true,
                null,
                8,
                null
            );
            logger.d("Job alert deleted");
            return Unit.INSTANCE;
        }

    }

    /**
     * Runs the caller's failure callback first, then restores the count that deleteJobAlert
     * lowered.
     */
    private final class DeleteJobAlertFailed extends Lambda implements Function1 {
        private final JobAlert theJobAlert;
        private final Function0<Unit> failure;

        DeleteJobAlertFailed(JobAlert theJobAlert, Function0<Unit> failure) {
            super(1);
            this.theJobAlert = theJobAlert;
            this.failure = failure;
        }

        @Override
        public Object invoke(Object o) {
            CalvariaError it = (CalvariaError) o;
            analytics.logDeleteJobAlert(
                theJobAlert.getAlertId(),
                "saved_job_searches",
                false,
                it.toString()
            );
            logger.e("Can't delete job alert: " + it);
            failure.invoke();
            // Restore the count that was decremented before the request
            Integer count = getJobAlertCountLiveData().getValue();
            if (count != null) {
                getJobAlertCountLiveData().setValue(count + 1);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Filters by type job_saved_search twice, once for the list and once for the count, so the
     * count always equals the published list's size; alerts of other types are dropped from both.
     */
    private final class JobAlertsLoaded extends Lambda implements Function1 {
        JobAlertsLoaded() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            List<JobAlert> it = (List<JobAlert>) o;
            List<JobAlert> savedSearches = new ArrayList<>();
            for (JobAlert alert : it) {
                if (alert.getType() == JobAlertType.job_saved_search) {
                    savedSearches.add(alert);
                }
            }
            getJobAlertsLiveData().setValue(Resource.factory.success(savedSearches));
            List<JobAlert> savedSearchesToCount = new ArrayList<>();
            for (JobAlert alert : it) {
                if (alert.getType() == JobAlertType.job_saved_search) {
                    savedSearchesToCount.add(alert);
                }
            }
            getJobAlertCountLiveData().setValue(savedSearchesToCount.size());
            return Unit.INSTANCE;
        }
    }

    /**
     * Publishes an error resource with the same defaults as the refresh failure; the alert count
     * keeps its last value.
     */
    private final class JobAlertsFailure extends Lambda implements Function1 {
        JobAlertsFailure() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            CalvariaError it = (CalvariaError) o;
            logger.e("Can't get job alerts: " + it);
            getJobAlertsLiveData().setValue(
                Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no members; the public constructor taking the marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
