/*
 * Dialog that shows one JobDetails and offers two choices, each logged to analytics before the
 * dialog closes. Companion.create puts the job into the arguments under "job" and stores the
 * checkSuggestedJobs callback in a field; onCreateView injects the analytics logger, then binds
 * the job and a SuggestedJobsListener. The not-now choice only logs and dismisses, while the
 * accept choice logs, dismisses and then runs checkSuggestedJobs.
 */
package com.calvaria.feat_job_application.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_job_application.LayoutIds;
import com.calvaria.feat_job_application.databinding.ActionItemBaseBinding;
import com.calvaria.feat_job_application.di.JobApplicationComponent;
import com.calvaria.feat_job_application.di.JobApplicationComponentImpl;
import com.calvaria.model.job.JobDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * show dialog for suggested jobs
 */

public final class SuggestedJobsDialog extends DialogFragment {
    /**
     * Shared builder; create(job, callback) is the way shown to pass both inputs.
     */
    public static final Companion factory = new Companion(null);
    // define analytics module
    public AnalyticsLogger analyticsModule;
    // check for job suggestions
    private Function0<Unit> checkSuggestedJobs;

    /**
     * Starts as a no-op so accept still works on an instance not built by create, such as one
     * recreated by the system.
     */
    public SuggestedJobsDialog() {
        checkSuggestedJobs = SuggestedJobsNoOp.INSTANCE;
    }

    /**
     * Throws while analyticsModule is unassigned; the listeners below only call it after the
     * injection at the top of onCreateView.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The component is built from the app-level component found via the application context,
        // and injection must come before any listener can log.
        JobApplicationComponent jobApplicationComponent = JobApplicationComponentImpl.builder()
                .context(requireContext())
                .appComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext()))
                .build();
        jobApplicationComponent.injectFragment(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        SuggestedJobsListener topCenterListener = new SuggestedJobsListener() {
            @Override
            public void onDismiss() {
                // Not now: logs the click and closes, leaving checkSuggestedJobs uncalled.
                SuggestedJobsDialog.this.getAnalyticsModule().logApplicationUnsuccessfulDialogClickNotNow();
                SuggestedJobsDialog.this.dismiss();
            }

            @Override
            public void onAccept() {
                SuggestedJobsDialog.this.getAnalyticsModule().logApplicationUnsuccessfulDialogClickGoSuggestedJobs();
                SuggestedJobsDialog.this.dismiss();
                // Runs after dismiss is requested; on a recreated instance this is the no-op,
                // since the callback is not in the arguments.
                SuggestedJobsDialog.this.checkSuggestedJobs.invoke();
            }
        };

        ActionItemBaseBinding binding = (ActionItemBaseBinding) DataBindingUtil.inflate(layoutInflater,
                LayoutIds.dialogSuggestedJobs, container, false);
        Bundle arguments = getArguments();
        // create always puts the key, so this is null only for an instance without arguments or
        // one created with a null job.
        binding.setJob(arguments == null ? null : (JobDetails) arguments.getParcelable("job"));
        binding.setItem(topCenterListener);

        return binding.getRoot();
    }

    public static final class Companion {
        private Companion() {
        }

        public final SuggestedJobsDialog create(JobDetails job, Function0<Unit> checkSuggestedJobs) {
            SuggestedJobsDialog suggestedJobsDialog = new SuggestedJobsDialog();
            // The callback lives only in this field, while the job goes into the arguments that
            // survive recreation.
            suggestedJobsDialog.checkSuggestedJobs = checkSuggestedJobs;
            Bundle bundle = new Bundle();
            bundle.putParcelable("job", job);

            suggestedJobsDialog.setArguments(bundle);

            return suggestedJobsDialog;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
