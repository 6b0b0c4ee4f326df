/*
 * Creates ShareJobViewModel instances for the view model provider from the context, analytics
 * logger, toaster and jobs repository given to its constructor, adding a new logger tagged
 * "ShareJobVM" on each call.
 */
package com.calvaria.feat_share_job;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class ShareJobViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final JobsRepository jobsRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts ShareJobViewModel and any supertype of it, so
        // create(ViewModel.class) also returns a ShareJobViewModel, while an unrelated class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(ShareJobViewModel.class)) {
            // Each call builds a new instance, and the unchecked cast holds because the check
            // above makes T a supertype of ShareJobViewModel.
            T t = (T) new ShareJobViewModel(context, analyticsModule, toaster, new TagLogger("ShareJobVM"), jobsRepository);
            return t;
        }
        throw new IllegalArgumentException("ViewModel not found");
    }

    public ShareJobViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, JobsRepository jobsRepository) {
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.jobsRepository = jobsRepository;
    }
}
