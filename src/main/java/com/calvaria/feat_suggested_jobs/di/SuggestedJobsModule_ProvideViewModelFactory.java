package com.calvaria.feat_suggested_jobs.di;

import android.content.Context;

import com.calvaria.feat_suggested_jobs.SuggestedJobsViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;

import f.a.b_2;
import f.a.d_2;

/**
 * Static provider used by the component, which calls the module directly.
 */
public final class SuggestedJobsModule_ProvideViewModelFactory implements b_2<SuggestedJobsViewModelFactory> {

  public static SuggestedJobsViewModelFactory provideViewModelFactory(SuggestedJobsModule instance, Context context, JobsRepository jobsRepository) {
    // The module's result goes through d_2.e before it is returned to the component.
    return d_2
        .e(instance.provideViewModelFactory(context, jobsRepository));
  }
}
