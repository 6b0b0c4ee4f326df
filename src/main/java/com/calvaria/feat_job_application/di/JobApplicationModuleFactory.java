/*
 * Adapts JobApplicationModule to a Dagger Factory for JobApplicationNavigator, with a static
 * provide path and an instance get that uses the stored module.
 */
package com.calvaria.feat_job_application.di;

import com.calvaria.feat_job_application.dialogs.JobApplicationNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobApplicationModuleFactory implements Factory<JobApplicationNavigator> {
    private final JobApplicationModule module;

    /**
     * The module is kept so that get can delegate to it on every call.
     */
    public JobApplicationModuleFactory(JobApplicationModule module) {
        this.module = module;
    }

    @Override
    public JobApplicationNavigator get() {
        // Each get delegates to the module, so callers receive a new navigator each time.
        return provide(module);
    }

    public static JobApplicationNavigator provide(JobApplicationModule module) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null navigator.
        return Preconditions.checkNotNullFromProvides(module.provideApplicationRepository());
    }
}
