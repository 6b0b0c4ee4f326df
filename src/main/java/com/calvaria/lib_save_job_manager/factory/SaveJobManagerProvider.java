/*
 * Hands its arguments to a module instance and returns that module's JobSaveActions as the
 * provided binding, rejecting a null result.
 */
package com.calvaria.lib_save_job_manager.factory;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.ui.animation.ViewAnimator;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Preconditions;

/**
 * Factory for SaveJobManagerFactory's provider; the static method is the entry point the
 * components call.
 */
public final class SaveJobManagerProvider {

    /**
     * Private, so the class is used only through its static method.
     */
    private SaveJobManagerProvider() {
    }

    public static JobSaveActions provideSaveJobManager(SaveJobManagerFactory module, AnalyticsLogger analytics,
                                                       ToastFactory toaster, JobsRepository jobsRepository,
                                                       ViewAnimator bounceAnimator) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null JobSaveActions.
        return Preconditions.checkNotNullFromProvides(module.provideSaveJobManager(analytics, toaster, jobsRepository, bounceAnimator));
    }
}
