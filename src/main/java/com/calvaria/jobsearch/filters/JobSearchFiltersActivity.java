/*
 * Edits one JobSearchFilters object held by the view model and returns it to the caller. Each
 * listener callback reads that object, changes it in place and passes it back through update. That
 * re-emits the object, so the observer rebinds the filter controls; job type taps from the adapter
 * take the same path. The filters are seeded from the intent only while the view model holds none.
 * Job types then load, and the adapter shows them with the filters' selected types checked. Apply
 * logs the filters, puts them in the result intent and finishes.
 */
package com.calvaria.jobsearch.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_career_preferences.job_types.JobTypeAdapter;
import com.calvaria.jobsearch.DaggerJobSearchComponent;
import com.calvaria.jobsearch.JobSearchComponent;
import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.JobSearchFiltersBinding;
import com.calvaria.model.eligibility.JobType;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.calvaria.model.jobsearch.PublicationDate;
import com.calvaria.model.jobsearch.SortOrder;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Filters screen of the job search: sort order, quick filters, publication date and job types.
 * The edited filters go back to the caller as "job_search_filters".
 */
public final class JobSearchFiltersActivity extends BaseActivity {

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public ToastFactory toaster;

    @Inject
    public BasePreferencesManager preferencesManager;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public JobSearchFiltersBinding binding;

    private final Lazy<JobSearchFiltersViewModel> viewModel;

    /**
     * Its callback is built in the constructor but only runs on row taps, after onCreate has set
     * up the binding and the view model.
     */
    private JobTypeAdapter jobTypeAdapter;

    public JobSearchFiltersActivity() {
        viewModel = LazyKt.lazy(() ->
                ViewModelProviders.of(this, getViewModelFactory()).get(JobSearchFiltersViewModel.class));

        // A toggled job type goes straight into the filters being edited.
        jobTypeAdapter = new JobTypeAdapter(jobType -> {
            JobSearchFilters filters = getFilters();
            // Copies the adapter's selection into a new list held by the filters, then re-emits
            // the filters.
            filters.setSelectedJobTypes(new ArrayList<>(this.jobTypeAdapter.getSelectedJobTypes()));
            getViewModel().update(filters);
            return Unit.INSTANCE;
        });
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final JobSearchFiltersBinding getBinding() {
        return binding;
    }

    public final void setBinding(JobSearchFiltersBinding binding) {
        this.binding = binding;
    }

    private JobSearchFiltersViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * With no filters held yet, this returns a new object that is not stored; a caller that
     * changes it must pass it to update to keep the change.
     */
    private JobSearchFilters getFilters() {
        JobSearchFilters filters = getViewModel().getFilters().getValue();
        return filters == null ? new JobSearchFilters() : filters;
    }

    @Override
    public String getScreenName() {
        return "JobSearchFiltersActivity";
    }

    @Override
    public void injectDependencies() {
        JobSearchComponent.Builder builder = DaggerJobSearchComponent.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context appContext = getApplicationContext();
        builder.setCoreModule(locator.locate(appContext))
                .build()
                .injectJobSearchFilters(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_job_search_filters));
        // The user read from the device preferences is bound as the layout's filter options.
        getBinding().setFilterOptions(getPreferencesManager().getDevicePreferences().getUser());
        // The bound callback calls loadJobTypes again, which does nothing while a SUCCESS list is
        // held.
        getBinding().setUiState(() -> getViewModel().loadJobTypes());
        getBinding().setFilter(new FilterActionListener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onConfirm() {
                // Logs the current values before the reset so the event records what was cleared,
                // then clears the adapter's checks and re-emits the filters.
                JobSearchFilters filters = getFilters();
                getViewModel().logReset(filters);
                filters.reset();
                jobTypeAdapter.clearSelection();
                getViewModel().update(filters);
            }

            @Override
            public void onApply(JobSearchFilters filters) {
                // A null argument falls back to the filters held by the view model.
                JobSearchFilters applied = filters == null ? getFilters() : filters;
                getViewModel().logApply(applied);
                Intent intent = new Intent();
                intent.putExtra("job_search_filters", applied);
                // Returns RESULT_OK with the filters under "job_search_filters"; closing instead
                // sets no result.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSuggestedSelected() {
                JobSearchFilters filters = getFilters();
                filters.setSortBy(SortOrder.SUGGESTED);
                getViewModel().update(filters);
            }

            @Override
            public void onPostedSelected() {
                JobSearchFilters filters = getFilters();
                filters.setSortBy(SortOrder.POSTED);
                getViewModel().update(filters);
            }

            @Override
            public void onToggleFlagOne() {
                JobSearchFilters filters = getFilters();
                // Flips the flag on the held object; the other two toggles below work the same way
                // on their own flags.
                filters.setMyFollowedCompaniesOnly(!filters.isMyFollowedCompaniesOnly());
                getViewModel().update(filters);
            }

            @Override
            public void onToggleFlagTwo() {
                JobSearchFilters filters = getFilters();
                filters.setEasyApplyOnly(!filters.isEasyApplyOnly());
                getViewModel().update(filters);
            }

            @Override
            public void onPremiumSchoolsToggled() {
                JobSearchFilters filters = getFilters();
                filters.setMySchoolJobsOnly(!filters.isMySchoolJobsOnly());
                getViewModel().update(filters);
            }

            @Override
            public void onPublicationDateChanged(PublicationDate publicationDate) {
                JobSearchFilters filters = getFilters();
                filters.setPublicationDate(publicationDate);
                getViewModel().update(filters);
            }
        });

        getBinding().filtersList.setAdapter(jobTypeAdapter);
        getBinding().filtersList.setLayoutManager(new LinearLayoutManager(this));

        // update passes the same instance each time, and LiveData notifies observers on every
        // setValue, so in-place edits still rebind the controls.
        getViewModel().getFilters().observe(this, filters -> getBinding().setFilterRange(filters));

        getViewModel().getJobTypes().observe(this, resource -> {
            getBinding().setViewModel(resource);

            if (resource.getStatus() != ResourceStatus.SUCCESS) {
                return;
            }
            List<JobType> jobTypes = resource.getData();
            if (jobTypes != null) {
                // The checked rows come from the current filters, so job types chosen before the
                // screen opened appear selected.
                jobTypeAdapter.updateJobTypes(jobTypes, getFilters().getSelectedJobTypes());
            }
        });

        // The filters come from the caller once; after a rotation the view model keeps the edits.
        if (getViewModel().getFilters().getValue() == null) {
            JobSearchFilters filters = getIntent().getParcelableExtra("job_search_filters");
            getViewModel().update(filters == null ? new JobSearchFilters() : filters);
        }
        // Job types load after the filters are seeded; a SUCCESS list already held, for example
        // after a rotation, is reused.
        getViewModel().loadJobTypes();
    }
}
