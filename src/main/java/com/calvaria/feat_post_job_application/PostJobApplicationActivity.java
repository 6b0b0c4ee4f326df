/*
 * Screen shown after a job application: it reads the applied job from the launching Intent, binds
 * it into the layout and lists up to five similar jobs loaded by PostJobApplicationViewModel.
 * Dagger fills the three public fields in injectDependencies, and the getters throw while a field
 * is still null. The view model, adapter and job are lazy and are built on first read. onCreate
 * routes the similar-jobs Resource to onJobsStateChanged, binds a delayed-reload tap, and sends
 * save, close, apply, open-job and search taps to analytics and navigation.
 */
package com.calvaria.feat_post_job_application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.deeplink.IntentExtensionsKt;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_post_job_application.adapter.JobDirectoryAdapter;
import com.calvaria.feat_post_job_application.databinding.PostJobApplicationBinding;
import com.calvaria.feat_post_job_application.di.DaggerPostJobApplicationComponent;
import com.calvaria.feat_post_job_application.di.PostJobApplicationComponent;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchTrackingData;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PostJobApplicationActivity extends BaseActivity {

    /**
     * Built on first read from the injected factory. ViewModelProviders keeps the same instance
     * for this activity across configuration changes.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new Function0<PostJobApplicationViewModel>() {
                                           @Override
                                           public PostJobApplicationViewModel invoke() {
                                               PostJobApplicationActivity postJobApplicationActivity = PostJobApplicationActivity.this;
                                               ViewModel viewModel = ViewModelProviders.of(postJobApplicationActivity, postJobApplicationActivity.getViewModelFactory()).get(PostJobApplicationViewModel.class);
                                               return (PostJobApplicationViewModel) viewModel;
                                           }
                                       });

    private final Lazy adapterLazy = LazyKt.lazy(new Function0<JobDirectoryAdapter>() {
        @Override
        public JobDirectoryAdapter invoke() {
            final PostJobApplicationActivity postJobApplicationActivity = PostJobApplicationActivity.this;
            // The adapter needs the injected save-job manager, so the lazy must not be read before
            // injection. A tapped similar job is logged with the similar-jobs source and opened
            // with the tracking data the adapter passes in.
            return new JobDirectoryAdapter(postJobApplicationActivity.getSaveJobManager(), new Function2<JobPreview, JobSearchTrackingData, Unit>() {
                @Override
                public Unit invoke(JobPreview jobPreview, JobSearchTrackingData jobSearchTrackingData) {
                    postJobApplicationActivity.getAnalyticsModule().logOpenJob(jobPreview.getJobId(), "post_job_application_similar_jobs");
                    Activity activity = postJobApplicationActivity;
                    Intent intent = Navigator.INSTANCE.jobDetailsIntent(activity, jobPreview.getJobId(), jobPreview.getTitle(), jobSearchTrackingData);
                    // An existing job details activity in the task is reused instead of stacking
                    // another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    return Unit.INSTANCE;
                }
            });
        }
    });

    /**
     * Read once from the launching Intent, after which every getJob call returns that same object.
     * This is why setSavedJob changes in onSaveJob remain visible for the screen's lifetime.
     */
    private final Lazy jobLazy = LazyKt.lazy(new Function0<JobDetails>() {
                                           @Override
                                           public JobDetails invoke() {
                                               Intent intent = PostJobApplicationActivity.this.getIntent();
                                               return IntentExtensionsKt.getJobDetails(intent);
                                           }
                                       });

    /**
     * Public so the injector can set it; read through getAnalyticsModule.
     */
    public AnalyticsLogger analyticsModule;

    /**
     * Set by the injector and read through getSaveJobManager, including by the lazy adapter.
     */
    public JobSaveActions saveJobManager;

    /**
     * Set by the injector and read through getViewModelFactory when the lazy view model is first
     * built.
     */
    public PostJobViewModelFactory viewModelFactory;

    private final JobDirectoryAdapter getSimilarJobsAdapter() {
        return (JobDirectoryAdapter) this.adapterLazy.getValue();
    }

    private final JobDetails getJob() {
        return (JobDetails) this.jobLazy.getValue();
    }

    private final PostJobApplicationViewModel getViewModel() {
        return (PostJobApplicationViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Every state reaches the binding, but the adapter is updated only on SUCCESS with non-null
     * data. The update passes the tracking data the view model stored just before publishing.
     * Loading and error states leave the previous list in the adapter.
     */
    private static final void onJobsStateChanged(PostJobApplicationBinding postJobApplicationBinding, PostJobApplicationActivity postJobApplicationActivity, Resource<List<JobPreview>> resource) {
        postJobApplicationBinding.setViewState(resource);
        if (resource.getStatus() == ResourceStatus.SUCCESS) {
            List<JobPreview> list = resource.getData();
            if (list != null) {
                postJobApplicationActivity.getSimilarJobsAdapter().updateJobs(list, postJobApplicationActivity.getViewModel().getTrackingData());
            }
        }
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component with this activity as the Context and with core
        // dependencies located from the application context, then injects into this instance.
        PostJobApplicationComponent.Builder builder = DaggerPostJobApplicationComponent.builder().setContext(this);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        builder.setCoreDependencies(coreComponentLocator.locate(applicationContext)).build().inject(this);
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsModule = this.analyticsModule;
        if (analyticsModule != null) {
            return analyticsModule;
        }
        // Always throws UninitializedPropertyAccessException naming the field, so the throw null
        // after it is never reached; the other two getters follow the same pattern.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    @Override
    public String getScreenName() {
        return "PostJobApplicationActivity";
    }

    public final JobSaveActions getSaveJobManager() {
        JobSaveActions saveJobManager = this.saveJobManager;
        if (saveJobManager != null) {
            return saveJobManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("saveJobManager");
        throw null;
    }

    public final PostJobViewModelFactory getViewModelFactory() {
        PostJobViewModelFactory postJobViewModelFactory = this.viewModelFactory;
        if (postJobViewModelFactory != null) {
            return postJobViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged with source "back" after the default back handling, and finish is then called
        // explicitly.
        getAnalyticsModule().logClosePostJobApplicationScreen(getJob().getId(), "back");
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_post_job_application);
        // The layout is set through DataBindingUtil so the result can be cast to
        // PostJobApplicationBinding; this module's DataBinderMapperImpl creates its
        // implementation.
        final PostJobApplicationBinding postJobApplicationBinding = (PostJobApplicationBinding) binding;
        // Observed with this activity as the lifecycle owner, so LiveData stops delivering once
        // the activity is destroyed.
        getViewModel().getJobsState().observe(this, resource -> onJobsStateChanged(postJobApplicationBinding, this, resource));
        postJobApplicationBinding.setUiModel(new SingleActionListener() {
            @Override
            public void onTap() {
                // Reloads similar jobs for the current job through the delayed path.
                PostJobApplicationActivity.this.getViewModel().loadSimilarJobsWithDelay(PostJobApplicationActivity.this.getJob().getId());
            }
        });
        postJobApplicationBinding.setListener(new PostJobActionListener() {
            @Override
            public void onSaveJob(final JobDetails jobDetails) {
                // Calls unsaveJob on the save manager with the applied-job source. The callback
                // stores the returned flag on jobDetails and sets the job on the binding again so
                // bound views pick up the change.
                PostJobApplicationActivity.this.getSaveJobManager().unsaveJob(jobDetails, "post_job_application_applied_job", new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean saved) {
                        jobDetails.setSavedJob(saved);
                        postJobApplicationBinding.setJobApplication(jobDetails);
                        return Unit.INSTANCE;
                    }
                });
            }

            @Override
            public void onCloseClicked() {
                PostJobApplicationActivity.this.getAnalyticsModule().logClosePostJobApplicationScreen(PostJobApplicationActivity.this.getJob().getId(), "close_icon");
                PostJobApplicationActivity.this.finish();
            }

            @Override
            public void onExternalApplyClicked(JobDetails jobDetails) {
                PostJobApplicationActivity.this.getAnalyticsModule().logContinueApplication(jobDetails.getId());
                BaseActivity baseActivity = PostJobApplicationActivity.this;
                androidx.browser.customtabs.CustomTabsIntent externalIntent = baseActivity.getCalvariaCustomTabsIntentBuilder(baseActivity).build();
                // The stored application URL is converted with toUriWithScheme and opened in a
                // Custom Tab built by the base activity.
                baseActivity.openExternalLink(externalIntent, AndroidExtensionsKt.toUriWithScheme(jobDetails.getApplicationUrl()));
            }

            @Override
            public void onJobClicked(JobDetails jobDetails) {
                PostJobApplicationActivity.this.getAnalyticsModule().logOpenJob(jobDetails.getId(), "post_job_application_applied_job");
                Activity activity = PostJobApplicationActivity.this;
                // The $default call with mask 8 leaves the fourth parameter, the tracking data, to
                // its default. CLEAR_TOP reuses a details screen already in the task, and this
                // screen then finishes.
                Intent intent = Navigator.jobDetailsIntent$default(Navigator.INSTANCE, activity, jobDetails.getId(), jobDetails.getTitle(), null, 8, null);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                PostJobApplicationActivity.this.finish();
            }

            @Override
            public void onSearchClicked() {
                PostJobApplicationActivity.this.getAnalyticsModule().logGoToDashboard("post_job_application_screen", PostJobApplicationActivity.this.getJob().getId());
                Activity activity = PostJobApplicationActivity.this;
                activity.startActivity(Navigator.INSTANCE.jobDashboardIntent(activity));
                // Finishing after the dashboard starts means back navigation does not return here.
                PostJobApplicationActivity.this.finish();
            }
        });
        postJobApplicationBinding.jobList.setLayoutManager(new NonScrollableLinearLayoutManager(this, 0, false, 6, null));
        // With nested scrolling off, the list does not take part in scrolling of its parent.
        postJobApplicationBinding.jobList.setNestedScrollingEnabled(false);
        postJobApplicationBinding.jobList.setAdapter(getSimilarJobsAdapter());
        // The application URL is preloaded ahead of any apply tap, but only when the job does not
        // use the in-app application method.
        if (!getJob().isCalvariaApplicationMethod()) {
            preloadExternalUrl(AndroidExtensionsKt.toUriWithScheme(getJob().getApplicationUrl()));
        }
        postJobApplicationBinding.setJobApplication(getJob());
        // The first load runs without delay; the retry tap uses loadSimilarJobsWithDelay instead.
        getViewModel().loadSimilarJobs(getJob().getId());
        // The source label is easy_apply for in-app applications and external_apply otherwise.
        getAnalyticsModule().logViewPostJobApplicationScreen(getJob().getId(), getJob().isCalvariaApplicationMethod() ? "easy_apply" : "external_apply");
    }
}
