/*
 * Supplies the screen's view model factory, wrapping the given Context and JobsRepository in a new
 * SuggestedJobsViewModelFactory on each call.
 */
package com.calvaria.feat_suggested_jobs.di;

import android.content.Context;

import com.calvaria.feat_suggested_jobs.SuggestedJobsViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;

public final class SuggestedJobsModule {

    public SuggestedJobsViewModelFactory provideViewModelFactory(Context context, JobsRepository jobsRepository) {
        return new SuggestedJobsViewModelFactory(context, jobsRepository);
    }

}
