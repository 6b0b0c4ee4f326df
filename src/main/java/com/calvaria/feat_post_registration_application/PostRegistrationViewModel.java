/*
 * Holds the dialog's progress visibility and issues three repository calls for one job id: an
 * eligibility check, saving the job, and registering a web application. The first two show
 * progress before their request and hide it on error, logging the error and showing a toast. A
 * save hides progress again on success, before the caller's callback runs. An eligibility success
 * only forwards the result, and registration only logs its outcome. The fragment observes state
 * and calls these methods from its button listeners.
 */
package com.calvaria.feat_post_registration_application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.ApiError;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostRegistrationViewModel extends ViewModel {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Starts hidden; set to showEmpty while a save or eligibility request is in flight.
     */
    private final MutableLiveData<ViewVisibility> state;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final ToastFactory toaster;
    private final JobsRepository jobsRepository;

    public PostRegistrationViewModel(
            final AnalyticsLogger analyticsModule,
            final Logger logger,
            final ToastFactory toaster,
            final JobsRepository jobsRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.toaster = toaster;
        this.jobsRepository = jobsRepository;
        final MutableLiveData<ViewVisibility> liveData = new MutableLiveData<>();
        // setValue is used, not postValue, so the value is in place before any observer attaches.
        liveData.setValue(ViewVisibility.factory.hide());
        this.state = liveData;
    }

    /**
     * The success callback receives the JobApplication unchanged. On this path the state is not
     * changed back, so progress stays as set at the start.
     */
    public final void checkEligibility(final long id, final Function1<? super JobApplication, Unit> success) {
        Intrinsics.checkNotNullParameter(success, "success");
        // Progress is shown before the request, so the error handler below has to reset it.
        state.setValue(ViewVisibility.factory.showEmpty());
        jobsRepository.getJobEligibility(id, new JobSearchTrackingData(null, null, 3, null), new Function1<JobApplication, Unit>() {
            @Override
            public Unit invoke(JobApplication it) {
                Intrinsics.checkNotNullParameter(it, "it");
                success.invoke(it);
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            // On error, progress is hidden first, then the error is logged and the toast is shown;
            // the caller's callback is never invoked.
            public final void handle(final ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PostRegistrationViewModel.this.getState().setValue(ViewVisibility.factory.hide());
                PostRegistrationViewModel.this.logger.error(Intrinsics.stringPlus("Can't get job eligibility: ", it));
                PostRegistrationViewModel.this.toaster.createEmptyToast();
            }

            @Override
            public Unit invoke(ApiError calvariaError) {
                handle(calvariaError);
                return Unit.INSTANCE;
            }
        });
    }

    public final MutableLiveData<ViewVisibility> getState() {
        return state;
    }

    /**
     * Neither callback touches state or the toaster, so a failure here is only visible in the log.
     */
    public final void registerWebApplication(final long id) {
        jobsRepository.registerApplication(id, new JobSearchTrackingData(null, null, 3, null), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                logger.debug("Successfully registered web application");
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            public final void handle(final ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                logger.error(Intrinsics.stringPlus("Can't register web application: ", it));
            }

            @Override
            public Unit invoke(ApiError calvariaError) {
                handle(calvariaError);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The caller's callback runs only after a successful save, and only after progress is hidden
     * again.
     */
    public final void saveJob(final long id, final Function0<Unit> success) {
        Intrinsics.checkNotNullParameter(success, "success");
        state.setValue(ViewVisibility.factory.showEmpty());
        jobsRepository.saveJob(id, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                state.setValue(ViewVisibility.factory.hide());
                success.invoke();
                return Unit.INSTANCE;
            }
        }, new Function1<ApiError, Unit>() {
            // A failed save hides progress, shows a toast and logs the error; the caller's
            // callback is not invoked.
            public final void handle(final ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                state.setValue(ViewVisibility.factory.hide());
                toaster.createEmptyToast();
                logger.error(Intrinsics.stringPlus("Can't save job: ", it));
            }

            @Override
            public Unit invoke(ApiError calvariaError) {
                handle(calvariaError);
                return Unit.INSTANCE;
            }
        });
    }
}
