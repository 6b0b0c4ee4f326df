package com.calvaria.lib_save_job_manager.factory;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.lib_save_job_manager.JobSaveManager;
import com.calvaria.ui.animation.ViewAnimator;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Module for the save-job actions shared by the job lists; each call builds a new manager with its
 * own logger.
 */
public final class SaveJobManagerFactory {

    public final JobSaveActions provideSaveJobManager(AnalyticsLogger analytics, ToastFactory toaster,
                                                      JobsRepository jobsRepository, ViewAnimator bounceAnimator) {
        return new JobSaveManager(analytics, new TagLogger("SaveJobManager"), toaster, jobsRepository, bounceAnimator);
    }
}
