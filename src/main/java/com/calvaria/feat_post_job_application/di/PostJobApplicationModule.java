/*
 * Creates the activity's PostJobViewModelFactory from a Context and a JobsRepository, and rejects
 * null for either argument.
 */
package com.calvaria.feat_post_job_application.di;

import android.content.Context;

import com.calvaria.feat_post_job_application.PostJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PostJobApplicationModule {

    public final PostJobViewModelFactory provide(Context context, JobsRepository jobsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        // A new factory is returned on each call; the module holds no state and caches nothing.
        return new PostJobViewModelFactory(context, jobsRepository);
    }

}
