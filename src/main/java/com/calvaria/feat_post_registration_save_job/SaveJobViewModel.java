/*
 * Holds the save state of the post-registration dialog and starts the job save. saveJob switches
 * the state to showEmpty, waits 500 ms, then passes the job to JobsRepository wrapped in
 * SaveJobSuccess and SaveJobFailure. Each wrapper hides the state again before running the
 * caller's callback. The static accessors let those wrapper classes reach the private
 * dependencies.
 */
package com.calvaria.feat_post_registration_save_job;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveJobViewModel extends ViewModel {

    public static final Companion companion = new Companion();

    private final AnalyticsLogger analytics;

    private final ToastFactory toaster;

    private final Logger logger;

    private final JobsRepository jobsRepository;

    /**
     * Set to hide in the constructor; it holds showEmpty only between a saveJob call and the
     * repository's result.
     */
    private final MutableLiveData<ViewVisibility> saveState;

    public static final AnalyticsLogger getAnalytics(SaveJobViewModel viewModel) {
        return viewModel.analytics;
    }

    public static final JobsRepository getJobsRepository(SaveJobViewModel viewModel) {
        return viewModel.jobsRepository;
    }

    public static final Logger getLogger(SaveJobViewModel viewModel) {
        return viewModel.logger;
    }

    public static final ToastFactory getToaster(SaveJobViewModel viewModel) {
        return viewModel.toaster;
    }

    public final MutableLiveData<ViewVisibility> getSaveState() {
        return this.saveState;
    }

    public final void saveJob(long jobId, final Function0<Unit> onSuccess, final Function0<Unit> onError) {
        // LiveData.setValue requires the main thread, so saveJob must be called from it; the
        // dialog calls it from onCreateView.
        saveState.setValue(ViewVisibility.factory.showEmpty());
        // Example: saveJob(42, s, e) shows the empty state at once and calls
        // jobsRepository.saveJob(42, …) about 500 ms later.
        AndroidExtensionsKt.runAfterDelay(500L, new DelayedSaveJob(jobId, onSuccess, onError));
    }

    public SaveJobViewModel(AnalyticsLogger analyticsModule, ToastFactory toaster, Logger logger, JobsRepository jobsRepository) {
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.logger = logger;
        this.jobsRepository = jobsRepository;
        this.saveState = new MutableLiveData<>();
        this.saveState.setValue(ViewVisibility.factory.hide());
    }

    /**
     * Carries the arguments of one saveJob call until the delay elapses.
     */
    final class DelayedSaveJob extends Lambda<Unit> implements Function0<Unit> {

        private final long jobId;

        private final Function0<Unit> onSuccess;

        private final Function0<Unit> onError;

        public final void run() {
            // The repository takes the success callback and the failure callback, which receives
            // the CalvariaError.
            jobsRepository.saveJob(jobId, new SaveJobSuccess(SaveJobViewModel.this, jobId, onSuccess), new SaveJobFailure(SaveJobViewModel.this, jobId, onError));
        }

        DelayedSaveJob(long jobId, Function0<Unit> onSuccess, Function0<Unit> onError) {
            super(0);
            this.jobId = jobId;
            this.onSuccess = onSuccess;
            this.onError = onError;
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
