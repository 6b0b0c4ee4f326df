package com.calvaria.feat_share_job.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_share_job.ShareJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static entry point used by the component to reach ShareJobModule. The module's result is passed
 * through Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class ShareJobModuleProvideFactory implements Factory<ShareJobViewModelFactory> {
  public static ShareJobViewModelFactory provideShareJobViewModelFactory(ShareJobModule instance,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      JobsRepository jobsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareJobViewModelFactory(context, analyticsModule, toaster, jobsRepository));
  }
}
