/*
 * Contract for turning an apply click into one action, given the application, its method and
 * callbacks to show a dialog, open the application page or open the website.
 */
package com.calvaria.feat_job_application.dialogs;

import com.calvaria.model.job.ApplicationMethod;
import com.calvaria.model.job.JobApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface JobApplicationNavigator {
    /**
     * Callbacks are Kotlin function types, so a Java implementation calls invoke on them and they
     * return Unit.
     */
    void handleApplyClick(
            JobApplication jobApplication,
            ApplicationMethod jobApplicationMethod,
            Function1<? super JobApplicationDialog, Unit> showDialog,
            Function0<Unit> goToApplicationPage,
            Function0<Unit> openWebsite)
    ;
}
