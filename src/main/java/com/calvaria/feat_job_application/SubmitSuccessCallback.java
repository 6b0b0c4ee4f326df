/*
 * Runs after a job application is accepted. It records analytics for the send, and for a CV review
 * request when one was asked for, then fires the first tracking event, marks the apply onboarding
 * step done in preferences and finally passes the new application id to the caller's success
 * function. Every value it needs is captured from the submit call in its constructor.
 */
package com.calvaria.feat_job_application;

import android.net.Uri;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.model.job.JobApplication;
import com.calvaria.model.job.JobApplicationAttachment;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.tracking.utm.UtmParametersProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class SubmitSuccessCallback extends  Lambda implements Function1 {
    final boolean shouldRequestReview;
    final JobApplicationViewModel viewModel;
    final JobDetails job;
    final List<JobApplicationAttachment> cvs;
    final List<JobApplicationAttachment> attachments;
    final Uri extraCvUri;
    final Uri extraAttachmentUri;
    final String message;
    final JobApplication jobApplication;
    final Function1<Long, Unit> success;

    public final void onSubmitSuccess(long applicationId) {
        // Logged before the send event, and only when a review was requested.
        if(shouldRequestReview) {
            JobApplicationViewModel.getAnalyticsModule(viewModel).logRequestCvReview("job_application");
        }

        // Mask 32768 is bit 15, so the trailing null error text takes its default, while the
        // application id and true record the send as successful.
        AnalyticsLogger.logSendJobApplication$default(JobApplicationViewModel.getAnalyticsModule(viewModel),
            job.getId(),
            cvs.size(),
            shouldRequestReview,
            attachments.size(),
            extraCvUri != null,
            extraAttachmentUri != null,
            !StringsKt.isBlank(message),
            message.length(),
            job.isVip(),
            job.isExternal(),
            job.isSavedJob(),
            jobApplication.getMatches(),
            applicationId,
            UtmParametersProvider.DefaultImpls.getUtmParameters(JobApplicationViewModel
                .getUtmParamsManager(viewModel), false, 1, null),
            true,
            null, 32768, null);

        JobApplicationViewModel.getAdjustEventsManager(viewModel).trackFirstEvent();

        // Passes the enum constant's name, "APPLY", as a string.
        JobApplicationViewModel.getPreferencesManager(viewModel).getUpdatePreferences().markActionDone(OnboardingStep.APPLY.name());

        // Comes last, so the caller's success code runs after all tracking has been recorded.
        success.invoke(applicationId);
    }

    @Override
    public Object invoke(Object id) {
        // The id arrives boxed as Object; any Number is accepted and turned into a long with
        // longValue.
        onSubmitSuccess(((Number)id).longValue());
        return Unit.INSTANCE;
    }

    SubmitSuccessCallback(boolean shouldRequestReview, JobApplicationViewModel viewModel, JobDetails job, List<
        JobApplicationAttachment> cvs, List<JobApplicationAttachment>
        attachments, Uri extraCvUri, Uri extraAttachmentUri, String message, JobApplication
        jobApplication, Function1<? super Long, Unit> success) {
        super(1);
        this.shouldRequestReview = shouldRequestReview;
        this.viewModel = viewModel;
        this.job = job;
        this.cvs = cvs;
        this.attachments = attachments;
        this.extraCvUri = extraCvUri;
        this.extraAttachmentUri = extraAttachmentUri;
        this.message = message;
        this.jobApplication = jobApplication;
        // Narrows ? super Long to Long, which holds because a function that accepts a supertype of
        // Long also takes Long.
        this.success = (Function1<Long, Unit>) success;
    }
}
