/*
 * Lets the member pick job types from a list loaded by JobTypesViewModel and returns the picks as
 * the parcelable "job_types" extra with RESULT_OK; back returns RESULT_CANCELED without data. The
 * view model's LiveData drives the layout state. On success it fills the adapter with the loaded
 * types and the selection passed in the launching intent. This class saves no selection in its
 * instance state, so each successful emission applies the intent's selection again.
 */
package com.calvaria.feat_career_preferences.job_types;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.binding.JobTypesBinding;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponent;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponentImpl;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Job types of the career preferences: the member picks the kinds of contract they look for. The
 * choice goes back to the caller as the "job_types" extra.
 */
public final class JobSeekingPreferencesJobTypesActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public ToastFactory toaster;

    public JobSeekingViewModelFactory viewModelFactory;

    public JobTypesBinding binding;

    /**
     * Lazy for the same reason as on the departments screen: viewModelFactory is still unset while
     * field initialisers run, so the factory is read only at first use.
     */
    private final Lazy<JobTypesViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(this, getViewModelFactory()).get(JobTypesViewModel.class));

    /**
     * The item callback does nothing; the picks are read back from the adapter when the member
     * confirms.
     */
    private final JobTypeAdapter jobTypeAdapter = new JobTypeAdapter(jobType -> Unit.INSTANCE);

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final JobSeekingViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public final JobTypesBinding getBinding() {
        return binding;
    }

    public final void setBinding(JobTypesBinding binding) {
        this.binding = binding;
    }

    private JobTypesViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component from this activity and the app-wide component, then injects
        // this screen's fields.
        JobSeekingPreferencesComponent.Factory factory = JobSeekingPreferencesComponentImpl.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        factory.setAppComponent(locator.locate(applicationContext)).build().injectJobTypes(this);
    }

    @Override
    public String getScreenName() {
        return "JobSeekingJobTypes";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_job_seeking_preferences_job_types));

        getBinding().toolbar.setOnBackClickedListener(() -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return Unit.INSTANCE;
        });
        // Clearing only changes the adapter; the caller sees nothing unless the member then
        // confirms.
        getBinding().toolbar.setOnClearClickedListener(() -> {
            jobTypeAdapter.clearSelection();
            return Unit.INSTANCE;
        });
        // The action bound through setToolbarState restarts the job type request.
        getBinding().setToolbarState(() -> getViewModel().retryLoadJobTypes());
        getBinding().setJobType(() -> {
            // The adapter's selection is copied into an ArrayList because the parcelable list
            // extra needs one.
            setResult(Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("job_types", new ArrayList<>(jobTypeAdapter.getSelectedJobTypes())));
            finish();
        });

        getBinding().jobTypesList.setAdapter(jobTypeAdapter);
        getBinding().jobTypesList.setLayoutManager(new LinearLayoutManager(this));

        getViewModel().getJobTypes().observe(this, resource -> {
            // Every state goes to the layout so it can show loading, error or the list.
            getBinding().setResult(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                List<JobType> jobTypes = resource.getData();
                if (jobTypes != null) {
                    // Runs on each success, so after a retry the intent's selection replaces any
                    // picks made before it.
                    jobTypeAdapter.updateJobTypes(jobTypes, readInitialJobTypes());
                }
            }
        });
        getViewModel().loadJobTypes();
    }

    /**
     * Falls back to an empty list when the intent carries no "job_types" extra.
     */
    private List<JobType> readInitialJobTypes() {
        ArrayList<JobType> jobTypes = getIntent().getParcelableArrayListExtra("job_types");
        // Returns an empty list when the intent has no "job_types" extra.
        return jobTypes == null ? new ArrayList<>() : jobTypes;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, List<JobType> jobTypes) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(jobTypes, "jobTypes");
            Intent intent = new Intent(context, JobSeekingPreferencesJobTypesActivity.class);
            // Copied into an ArrayList because the extra needs one, while callers may pass any
            // List.
            intent.putParcelableArrayListExtra("job_types", new ArrayList<>(jobTypes));
            return intent;
        }
    }
}
