/*
 * Builds the feature's view model for a ViewModelProvider. It keeps the Context and JobsRepository
 * given at construction and passes them, with a new TagLogger, into each
 * PostJobApplicationViewModel it creates. Requests for any other class are rejected.
 */
package com.calvaria.feat_post_job_application;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.utils.logging.TagLogger;

public final class PostJobViewModelFactory implements ViewModelProvider.Factory {

    private final Context context;

    private final JobsRepository jobsRepository;

    public PostJobViewModelFactory(Context context, JobsRepository jobsRepository) {
        this.context = context;
        this.jobsRepository = jobsRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom passes when the requested class is PostJobApplicationViewModel or one
        // of its supertypes, such as ViewModel itself. A request for a subclass of it falls
        // through to the exception.
        if(cls.isAssignableFrom(PostJobApplicationViewModel.class)) {
            return (T)new PostJobApplicationViewModel(this.context, new TagLogger("PostJobApplicationVM"), this.jobsRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
