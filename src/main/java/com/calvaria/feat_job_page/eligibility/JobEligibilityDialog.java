/*
 * Shows a dialog asking the user to confirm eligibility for a job. Companion.newInstance puts the
 * job in the arguments and the confirm action in a field. onCreateView inflates the header binding
 * and gives it a handler: confirm dismisses the dialog and then runs the stored action, while
 * cancel only dismisses. It fills the title with the job's formatted start date and the
 * description with its duration label, each styled inside its sentence. Until an action is set,
 * confirming does nothing.
 */
package com.calvaria.feat_job_page.eligibility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.feat_job_page.ColorIds;
import com.calvaria.feat_job_page.LayoutIds;
import com.calvaria.feat_job_page.StringIds;
import com.calvaria.feat_job_page.databinding.JobHeaderBinding;
import com.calvaria.model.job.JobDetails;
import com.calvaria.utils.SpanUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JobEligibilityDialog extends DialogFragment {
    public static final Companion companion = new Companion(null);

    /**
     * Starts as the shared do-nothing function, so a dialog whose action was never set still has
     * one to invoke.
     */
    private Function0<Unit> onConfirm = NoOpAction.NoOpAction;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The job goes into the arguments bundle and survives recreation; the confirm callback is
         * only a field, so the host (JobActivity) sets it again on the restored dialog.
         */
        public final JobEligibilityDialog newInstance(JobDetails jobDetails, Function0<Unit> getJobEligibility) {
            JobEligibilityDialog dialog = new JobEligibilityDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("job_details", jobDetails);

            dialog.setArguments(bundle);
            dialog.setOnConfirm(getJobEligibility);
            return dialog;
        }
    }

    /**
     * Reads the job under the same "job_details" key that newInstance writes; a missing bundle and
     * a missing entry both reach the fallback.
     */
    private JobDetails getJobDetails() {
        Bundle arguments = getArguments();
        JobDetails jobDetails = arguments == null ? null : (JobDetails) arguments.getParcelable("job_details");
        // Falls back to empty job details when none were passed
        return jobDetails == null ? new JobDetails(null, null, null, null, null, 0L, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, false, false, false, null, null, null, false, 268435455, null) : jobDetails;
    }

    public final Function0<Unit> getOnConfirm() {
        return this.onConfirm;
    }

    public final void setOnConfirm(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog or getWindow may be null, in which case this is skipped; otherwise the
        // window's default background is cleared so only the inflated layout draws around the
        // content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // attachToRoot is false because the fragment adds the returned root view itself.
        JobHeaderBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.internshipDateDialogLayout, container, false);
        binding.setActionHandler(new JobEligibilityListener() {
            @Override
            public void onConfirm() {
                // Dismisses first, then runs the action read through getOnConfirm at click time,
                // so an action set after the view was built is the one that runs.
                dismiss();
                getOnConfirm().invoke();
            }

            @Override
            public void cancel() {
                dismiss();
            }
        });

        JobDetails jobDetails = getJobDetails();

        // The formatted start date is filled into the title string and then passed again as the
        // part of that text that gets the medium font and primary color.
        SpannableString titleText = new SpannableString(getString(StringIds.eligibilityTitle, jobDetails.getFormattedStartDate()));
        SpanUtils.INSTANCE.setFont(getContext(), titleText, SpanUtils.Font.WORK_SANS_MEDIUM, jobDetails.getFormattedStartDate());
        SpanUtils.INSTANCE.setColorSpan(getContext(), titleText, jobDetails.getFormattedStartDate(), ColorIds.primary);
        binding.setTitle(titleText);

        // Same pattern for the description, with the duration label as both the format argument
        // and the styled part.
        SpannableString descriptionText = new SpannableString(getString(StringIds.durationFormat, jobDetails.getDuration().getLabel()));
        SpanUtils.INSTANCE.setFont(getContext(), descriptionText, SpanUtils.Font.WORK_SANS_MEDIUM, jobDetails.getDuration().getLabel());
        SpanUtils.INSTANCE.setColorSpan(getContext(), descriptionText, jobDetails.getDuration().getLabel(), ColorIds.primary);
        binding.setDescription(descriptionText);

        return binding.getRoot();
    }
}
