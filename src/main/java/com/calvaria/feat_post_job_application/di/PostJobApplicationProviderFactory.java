package com.calvaria.feat_post_job_application.di;

import android.content.Context;

import com.calvaria.feat_post_job_application.PostJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry point the component uses to get the view-model factory from a module instance. It
 * builds a new factory on every call.
 */
public final class PostJobApplicationProviderFactory implements Factory<PostJobViewModelFactory> {

  // The module's result is null-checked before it is handed out.
  public static PostJobViewModelFactory provide(PostJobApplicationModule instance,
      Context context, JobsRepository jobsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provide(context, jobsRepository));
  }
}
