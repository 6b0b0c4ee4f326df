/*
 * Shows a job application prompt as a dialog fragment. Factory.newInstance packs a job and its
 * application source into the fragment's arguments, and onCreateView reads both back into the
 * layout binding. onCreateView first builds a dependency component and has it inject this
 * fragment. It does this before wiring the apply action, which reads the analytics logger through
 * getAnalyticsModule. That getter throws while the field is unset. Apply dismisses the dialog,
 * then either logs an event and opens the profile screen for the job page source, or notifies the
 * optional close listener.
 */
package com.calvaria.feat_job_application.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.feat_job_application.JobApplicationLayouts;
import com.calvaria.feat_job_application.databinding.JobApplicationBaseBinding;
import com.calvaria.feat_job_application.di.JobApplicationComponent;
import com.calvaria.feat_job_application.di.JobApplicationComponentImpl;
import com.calvaria.model.job.JobDetails;


public final class JobApplicationFragment extends DialogFragment {
    /**
     * One shared factory instance. Callers create fragments through it, so the arguments bundle is
     * always filled the same way.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Optional. The apply path checks it for null and then does nothing more.
     */
    private CloseListener closeListener;
    public AnalyticsLogger analyticsModule;

    /**
     * Returns the injected logger. If the field is still null, it throws before returning.
     */
    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = this.analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        // Throws when the field was read before injection
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final CloseListener getCloseListener() {
        return this.closeListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A new component is built every time the view is created. It uses the activity's
        // application context for the core component, and it injects the fragment straight away so
        // later callbacks can use the analytics logger.
        JobApplicationComponent component = JobApplicationComponentImpl.builder().context(requireContext()).appComponent(CoreComponentLocator.INSTANCE.locate(requireActivity().getApplicationContext())).build();
        component.injectDialog(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the dialog window's background so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Passing false leaves attaching the root to the fragment machinery, which receives it as
        // the return value.
        JobApplicationBaseBinding jobApplicationBaseBinding = (JobApplicationBaseBinding) DataBindingUtil.inflate(layoutInflater, JobApplicationLayouts.dialogLayout, viewGroup, false);
        // Reads back the source that Factory.newInstance wrote into the same arguments.
        jobApplicationBaseBinding.setPage(ApplicationSourceArgs.readSource(getArguments()));
        Bundle arguments = getArguments();
        // Null arguments leave the job variable null. The key must match the "job" key that
        // newInstance writes.
        jobApplicationBaseBinding.setJob(arguments == null ? null : (JobDetails) arguments.getParcelable("job"));
        jobApplicationBaseBinding.setActions(new ApplyActionListener() {
            @Override
            public void onCancel() {
                JobApplicationFragment.this.dismiss();
            }

            @Override
            public void onApply() {
                // The dialog is dismissed first on every apply path, so it closes even when no
                // listener is set.
                JobApplicationFragment.this.dismiss();
                // The source is read again from the arguments at click time rather than captured
                // when the view was built.
                if (ApplicationSourceArgs.readSource(JobApplicationFragment.this.getArguments()) == ApplicationSource.JOB_PAGE) {
                    // The event is logged before navigating. This call throws if injection has not
                    // set the logger.
                    JobApplicationFragment.this.getAnalyticsModule().logGoToUpdateProfileBeforeApplying();
                    Fragment fragment = JobApplicationFragment.this;
                    Navigator navigator = Navigator.INSTANCE;
                    Context requireContext = fragment.requireContext();
                    fragment.startActivity(navigator.myProfileIntent(requireContext));
                    return;
                }
                // Any other source, including a null one, hands control to the close listener.
                CloseListener closeListener = JobApplicationFragment.this.getCloseListener();
                if (closeListener == null) {
                    return;
                }
                closeListener.onClose();
            }
        });
        return jobApplicationBaseBinding.getRoot();
    }

    public interface CloseListener {
        void onClose();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The public constructor ignores its marker argument and delegates to the private one.
         */
        public /* synthetic */ Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Arguments are kept in a Bundle rather than constructor parameters, because Android keeps
         * a fragment's arguments when it recreates the fragment.
         */
        public final JobApplicationFragment newInstance(JobDetails job, ApplicationSource source) {
            JobApplicationFragment jobApplicationFragment = new JobApplicationFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("job", job);
            ApplicationSourceArgs.writeSource(bundle, source);
            jobApplicationFragment.setArguments(bundle);
            return jobApplicationFragment;
        }
    }
}
