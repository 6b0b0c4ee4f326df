/*
 * Decides what an apply click does from the job application's flags and the chosen application
 * method, acting only through the three callbacks passed in. Each call runs exactly one callback:
 * open the website, go to the application page, or show one dialog.
 */
package com.calvaria.feat_job_application.dialogs;

import com.calvaria.model.job.ApplicationMethod;
import com.calvaria.model.job.JobApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DefaultJobApplicationNavigator implements JobApplicationNavigator {
    @Override
    public void handleApplyClick(
        JobApplication jobApplication,
        ApplicationMethod jobApplicationMethod,
        Function1<? super JobApplicationDialog, Unit> showDialog,
        Function0<Unit> goToApplicationPage,
        Function0<Unit> openWebsite
    ) {
        // Every argument is checked before any callback runs, so a null fails fast with an
        // exception naming that parameter.
        Intrinsics.checkNotNullParameter(jobApplication,"jobApplication");
        Intrinsics.checkNotNullParameter(jobApplicationMethod,"jobApplicationMethod");
        Intrinsics.checkNotNullParameter(showDialog,"showDialog");
        Intrinsics.checkNotNullParameter(goToApplicationPage,"goToApplicationPage");
        Intrinsics.checkNotNullParameter(openWebsite,"openWebsite");

        // Applying is allowed: go to the external site or to the in-app application page
        if (jobApplication.getCanApply()) {
            // areEqual is null-safe: a code of "website" opens the site, while any other code,
            // null included, goes to the application page.
            if (Intrinsics.areEqual(jobApplicationMethod.getCode(), "website")) {
                openWebsite.invoke();
            } else {
                goToApplicationPage.invoke();
            }
        } else if (jobApplication.isFull()) {
            if (jobApplication.getProfileIncomplete()) {
                showDialog.invoke(JobApplicationDialog.RESTRICTED_PROFILE_DIALOG);
            } else {
                showDialog.invoke(JobApplicationDialog.UNSUCCESSFUL_APPLICATION_DIALOG);
            }
        } else {
            // Neither applicable nor full: a review request wins over a pending review, and the
            // restricted profile dialog is the fallback.
            if (jobApplication.getCanAskReview()) {
                showDialog.invoke(JobApplicationDialog.PROFILE_REVIEW_REQUEST_DIALOG);
            } else {
                if (jobApplication.getHasPendingReview()) {
                    showDialog.invoke(JobApplicationDialog.PROFILE_UNDER_REVIEW_DIALOG);
                } else {
                    showDialog.invoke(JobApplicationDialog.RESTRICTED_PROFILE_DIALOG);
                }
            }
        }
    }
}
