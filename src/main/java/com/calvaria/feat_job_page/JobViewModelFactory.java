/*
 * ViewModel factory that builds JobDetailsViewModel from dependencies supplied once at
 * construction. create checks the requested class and returns a new view model sharing the same
 * context, analytics, toast, UTM and repository objects, with a new tag logger each time; any
 * other class is rejected.
 */
package com.calvaria.feat_job_page;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.lib_network_jobs.JobsRepository;
import com.calvaria.lib_network_organizations.OrganizationRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.jvm.internal.Intrinsics;

public final class JobViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final ToastFactory toaster;
    private final UtmParametersProvider utmParamsManager;
    private final JobsRepository jobsRepository;
    private final OrganizationRepository organizationsRepository;

    public JobViewModelFactory(Context context, AnalyticsLogger analyticsModule, ToastFactory toaster, UtmParametersProvider utmParamsManager, JobsRepository jobsRepository,
                               OrganizationRepository organizationsRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(analyticsModule, "analyticsModule");
        Intrinsics.checkNotNullParameter(toaster, "toaster");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(jobsRepository, "jobsRepository");
        Intrinsics.checkNotNullParameter(organizationsRepository, "organizationsRepository");
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.toaster = toaster;
        this.utmParamsManager = utmParamsManager;
        this.jobsRepository = jobsRepository;
        this.organizationsRepository = organizationsRepository;
    }

    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also passes for supertypes, e.g. a request for ViewModel.class itself
        // gets a JobDetailsViewModel.
        if (modelClass.isAssignableFrom(JobDetailsViewModel.class)) {
            // The unchecked cast holds because the class test above passed; each call makes a new
            // instance and a logger tagged JobVM.
            return (T) new JobDetailsViewModel(this.context, this.analyticsModule, new TagLogger("JobVM"), this.toaster, this.utmParamsManager, this.jobsRepository, this.organizationsRepository);
        }
        // Any unrelated class, such as another feature's view model, ends here with
        // IllegalArgumentException.
        throw new IllegalArgumentException("ViewModel not found");
    }
}
