/*
 * Builds SuggestedJobsViewModel for ViewModelProvider, passing in the stored Context and
 * JobsRepository plus a new TagLogger tagged for this ViewModel.
 */
package com.calvaria.feat_suggested_jobs;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.logging.TagLogger;

public final class SuggestedJobsViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;

    private final JobsRepository jobsRepository;

    public SuggestedJobsViewModelFactory(Context context, JobsRepository jobsRepository) {
        this.context = context;
        this.jobsRepository = jobsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for ViewModel itself or any supertype of it; any
        // other class, such as an unrelated ViewModel subclass, ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(SuggestedJobsViewModel.class))
            //noinspection unchecked
            return (T) new SuggestedJobsViewModel(context, jobsRepository, new TagLogger("SuggestedJobsVM"));

        throw new IllegalArgumentException("ViewModel not found");
    }

}
