/*
 * Creates SaveJobViewModel from the injected analytics logger, toaster and repository, and gives
 * each new instance its own TagLogger.
 */
package com.calvaria.feat_post_registration_save_job;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class SaveJobViewModelFactory implements ViewModelProvider.Factory {

    private final AnalyticsLogger analytics;

    private final ToastFactory toaster;

    private final JobsRepository jobsRepository;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so create(ViewModel.class) returns a
        // SaveJobViewModel; any unrelated class throws.
        if (modelClass.isAssignableFrom(SaveJobViewModel.class)) {
            return (T) new SaveJobViewModel(analytics, toaster, new TagLogger("PostRegistrationSaveJobVM"), jobsRepository);
        }

        throw new IllegalArgumentException("ViewModel not found");
    }

    public SaveJobViewModelFactory(AnalyticsLogger analyticsModule, ToastFactory toaster, JobsRepository jobsRepository) {
        this.analytics = analyticsModule;
        this.toaster = toaster;
        this.jobsRepository = jobsRepository;
    }
}
