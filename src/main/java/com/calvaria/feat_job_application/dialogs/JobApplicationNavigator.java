package com.calvaria.feat_job_application.dialogs;

import com.calvaria.model.job.ApplicationMethod;
import com.calvaria.model.job.JobApplication;

import i.g0.c.a;
import i.g0.c.l_2;
import i.z;

/**
 * Decides what an apply click leads to; the caller supplies the dialog, page and website actions
 * as callbacks.
 */
public interface JobApplicationNavigator {
    void handleApplyClick(
            JobApplication jobApplication,
            ApplicationMethod jobApplicationMethod,
            l_2<? super JobApplicationDialog, z> showDialog,
            a<z> goToApplicationPage,
            a<z> openWebsite)
    ;
}
