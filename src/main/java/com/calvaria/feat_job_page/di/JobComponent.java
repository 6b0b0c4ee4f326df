package com.calvaria.feat_job_page.di;

import android.content.Context;

import com.calvaria.core.injection.CoreComponent;
import com.calvaria.feat_job_page.JobActivity;

/**
 * Component that supplies JobActivity's dependencies.
 */
public interface JobComponent {

    /**
     * Injects the dependencies of the given JobActivity.
     */
    void inject(JobActivity jobActivity);

    /**
     * Builder for the JobComponent, fed with the context and the core component.
     */
    interface JobComponentBuilder {

        /**
         * Required; build rejects a missing context.
         */
        JobComponentBuilder context(Context context);

        /**
         * Required; build rejects a missing core component.
         */
        JobComponentBuilder coreModule(CoreComponent coreComponent);

        JobComponent build();
    }
}
