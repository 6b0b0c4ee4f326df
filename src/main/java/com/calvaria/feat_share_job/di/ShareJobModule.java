/*
 * Supplies the share job view model factory for injection. It holds no state, and each call
 * returns a new ShareJobViewModelFactory built from the four dependencies it is given.
 */
package com.calvaria.feat_share_job.di;

import android.content.Context;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.feat_share_job.ShareJobViewModelFactory;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.toast.ToastFactory;

public final class ShareJobModule {
    public final ShareJobViewModelFactory provideShareJobViewModelFactory(Context context,
                                                                          AnalyticsLogger analyticsModule,
                                                                          ToastFactory toaster,
                                                                          JobsRepository jobsRepository) {
        return new ShareJobViewModelFactory(context, analyticsModule, toaster, jobsRepository);
    }
}
