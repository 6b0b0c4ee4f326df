/*
 * Factory for PostJobViewModelFactory. get pulls a context and a repository from its providers and
 * hands them to the static provide. The component calls that static method directly with its own
 * arguments, so both paths share the module call and the null check.
 */
package com.calvaria.feat_post_job_application.di;

import android.content.Context;

import com.calvaria.feat_post_job_application.PostJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostJobApplicationProviderFactory implements Factory<PostJobViewModelFactory> {
  private final PostJobApplicationModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<JobsRepository> jobsRepositoryProvider;

  public PostJobApplicationProviderFactory(PostJobApplicationModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<JobsRepository> jobsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
  }

  @Override
  public PostJobViewModelFactory get() {
    // Each get asks both providers again and builds a new factory.
    return provide(module, contextProvider.get(), jobsRepositoryProvider.get());
  }

  // The module's result is null-checked before it is handed out.
  public static PostJobViewModelFactory provide(PostJobApplicationModule instance,
      Context context, JobsRepository jobsRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provide(context, jobsRepository));
  }
}
