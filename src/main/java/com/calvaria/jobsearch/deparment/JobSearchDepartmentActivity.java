/*
 * Lets the user pick departments for a job search, then hands the updated search back or on to the
 * results. The view model loads the departments. On success, each one is marked selected when its
 * key matches a department of the incoming search, and the adapter shows the list, filtered by the
 * search text. Confirming reads the adapter's selection and writes it into the incoming JobSearch.
 * That search is then returned to a caller that asked for a result, or opened on the results
 * screen, and the activity finishes.
 */
package com.calvaria.jobsearch.deparment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.jobsearch.DaggerJobSearchComponent;
import com.calvaria.jobsearch.JobSearchComponent;
import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.PreferredLocationsBinding;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.state2.ResourceStatus;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Department screen of the job search: pick any number of departments for the search.
 */
public final class JobSearchDepartmentActivity extends BaseActivity {

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public PreferredLocationsBinding binding;

    private final Lazy<JobSearchDepartmentViewModel> viewModel;

    /**
     * Owns the selection: confirming reads getSelectedDepartments from the adapter, not from the
     * view model.
     */
    private final DepartmentAdapter departmentAdapter;

    public JobSearchDepartmentActivity() {
        viewModel = LazyKt.lazy(() ->
                ViewModelProviders.of(this, getViewModelFactory()).get(JobSearchDepartmentViewModel.class));
        departmentAdapter = new DepartmentAdapter();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final PreferredLocationsBinding getBinding() {
        return binding;
    }

    public final void setBinding(PreferredLocationsBinding binding) {
        this.binding = binding;
    }

    private JobSearchDepartmentViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public String getScreenName() {
        return "JobSearchDepartmentActivity";
    }

    @Override
    public void injectDependencies() {
        // Builds the job search component with this activity as context and the core module
        // located from the application context, then fills the @Inject fields of this instance.
        JobSearchComponent.Builder builder = DaggerJobSearchComponent.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context appContext = getApplicationContext();
        builder.setCoreModule(locator.locate(appContext))
                .build()
                .injectJobSearchDepartment(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_job_search_department));
        // Leaving by the toolbar or by onClose sets no result, so a caller waiting for one gets
        // the platform default RESULT_CANCELED.
        getBinding().toolbar.setNavigationOnClickListener(view -> finish());
        getBinding().setListener(new DepartmentActionListener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onConfirm() {
                finishWithDepartments(departmentAdapter.getSelectedDepartments());
            }
        });

        getBinding().locationsList.setAdapter(departmentAdapter);
        getBinding().locationsList.setLayoutManager(new LinearLayoutManager(this));

        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable counts as empty text for the adapter's filter.
                departmentAdapter.setFilter(s == null ? "" : s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        getViewModel().getDepartments().observe(this, resource -> {
            // The binding gets every status, loading and error included, so the layout can show
            // them; only a SUCCESS value with data goes on to the adapter.
            getBinding().setViewModel(resource);

            if (resource.getStatus() != ResourceStatus.SUCCESS) {
                return;
            }
            List<Department> departments = resource.getData();
            if (departments == null) {
                return;
            }
            // The departments already in the search start selected.
            List<Department> current = getJobSearchFromIntent().getDepartments();
            // Matching is by key, not by object identity. With incoming keys A and C and a loaded
            // list A, B, C, rows A and C start selected and B does not. Each SUCCESS delivery
            // recomputes these flags from the intent.
            for (Department department : departments) {
                boolean selected = false;
                if (current != null) {
                    for (Department chosen : current) {
                        if (chosen.getKey().equals(department.getKey())) {
                            selected = true;
                            break;
                        }
                    }
                }
                department.setSelected(selected);
            }
            departmentAdapter.setDepartments(departments);
        });

        // Called after the observer is attached. The view model skips the request when it already
        // holds a SUCCESS list, so a recreated screen reuses that list.
        getViewModel().loadDepartments();
    }

    /**
     * With no "job_search" extra, a default JobSearch is used. Only its departments are changed here.
     */
    private JobSearch getJobSearchFromIntent() {
        JobSearch jobSearch = getIntent().getParcelableExtra("job_search");
        return jobSearch == null ? new JobSearch(null, null, null, 7, null) : jobSearch;
    }

    private void finishWithDepartments(List<Department> departments) {
        // Every other part of the incoming search is passed on unchanged; only its departments are
        // replaced.
        JobSearch jobSearch = getJobSearchFromIntent();
        jobSearch.setDepartments(departments);

        // A caller that asked for a result gets the search back; other callers go on to the results.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("job_search", jobSearch);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = Navigator.jobSearchResultIntent$default(
                    Navigator.INSTANCE,
                    this,
                    jobSearch,
                    null,
                    null,
                    true,
                    12,
                    null
            );
            startActivity(intent);
        }
        // Runs on both branches, so the screen neither stays under the results screen nor lingers
        // after returning its result.
        finish();
    }
}
