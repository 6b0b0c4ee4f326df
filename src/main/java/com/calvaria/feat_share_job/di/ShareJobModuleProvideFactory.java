package com.calvaria.feat_share_job.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_share_job.ShareJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

import f.a.b_2;
import f.a.d_2;

/**
 * Static entry point used by the component to reach ShareJobModule. The module's result is passed
 * through d_2.e before it is returned.
 */
public final class ShareJobModuleProvideFactory implements b_2<ShareJobViewModelFactory> {
  public static ShareJobViewModelFactory provideShareJobViewModelFactory(ShareJobModule instance,
      Context context, AnalyticsLogger analyticsModule, ToastFactory toaster,
      JobsRepository jobsRepository) {
    return d_2.e(instance.provideShareJobViewModelFactory(context, analyticsModule, toaster, jobsRepository));
  }
}
