/*
 * Sends a job share request through the jobs repository and reacts to how it ends. shareJob builds
 * a toast from a string resource, then hands the repository two callback objects that each hold
 * that toast, this view model, the job id and the source. The repository invokes the success
 * callback with no arguments and the failure callback with one. Both callbacks cancel the held
 * toast first and then record an analytics event: the success one with true, the failure one with
 * false plus the error text. The callbacks read this view model's private fields directly and keep
 * it reachable until the repository calls back.
 */
package com.calvaria.feat_share_job;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.listeners.FlagChangeListener;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;

public final class ShareJobViewModel extends ViewModel {

    /**
     * Companion has a private constructor and no members, so this field holds its only instance.
     */
    public static final Companion Companion = new Companion();

    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final Logger logger;
    private final JobsRepository jobsRepository;

    public ShareJobViewModel(Context context,
                             AnalyticsLogger analyticsModule,
                             ToastFactory toaster,
                             Logger logger,
                             JobsRepository jobsRepository) {
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.logger = logger;
        this.jobsRepository = jobsRepository;
    }

    public final void shareJob(long id, String message, String source) {

        // The toast is held so that whichever callback runs can cancel it, and both callbacks
        // check it for null before cancelling.
        Toast toast = toaster.createToast(context.getString(ShareJobStringRes.shareJobTitle));

        // The same toast, id and source go into both callbacks, and the repository decides which
        // one runs.
        jobsRepository.shareJob(id, message, new ShowSuccessCallback(toast, this, id, source), new ShowFailureCallback(toast, this, id, source));
    }

    static final class ShowSuccessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        final Toast toast;
        final ShareJobViewModel viewModel;
        final long jobId;
        final String source;

        public final void onSuccess() {
            if (toast != null) {
                toast.cancel();
            }
            // Static overload that applies the default value of the last argument
            AnalyticsLogger.logShareJob$default(viewModel.analyticsModule, jobId, source, "acme", true, null, 16, null);
            Context applicationContext = viewModel.context.getApplicationContext();
            // The flag notice reaches only an application that implements FlagChangeListener; any
            // other application context yields null and the notice is skipped.
            FlagChangeListener listener = applicationContext instanceof FlagChangeListener ? (FlagChangeListener) applicationContext : null;
            if (listener != null) {
                listener.onFlagChanged(true);
            }
            viewModel.toaster.createToast(viewModel.context.getString(ShareJobStringRes.shareJobMessage));
        }

        @Override
        public Object invoke() {
            // Function0 requires an Object result, so Unit is returned because onSuccess produces
            // none.
            onSuccess();
            return Unit.INSTANCE;
        }

        ShowSuccessCallback(Toast toast, ShareJobViewModel viewModel, long jobId, String source) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.toast = toast;
            this.viewModel = viewModel;
            this.jobId = jobId;
            this.source = source;
        }
    }

    /**
     * One-argument callback that receives the CalvariaError when the share fails.
     */
    static final class ShowFailureCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        final Toast toast;
        final ShareJobViewModel viewModel;
        final long jobId;
        final String source;

        public final void onFailure(CalvariaError it) {
            if (toast != null) {
                toast.cancel();
            }
            // Unlike the success path, the error's toString text goes in as the last argument
            // instead of a default.
            viewModel.analyticsModule.logShareJob(jobId, source, "acme", false, it.toString());
            viewModel.toaster.createEmptyToast();
            viewModel.logger.e("Can't share job: " + it);
        }

        /**
         * The cast assumes the repository always passes a CalvariaError. Any other type throws
         * ClassCastException.
         */
        @Override
        public Object invoke(Object o) {
            onFailure((CalvariaError) o);
            return Unit.INSTANCE;
        }

        ShowFailureCallback(Toast toast, ShareJobViewModel viewModel, long jobId, String source) {
            // Arity 1 matches Function1 and its single-argument invoke.
            super(1);
            this.toast = toast;
            this.viewModel = viewModel;
            this.jobId = jobId;
            this.source = source;
        }
    }

    //region Companion
    public static final class Companion {
        private Companion() {
        }
    }
    //endregion
}
