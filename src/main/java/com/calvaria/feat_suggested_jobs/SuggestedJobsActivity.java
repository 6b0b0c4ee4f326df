/*
 * Screen that lists the jobs whose ids arrive in the launching URI's jobIds query parameter;
 * SuggestedJobsViewModel loads them and JobsAdapter shows them. Dagger fills the public fields,
 * and the lazy viewModel and adapter are built from those fields on first use. onCreate wires the
 * binding, the LiveData observer, the subtitle links and the list, then either restores saved jobs
 * or loads them from the intent. The observer pushes each Resource into the binding and hands
 * successful lists to the adapter. Opening a job starts the details screen for a result, and the
 * returned saved state is written back into the list.
 */
package com.calvaria.feat_suggested_jobs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_suggested_jobs.databinding.SuggestedJobsBinding;
import com.calvaria.feat_suggested_jobs.di.DaggerSuggestedJobsComponent;
import com.calvaria.feat_suggested_jobs.di.SuggestedJobsComponent;
import com.calvaria.lib_save_job_manager.JobSaveActions;
import com.calvaria.model.job.JobDetails;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearchTab;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.PreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.SpannableUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SuggestedJobsActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The RecyclerView Adapter, containing the list of jobs.
     *
     */
    private final Lazy<JobsAdapter> adapter;

    /**
     * Injected by Dagger.
     *
     */
    public AnalyticsLogger analyticsModule;

    /**
     * Disposable of the delayed reload started by the retry action.
     *
     */
    private Disposable disposable;

    /**
     * The click listener containing the only possible action, <br>
     * to open a Job Details screen.
     *
     */
    private final JobsAdapter.OnJobClickListener jobClickListener;

    /**
     * Injected by Dagger.
     *
     */
    public PreferencesManager preferencesManager;

    /**
     * To handle Job Save operations.
     *
     */
    public JobSaveActions saveJobManager;

    /**
     * The ViewModel loading the suggested jobs.
     *
     */
    private final Lazy<SuggestedJobsViewModel> viewModel;

    /**
     * Injected by Dagger.
     *
     */
    public SuggestedJobsViewModelFactory viewModelFactory;

    /**
     * Both lazies defer work that needs injected fields: the ViewModel needs viewModelFactory and
     * the adapter needs saveJobManager. Calling getViewModel or getAdapter before injection makes
     * the field getter throw.
     */
    public SuggestedJobsActivity() {
        viewModel = LazyKt.lazy(new Function0<SuggestedJobsViewModel>() {
            @Override
            public final SuggestedJobsViewModel invoke() {
                // Scoped to this activity, so the provider returns the same ViewModel across
                // configuration changes, and its LiveData survives them.
                ViewModel viewModel = ViewModelProviders.of(SuggestedJobsActivity.this, getViewModelFactory()).get(SuggestedJobsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[SuggestedJobsViewModel::class.java]");
                return (SuggestedJobsViewModel)viewModel;
            }
        });
        jobClickListener = new JobsAdapter.OnJobClickListener() {
            @Override
            public void onJobClick(JobPreview job) {
                Intrinsics.checkNotNullParameter(job, "job");
                getAnalyticsModule().logOpenJob(job.getJobId(), "suggested_jobs");
                // Request code 1001 is the one onActivityResult checks, so the saved state set on
                // the details screen comes back to handleJobDetailsResult.
                startActivityForResult(Navigator.INSTANCE.jobDetailsIntent(SuggestedJobsActivity.this, job.getJobId(), job.getTitle(), getViewModel().getSearchTrackingData()), 1001);
            }
        };
        adapter = LazyKt.lazy(new Function0<JobsAdapter>() {
            @Override
            public final JobsAdapter invoke() {
                return new JobsAdapter(jobClickListener, getSaveJobManager());
            }
        });
    }

    /**
     * Acts only on RESULT_OK with a non-null job_details extra. The job's id and saved flag go to
     * the adapter, which refreshes the matching row if that job is still listed.
     */
    private final void handleJobDetailsResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                JobDetails jobDetails = data.getParcelableExtra("job_details");
                if (jobDetails != null) {
                    getAdapter().updateSavedState(jobDetails.getId(), jobDetails.isSavedJob());
                }
            }
        }
    }

    /**
     * Static helper behind the toolbar navigation lambda. The view argument is unused, and the tap
     * leads to the dashboard just as back does.
     */
    private static final void onNavigationClick(SuggestedJobsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.navigateHomeAndFinish();
    }

    /**
     * Every Resource, including loading and error ones, is set on the binding so the layout can
     * reflect its state. The adapter is only replaced on SUCCESS with non-null data, so any other
     * status leaves the previous list in place. A null resource counts as having no status.
     */
    private static final void onSuggestedJobsLoaded(SuggestedJobsBinding binding, SuggestedJobsActivity activity, Resource resource) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        binding.setResource(resource);
        ResourceStatus status;
        if (resource == null) {
            status = null;
        } else {
            status = resource.getStatus();
        }
        if (status == ResourceStatus.SUCCESS) {
            List<JobPreview> list = (List<JobPreview>)resource.getData();
            if (list != null) {
                activity.getAdapter().updateJobs(list);
            }
        }
    }

    /**
     * Opens the dashboard and finishes this screen, so it is removed from the back stack.
     */
    private final void navigateHomeAndFinish() {
        startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
        finish();
    }

    /**
     * Reads comma-separated job ids from the launching URI and asks the ViewModel to load them;
     * for example, jobIds=12,34 gives [12, 34]. With no URI, or no jobIds value, the user is sent
     * to the dashboard instead and this screen finishes.
     */
    public final void loadJobsFromIntent() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
            finish();
        } else {
            if (uri.getQueryParameterNames().contains("jobIds") && uri.getQueryParameter("jobIds") != null) {
                String ids = uri.getQueryParameter("jobIds");
                Intrinsics.checkNotNull(ids);

                SuggestedJobsViewModel viewModel = getViewModel();
                Intrinsics.checkNotNullExpressionValue(ids, "ids");
                // Limit 0 means no limit on the number of parts. Each part must be a plain number,
                // because Long.parseLong throws NumberFormatException on an empty part, as in
                // 12,,34, or on a space, as in 12, 34.
                Iterable parts = StringsKt.split(ids, new char[] { ',' }, false, 0);
                // The capacity is the Iterable's size when it is a Collection, and 10 otherwise.
                ArrayList<Long> jobIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (Object part : parts) {
                    jobIds.add(Long.parseLong((String)part));
                }
                viewModel.loadJobs(jobIds);
            } else {
                startActivity(Navigator.INSTANCE.jobDashboardIntent(this));
                finish();
            }
        }
    }

    /**
     * Builds the feature component from this activity and from the core component found through
     * the application context, then injects the public fields that the getters below require.
     */
    @Override
    public void injectDependencies() {
        SuggestedJobsComponent.Builder builder = DaggerSuggestedJobsComponent.builder().context(this);
        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        builder.coreComponent(coreComponentLocator.locate(applicationContext)).build().inject(this);
    }

    /**
     * The first call creates the adapter, which requires saveJobManager to be injected already.
     */
    public final JobsAdapter getAdapter() {
        return (JobsAdapter)adapter.getValue();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        AnalyticsLogger analyticsLogger = analyticsModule;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }

        // Always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsModule");
        throw null;
    }

    public final PreferencesManager getPreferencesManager() {
        PreferencesManager preferencesManager = this.preferencesManager;
        if (preferencesManager != null) {
            return preferencesManager;
        }

        Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
        throw null;
    }

    public final JobSaveActions getSaveJobManager() {
        JobSaveActions jobSaveActions = saveJobManager;
        if (jobSaveActions != null) {
            return jobSaveActions;
        }

        Intrinsics.throwUninitializedPropertyAccessException("saveJobManager");
        throw null;
    }

    /**
     * The first call obtains the ViewModel through viewModelFactory; later calls return that same
     * instance.
     */
    public final SuggestedJobsViewModel getViewModel() {
        return (SuggestedJobsViewModel)viewModel.getValue();
    }

    public final SuggestedJobsViewModelFactory getViewModelFactory() {
        SuggestedJobsViewModelFactory suggestedJobsViewModelFactory = viewModelFactory;
        if (suggestedJobsViewModelFactory != null) {
            return suggestedJobsViewModelFactory;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes are ignored; only the job details request carries a saved-state
        // result.
        if (requestCode == 1001) {
            handleJobDetailsResult(resultCode, intent);
        }
    }

    /**
     * Back always goes to the dashboard rather than the previous screen, matching the toolbar
     * navigation.
     */
    @Override
    public void onBackPressed() {
        navigateHomeAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the layout and returns its generated binding, which every later step in onCreate
        // writes into.
        SuggestedJobsBinding binding = DataBindingUtil.setContentView(SuggestedJobsActivity.this, LayoutResources.ACTIVITY_SUGGESTED_JOBS);
        // First read of an injected field in onCreate, so injection must already have happened by
        // this point or the getter throws.
        getAnalyticsModule().logViewStatusJobAlertScreen();

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        // With this activity as the owner, values are delivered only while it is started, and
        // observation ends on destroy. The observer updates the binding captured here.
        getViewModel().getJobsLiveData().observe(this, resource -> onSuggestedJobsLoaded(binding, this, resource));
        binding.setViewModel(new SuggestedJobsActions() {
            @Override
            public void onFirstAction() {
                getAnalyticsModule().logGoToEditStatus("suggested_jobs");
                startActivity(Navigator.INSTANCE.jobSeekingPreferencesIntent(SuggestedJobsActivity.this));
            }

            @Override
            public void onSecondAction() {
                // The null argument with mask 2 leaves the second parameter at its Kotlin default.
                // This screen finishes after search opens, so it leaves the back stack.
                AnalyticsLogger.logGoToJobSearch$default(getAnalyticsModule(), "suggested_jobs", null, 2, null);
                startActivity(Navigator.INSTANCE.jobSearchResultByTypeIntent(SuggestedJobsActivity.this, JobSearchTab.ALL));
                finish();
            }
        });
        binding.setUiModel(new SingleActionListener() {
            @Override
            public void onTap() {
                // Posting a loading Resource first makes the observer show the loading state
                // during the one-second wait before the reload. postValue delivers the value on
                // the main thread.
                getViewModel().getJobsLiveData().postValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
                // timer fires once after a second, so loadJobsFromIntent runs once per tap. Each
                // tap disposes the earlier pending reload before storing the new disposable.
                if (disposable != null) {
                    disposable.dispose();
                }
                disposable = Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long it) {
                        loadJobsFromIntent();
                    }
                });
            }
        });

        // The subtitle is formatted with the stored user's first name. Each of the two lower-case
        // phrases then gets bold font, a click action and the highlight color.
        SpannableString subtitle = new SpannableString(getString(com.calvaria.feat_suggested_jobs.StringResources.SUBTITLE_FORMAT, getPreferencesManager().getDevicePreferences().getUser().getFirstName()));
        SpannableUtils.setFont(subtitle, this, SpanUtils.Font.WORK_SANS_BOLD, getString(com.calvaria.feat_suggested_jobs.StringResources.PROFILE_LOWER_CASE));
        // Tapping the profile phrase logs the event and opens the user's profile.
        SpannableUtils.setClickable$default(subtitle, getString(com.calvaria.feat_suggested_jobs.StringResources.PROFILE_LOWER_CASE), false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getAnalyticsModule().logGoToMyProfile("suggested_jobs");
                startActivity(Navigator.INSTANCE.myProfileIntent(SuggestedJobsActivity.this));
                return Unit.INSTANCE;
            }
        }, 2, null);
        SpannableUtils.setColor(subtitle, this, getString(com.calvaria.feat_suggested_jobs.StringResources.PROFILE_LOWER_CASE), com.calvaria.feat_suggested_jobs.ColorResources.HIGHLIGHT_COLOR);
        SpannableUtils.setFont(subtitle, this, SpanUtils.Font.WORK_SANS_BOLD, getString(com.calvaria.feat_suggested_jobs.StringResources.JOB_SEEKING_PREFERENCES_LOWER_CASE));
        // Tapping the preferences phrase does the same as the first action button: it logs the
        // event and opens job seeking preferences.
        SpannableUtils.setClickable$default(subtitle, getString(com.calvaria.feat_suggested_jobs.StringResources.JOB_SEEKING_PREFERENCES_LOWER_CASE), false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getAnalyticsModule().logGoToEditStatus("suggested_jobs");
                startActivity(Navigator.INSTANCE.jobSeekingPreferencesIntent(SuggestedJobsActivity.this));
                return Unit.INSTANCE;
            }
        }, 2, null);
        SpannableUtils.setColor(subtitle, this, getString(com.calvaria.feat_suggested_jobs.StringResources.JOB_SEEKING_PREFERENCES_LOWER_CASE), com.calvaria.feat_suggested_jobs.ColorResources.HIGHLIGHT_COLOR);
        binding.setSubtitle(subtitle);
        // Without a link movement method, the text view would not pass taps to the clickable
        // spans.
        binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());

        binding.jobsList.setAdapter(getAdapter());
        // Nested scrolling is turned off, so the list takes no part in a parent's nested scroll.
        binding.jobsList.setNestedScrollingEnabled(false);

        // A recreated activity reuses the jobs saved by onSaveInstanceState as a SUCCESS resource
        // instead of reloading. A fresh start, or one that saved nothing, reads the ids from the
        // intent again.
        if (savedInstanceState != null && savedInstanceState.containsKey("suggestedJobs")) {
            MutableLiveData<Resource<List<JobPreview>>> jobsLiveData = getViewModel().getJobsLiveData();
            Resource.ResourceFactory companion = Resource.factory;
            ArrayList<JobPreview> parcelableArrayList = savedInstanceState.getParcelableArrayList("suggestedJobs");
            Intrinsics.checkNotNull(parcelableArrayList);
            // setValue runs on the main thread here. The observer registered above receives it
            // once the activity is started, and that fills the adapter.
            jobsLiveData.setValue(companion.success(parcelableArrayList));
        } else {
            loadJobsFromIntent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending retry timer keeps loadJobsFromIntent from running after the
        // activity is destroyed.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Only a non-empty list is stored, so when nothing has loaded the key is absent and
        // onCreate falls back to the intent.
        if (!getAdapter().getItems().isEmpty()) {
            outState.putParcelableArrayList("suggestedJobs", getAdapter().getItems());
        }
    }

    @Override
    public String getScreenName() {
        return "SuggestedJobsActivity";
    }
}
