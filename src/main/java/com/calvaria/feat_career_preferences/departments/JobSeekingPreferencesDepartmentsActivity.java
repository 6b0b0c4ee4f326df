/*
 * Lets the member pick departments from a loaded list, filter them by search text and return the
 * picks as the parcelable "departments" extra with RESULT_OK; back and cancel return
 * RESULT_CANCELED without data. The view model loads the list, and its LiveData observer feeds the
 * adapter the loaded departments plus an initial selection. That selection comes from saved state
 * if present, otherwise from the launching intent. The picks live as flags on the Department
 * objects inside the adapter, and onSaveInstanceState stores them so a recreated screen restores
 * them. Dependencies are injected into public fields, and the view model is created lazily after
 * that.
 */
package com.calvaria.feat_career_preferences.departments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.feat_career_preferences.R;
import com.calvaria.feat_career_preferences.binding.CareerPreferencesBinding;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponent;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponentImpl;
import com.calvaria.model.eligibility.Department;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.toast.ToastFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Departments of the career preferences: the member picks the departments they want to work in.
 * The choice goes back to the caller as the "departments" extra.
 */
public final class JobSeekingPreferencesDepartmentsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public ToastFactory toaster;

    public JobSeekingViewModelFactory viewModelFactory;

    public CareerPreferencesBinding binding;

    /**
     * Lazy because field initialisers run at construction, before injection has set
     * viewModelFactory; deferring creation to first use reads the factory once it is set.
     */
    private final Lazy<DepartmentsViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(this, getViewModelFactory()).get(DepartmentsViewModel.class));

    /**
     * One adapter for the activity's lifetime keeps the list and the picks across observer
     * updates.
     */
    private final DepartmentAdapter departmentAdapter = new DepartmentAdapter();

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final JobSeekingViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public final CareerPreferencesBinding getBinding() {
        return binding;
    }

    public final void setBinding(CareerPreferencesBinding binding) {
        this.binding = binding;
    }

    private DepartmentsViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void injectDependencies() {
        // Builds the feature component with this activity as context and the app-wide component
        // located from the application context, then injects this screen's fields.
        JobSeekingPreferencesComponent.Factory factory = JobSeekingPreferencesComponentImpl.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        factory.setAppComponent(locator.locate(applicationContext)).build().injectDepartments(this);
    }

    @Override
    public String getScreenName() {
        return "JobSeekingDepartments";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the observer is registered so a recreated screen restores the member's
        // unconfirmed picks instead of the intent's; null on first start or when nothing was
        // saved.
        final ArrayList<Department> restoredDepartments = savedInstanceState == null
                ? null : savedInstanceState.getParcelableArrayList("departments");
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_job_seeking_preferences_departments));

        getBinding().toolbar.setOnBackClickedListener(() -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return Unit.INSTANCE;
        });
        getBinding().toolbar.setOnClearClickedListener(() -> {
            // Passing an empty selection makes setItems unflag every department; before any list
            // has loaded this yields an empty list.
            departmentAdapter.setItems(getSelectableDepartments(), new ArrayList<>());
            return Unit.INSTANCE;
        });
        // The retry action in the layout always starts a fresh request, whatever the current
        // state.
        getBinding().setViewModel(() -> getViewModel().retryLoadDepartments());
        getBinding().setDepartments(new DepartmentsActivityCallbacks() {
            @Override
            public void onCancel() {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onConfirm() {
                setResult(Activity.RESULT_OK,
                        new Intent().putParcelableArrayListExtra("departments", departmentAdapter.getSelectedDepartments()));
                finish();
            }
        });

        getBinding().DepartmentsClearIcon.setAdapter(departmentAdapter);
        // LinearLayoutManager defaults to a vertical list.
        getBinding().DepartmentsClearIcon.setLayoutManager(new LinearLayoutManager(this));
        getBinding().DepartmentsSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit; the adapter trims and lower-cases the text.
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
            // Every state is handed to the layout, so its loading and error views follow the
            // request.
            getBinding().setLoadState(resource);
            if (resource.getStatus() == ResourceStatus.SUCCESS) {
                List<Department> departments = resource.getData();
                if (departments != null) {
                    // Each success re-applies the saved or intent selection: after a retry, picks
                    // made before it are replaced by that initial selection.
                    departmentAdapter.setItems(departments,
                            restoredDepartments != null ? restoredDepartments : readInitialDepartments());
                }
            }
        });
        // Requests only when no successful list is held, so a recreated activity reuses the view
        // model's list.
        getViewModel().loadDepartments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a list has loaded; otherwise a recreation falls back to the intent's
        // selection.
        if (!getSelectableDepartments().isEmpty()) {
            outState.putParcelableArrayList("departments", departmentAdapter.getSelectedDepartments());
        }
    }

    private List<Department> getSelectableDepartments() {
        // Reads the view model's current list, giving an empty list when nothing has loaded or the
        // state carries no data.
        List<Department> departments = getViewModel().getDepartments().getValue() == null
                ? null : getViewModel().getDepartments().getValue().getData();
        return departments == null ? new ArrayList<>() : departments;
    }

    /**
     * Falls back to an empty list when the intent carries no "departments" extra.
     */
    private List<Department> readInitialDepartments() {
        ArrayList<Department> departments = getIntent().getParcelableArrayListExtra("departments");
        return departments == null ? new ArrayList<>() : departments;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, List<Department> departments) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(departments, "departments");
            Intent intent = new Intent(context, JobSeekingPreferencesDepartmentsActivity.class);
            // Copied into an ArrayList because the parcelable list extra needs one, while callers
            // may pass any List.
            intent.putParcelableArrayListExtra("departments", new ArrayList<>(departments));
            return intent;
        }
    }
}
