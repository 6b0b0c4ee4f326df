package com.calvaria.feat_suggested_jobs.di;

import android.content.Context;

import com.calvaria.feat_suggested_jobs.SuggestedJobsViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provider used by the component, which calls the module directly.
 */
public final class SuggestedJobsModule_ProvideViewModelFactory implements Factory<SuggestedJobsViewModelFactory> {

  public static SuggestedJobsViewModelFactory provideViewModelFactory(SuggestedJobsModule instance, Context context, JobsRepository jobsRepository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned to the component.
    return Preconditions
        .checkNotNullFromProvides(instance.provideViewModelFactory(context, jobsRepository));
  }
}
