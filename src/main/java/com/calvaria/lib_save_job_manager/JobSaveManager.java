/*
 * Saves or unsaves a job through JobsRepository and updates the UI optimistically. Both saveJob
 * and unsaveJob read the job's id and current saved flag and hand them to toggleSavedState, so
 * each flips the state rather than forcing it. applySavedState first reports the new state through
 * updateJobSavedStatus, then starts the repository call. Success logs analytics. Failure logs
 * analytics and an error; except for status 400 on save and 404 on unsave, it also reverts the
 * reported state and calls the toaster.
 */
package com.calvaria.lib_save_job_manager;

import android.view.View;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.ui.animation.ViewAnimator;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

public final class JobSaveManager implements JobSaveActions {

    public static final Companion COMPANION = new Companion(null);
    private final AnalyticsLogger analytics;
    private final ViewAnimator bounceAnimator;
    private final Logger logger;
    private final ToastFactory toaster;
    private final JobsRepository jobsRepository;

    public JobSaveManager(AnalyticsLogger analytics, Logger logger, ToastFactory toaster, JobsRepository jobsRepository, ViewAnimator bounceAnimator) {

        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(bounceAnimator, "bounceAnimator");

        this.analytics = analytics;
        this.logger = logger;
        this.toaster = toaster;
        this.jobsRepository = jobsRepository;
        this.bounceAnimator = bounceAnimator;
    }

    /**
     * savedState is the state before the toggle. If savedState is true, it reports false at once
     * and starts performUnsave, whose failure callback reports true again. If savedState is false,
     * it reports true, may bounce saveButton, and starts performSave, whose failure callback
     * reports false.
     */
    private final void applySavedState(long jobId, boolean savedState, View saveButton, boolean bounce, String source, Function1<? super Boolean, Unit> updateJobSavedStatus) {

        if (savedState) {
            updateJobSavedStatus.invoke(false);
            performUnsave(jobId, source, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    updateJobSavedStatus.invoke(true);
                    return Unit.INSTANCE;
                }
            });
        } else {
            updateJobSavedStatus.invoke(true);
            // Animates only when bounce is set and a button view is supplied.
            if (bounce && saveButton != null) {
                bounceAnimator.animate(saveButton);
            }

            performSave(jobId, source, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    updateJobSavedStatus.invoke(false);
                    return Unit.INSTANCE;
                }
            });
        }

    }

    @Override
    public void saveJob(JobPreview jobPreview, String source, Function1<? super Boolean, Unit> updateJobSavedStatus) {
        Intrinsics.checkNotNullParameter(jobPreview, "jobPreview");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(updateJobSavedStatus, "updateJobSavedStatus");
        // Passes the preview's current saved flag, so a saved job is unsaved and an unsaved one is
        // saved.
        this.toggleSavedState(jobPreview.getJobId(), jobPreview.isSavedJob(), source, updateJobSavedStatus);
    }

    @Override
    public void unsaveJob(JobDetails jobDetails, String source, Function1<? super Boolean, Unit> updateJobSavedStatus) {

        Intrinsics.checkNotNullParameter(jobDetails, "jobDetails");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(updateJobSavedStatus, "updateJobSavedStatus");

        // Same toggle as saveJob, fed from JobDetails: a job whose isSavedJob is false gets saved
        // here.
        this.toggleSavedState(jobDetails.getId(), jobDetails.isSavedJob(), source, updateJobSavedStatus);
    }

    public void toggleSavedState(long jobId, boolean savedState, String source, Function1<? super Boolean, Unit> updateJobSavedStatus) {

        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(updateJobSavedStatus, "updateJobSavedStatus");

        // This entry point supplies no button and no bounce; only the state callback reflects the
        // change.
        applySavedState(jobId, savedState, null, false, source, updateJobSavedStatus);
    }

    /**
     * failure is the rollback hook. It runs only for errors whose status is not 400, after the
     * analytics call and the error log.
     */
    public final void performSave(long jobId, String source, Function0<Unit> failure) {

        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(failure, "failure");

        jobsRepository.saveJob(jobId, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Mask 8 leaves the error argument at its default value.
                AnalyticsLogger.logSaveJob$default(analytics, jobId, source, true, null, 8, null);
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The failure is logged to analytics with the error's string form before the
                // rollback decision.
                analytics.logSaveJob(jobId, source, false, it.toString());
                logger.e(Intrinsics.stringPlus("Can't save job: ", it));
                // A 400 response is logged but gets no rollback and no toast, so the view keeps
                // showing the job as saved. A 500, by contrast, reverts the view to unsaved and
                // calls the toaster.
                if (it.getStatus() != HttpURLConnection.HTTP_BAD_REQUEST) {
                    failure.invoke();
                    toaster.createEmptyToast();
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Mirrors performSave for removal; here the status exempt from rollback is 404.
     */
    public final void performUnsave(long jobId, String source, Function0<Unit> failure) {

        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(failure, "failure");

        jobsRepository.unsaveJob(jobId, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Mask 8 leaves the error argument at its default value.
                AnalyticsLogger.logUnsaveJob$default(analytics, jobId, source, true, null, 8, null);
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            @Override
            public Unit invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                analytics.logUnsaveJob(jobId, source, false, it.toString());
                logger.e(Intrinsics.stringPlus("Can't unsave job: ", it));
                // A 404 keeps the unsaved state shown and calls no toast. Any other status, such
                // as 503, reports the job as saved again and calls the toaster.
                if (it.getStatus() != HttpURLConnection.HTTP_NOT_FOUND) {
                    failure.invoke();
                    toaster.createEmptyToast();
                }

                return Unit.INSTANCE;
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor; COMPANION holds the
         * instance.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
