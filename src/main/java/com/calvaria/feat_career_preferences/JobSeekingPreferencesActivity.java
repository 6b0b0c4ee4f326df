/*
 * Edits job-seeking preferences. It loads them through the view model and shows job types,
 * locations, departments and availability durations each in its own badge list. Each category
 * opens its own selection screen, whose result returns through onActivityResult. There the
 * matching handler writes it into the view model's preferences and republishes them as a success
 * resource, so the single observer in onCreate refreshes the binding and all four adapters. Saving
 * goes through the view model and finishes with RESULT_OK, and cancelling finishes with
 * RESULT_CANCELED. The bound preferences survive recreation through the saved instance state.
 */
package com.calvaria.feat_career_preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_career_preferences.availability_durations.JobSeekingPreferencesAvailabilityDurationsActivity;
import com.calvaria.feat_career_preferences.binding.CareerPreferencesFormBinding;
import com.calvaria.feat_career_preferences.departments.JobSeekingPreferencesDepartmentsActivity;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponentImpl;
import com.calvaria.feat_career_preferences.job_types.JobSeekingPreferencesJobTypesActivity;
import com.calvaria.feat_career_preferences.locations.JobSeekingPreferencesLocationsActivity;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.ui.image.SingleActionListener;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class JobSeekingPreferencesActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /**
     * Distinct codes let onActivityResult route each screen's result to its handler. For example,
     * a result carrying 1003 goes to onDepartmentsUpdate.
     */
    private static final int JOB_TYPES_REQUEST_CODE = 1001;
    private static final int LOCATIONS_REQUEST_CODE = 1002;
    private static final int DEPARTMENTS_REQUEST_CODE = 1003;
    private static final int AVAILABILITY_REQUEST_CODE = 1004;

    /**
     * Key under which onSaveInstanceState stores the bound preferences and onCreate looks them up.
     */
    private static final String BUNDLE_PREFERENCES = "preferences";

    @Inject
    public ToastFactory resourceProvider;

    @Inject
    public BasePreferencesManager preferencesManager;

    @Inject
    public AnalyticsLogger analytics;

    @Inject
    public JobSeekingViewModelFactory viewModelFactory;

    /**
     * Assigned in onCreate and null before then, which onSaveInstanceState guards against.
     */
    public CareerPreferencesFormBinding binding;

    /**
     * Created on first access, so viewModelFactory must already be injected when getViewModel() is
     * first called. ViewModelProviders.of is scoped to this activity.
     */
    private final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(() ->
            ViewModelProviders.of(this, getViewModelFactory()).get(JobSeekingViewModel.class));

    /**
     * Each adapter is created once per activity instance. The one attached to its RecyclerView in
     * onCreate is therefore the same one the preferences observer updates.
     */
    private final kotlin.Lazy jobTypesAdapter = kotlin.LazyKt.lazy(() -> new FilterAdapter());

    private final kotlin.Lazy locationsAdapter = kotlin.LazyKt.lazy(() -> new LocationAdapter());

    private final kotlin.Lazy departmentsAdapter = kotlin.LazyKt.lazy(() -> new FilterAdapter());

    private final kotlin.Lazy availabilityAdapter = kotlin.LazyKt.lazy(() -> new FilterAdapter());

    private FilterAdapter getDepartmentsAdapter() {
        return (FilterAdapter) departmentsAdapter.getValue();
    }

    private FilterAdapter getAvailabilityAdapter() {
        return (FilterAdapter) availabilityAdapter.getValue();
    }

    private FilterAdapter getJobTypesAdapter() {
        return (FilterAdapter) jobTypesAdapter.getValue();
    }

    private LocationAdapter getLocationsAdapter() {
        return (LocationAdapter) locationsAdapter.getValue();
    }

    /**
     * The Lazy fields are untyped, so these accessors supply the type by casting the created
     * value.
     */
    private JobSeekingViewModel getViewModel() {
        return (JobSeekingViewModel) viewModel.getValue();
    }

    /**
     * The availability screen returns a whole JobSeekingPreferences under career_preferences,
     * which replaces the current value outright, even if nothing was loaded yet. A cancelled
     * result or missing extra leaves the preferences unchanged.
     */
    private void onAvailabilityUpdate(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            JobSeekingPreferences preferences = data.getParcelableExtra("career_preferences");
            if (preferences != null) {
                getViewModel().getPreferences().setValue(Resource.factory.success(preferences));
            }
        }
    }

    /**
     * Writes the returned departments into the existing preferences object in place. It then wraps
     * that same object in a new success resource so the observer rebinds the form and refreshes
     * the adapters. If no resource or no data is loaded yet, the result is dropped.
     */
    private void onDepartmentsUpdate(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList departments = data.getParcelableArrayListExtra("departments");
            if (departments != null) {
                Resource<JobSeekingPreferences> resource =
                        getViewModel().getPreferences().getValue();
                if (resource != null) {
                    JobSeekingPreferences jobSeekingPreferences = resource.getData();
                    if (jobSeekingPreferences != null) {
                        jobSeekingPreferences.setDepartments(departments);
                        getViewModel().getPreferences().setValue(Resource.factory.success(jobSeekingPreferences));
                    }
                }
            }
        }
    }

    /**
     * Same flow as onDepartmentsUpdate, applied to the job_types extra.
     */
    private void onJobTypesUpdate(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList jobTypes = data.getParcelableArrayListExtra("job_types");
            if (jobTypes != null) {
                Resource<JobSeekingPreferences> resource =
                        getViewModel().getPreferences().getValue();
                if (resource != null) {
                    JobSeekingPreferences jobSeekingPreferences = resource.getData();
                    if (jobSeekingPreferences != null) {
                        jobSeekingPreferences.setJob_types(jobTypes);
                        getViewModel().getPreferences().setValue(Resource.factory.success(jobSeekingPreferences));
                    }
                }
            }
        }
    }

    /**
     * Same flow for the locations extra. The locations adapter picks up the new list through the
     * observer.
     */
    private void onLocationsUpdated(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList locations = data.getParcelableArrayListExtra("locations");
            if (locations != null) {
                Resource<JobSeekingPreferences> resource =
                        getViewModel().getPreferences().getValue();
                if (resource != null) {
                    JobSeekingPreferences jobSeekingPreferences = resource.getData();
                    if (jobSeekingPreferences != null) {
                        jobSeekingPreferences.setLocations(locations);
                        getViewModel().getPreferences().setValue(Resource.factory.success(jobSeekingPreferences));
                    }
                }
            }
        }
    }

    @Override
    public void injectDependencies() {
        JobSeekingPreferencesComponentImpl.builder()
                .setContext(this)
                .setAppComponent(CoreComponentLocator.INSTANCE.locate(getApplicationContext()))
                .build()
                .injectPreferences(this);
    }

    public final AnalyticsLogger getAnalytics() {
        return analytics;
    }

    public final CareerPreferencesFormBinding getBinding() {
        return binding;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final JobSeekingViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public final void setBinding(CareerPreferencesFormBinding binding) {
        this.binding = binding;
    }

    /**
     * Codes this activity did not issue fall to default and are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case JOB_TYPES_REQUEST_CODE:
                onJobTypesUpdate(resultCode, data);
                break;
            case LOCATIONS_REQUEST_CODE:
                onLocationsUpdated(resultCode, data);
                break;
            case DEPARTMENTS_REQUEST_CODE:
                onDepartmentsUpdate(resultCode, data);
                break;
            case AVAILABILITY_REQUEST_CODE:
                onAvailabilityUpdate(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, since setSupportActionBar and every binding setter below go through
        // getBinding().
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_job_seeking_preferences));

        setSupportActionBar(getBinding().toolbar);

        // Every emission updates the bound resource. Only a SUCCESS carrying non-null data pushes
        // the preferences into the form and the four adapters.
        getViewModel().getPreferences().observe(this, preferences -> {
            getBinding().setResource(preferences);
            if (preferences.getStatus() == ResourceStatus.SUCCESS) {
                JobSeekingPreferences data = preferences.getData();
                if (data != null) {
                    getBinding().setPreference(data);
                    // Wiring below: job types show in skillsList, locations in interestsList,
                    // departments in locationList and durations in durationList.
                    getJobTypesAdapter().updateFilters(data.getJob_types());
                    getLocationsAdapter().updateLocations(data.getLocations());
                    getDepartmentsAdapter().updateFilters(data.getDepartments());
                    getAvailabilityAdapter().updateFilters(data.getDurations());
                }
            }
        });

        // View-state emissions go straight to the binding's careerPreferences variable.
        getViewModel().getViewState().observe(this, visibility -> getBinding().setCareerPreferences(visibility));

        // The bound searchState action retries the preferences load.
        getBinding().setSearchState(new SingleActionListener() {
            @Override
            public void onTap() {
                getViewModel().retryLoadPreferences();
            }
        });

        getBinding().setHandler(new JobSeekingPreferencesListener() {
            @Override
            public void onSave(JobSeekingPreferences jobSeekingPreferences) {
                // The lambda returns Unit to fit a Kotlin function type. When the view model
                // invokes it, it calls markActionDone with the onboarding step's name, reports
                // RESULT_OK and closes this screen.
                getViewModel().savePreferences(jobSeekingPreferences, () -> {
                    getPreferencesManager()
                            .getUpdatePreferences()
                            .markActionDone(OnboardingStep.JOB_SEEKING_PREFERENCES.name());
                    setResult(Activity.RESULT_OK);
                    finish();
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onDepartmentsClick() {
                // Each list click handler logs its analytics event and opens its category screen
                // seeded with the currently bound list. It uses an empty list when no preferences
                // or list is bound, and waits under its own request code.
                getAnalytics().logGoToJobSeekingPreferencesDepartments();
                JobSeekingPreferences preference = getBinding().getPreference();
                List departments = preference == null ? null : preference.getDepartments();
                startActivityForResult(
                        JobSeekingPreferencesDepartmentsActivity.Companion.createIntent(
                                JobSeekingPreferencesActivity.this,
                                departments == null ? kotlin.collections.CollectionsKt.emptyList() : departments
                        ),
                        DEPARTMENTS_REQUEST_CODE
                );
            }

            // Finishes without calling savePreferences. Selections applied from sub-screens were
            // only written to the view model.
            @Override
            public void onCancel() {
                getAnalytics().logCancelEditJobSeekingPreferences();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onAvailabilityClick() {
                // Passes a whole preferences object, or a freshly constructed one when none is
                // bound, matching onAvailabilityUpdate, which expects a complete object back.
                getAnalytics().logGoToJobSeekingPreferencesAvailabilityDuration();
                JobSeekingPreferences preference = getBinding().getPreference();
                startActivityForResult(
                        JobSeekingPreferencesAvailabilityDurationsActivity.companion.createIntent(
                                JobSeekingPreferencesActivity.this,
                                preference == null
                                        ? new JobSeekingPreferences(false, null, null, null, null, null, 63, null)
                                        : preference
                        ),
                        AVAILABILITY_REQUEST_CODE
                );
            }

            @Override
            public void onLocationsClick() {
                getAnalytics().logGoToJobSeekingPreferencesDestinations();
                JobSeekingPreferences preference = getBinding().getPreference();
                List locations = preference == null ? null : preference.getLocations();
                startActivityForResult(
                        JobSeekingPreferencesLocationsActivity.companion.createIntent(
                                JobSeekingPreferencesActivity.this,
                                locations == null ? kotlin.collections.CollectionsKt.emptyList() : locations
                        ),
                        LOCATIONS_REQUEST_CODE
                );
            }

            @Override
            public void onJobTypesClick() {
                getAnalytics().logGoToJobSeekingPreferencesJobTypes();
                JobSeekingPreferences preference = getBinding().getPreference();
                List jobTypes = preference == null ? null : preference.getJob_types();
                startActivityForResult(
                        JobSeekingPreferencesJobTypesActivity.Companion.createIntent(
                                JobSeekingPreferencesActivity.this,
                                jobTypes == null ? kotlin.collections.CollectionsKt.emptyList() : jobTypes
                        ),
                        JOB_TYPES_REQUEST_CODE
                );
            }
        });

        // Sets onRemote on the bound preferences object and reassigns it to the binding. With
        // nothing bound yet, the toggle changes no model state.
        getBinding().notificationSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            JobSeekingPreferences preference = getBinding().getPreference();
            if (preference != null) {
                preference.setOnRemote(isChecked);
                getBinding().setPreference(preference);
            }
        });

        // All four lists share one setup: a FlexboxLayoutManager laying badges in rows from the
        // start edge, with vertical scrolling turned off so the list does not scroll by itself.
        getBinding().skillsList.setAdapter(getJobTypesAdapter());
        FlexboxLayoutManager skillsLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        skillsLayoutManager.setFlexDirection(FlexDirection.ROW);
        skillsLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        getBinding().skillsList.setLayoutManager(skillsLayoutManager);

        getBinding().interestsList.setAdapter(getLocationsAdapter());
        FlexboxLayoutManager interestsLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        interestsLayoutManager.setFlexDirection(FlexDirection.ROW);
        interestsLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        getBinding().interestsList.setLayoutManager(interestsLayoutManager);

        getBinding().locationList.setAdapter(getDepartmentsAdapter());
        FlexboxLayoutManager locationLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        locationLayoutManager.setFlexDirection(FlexDirection.ROW);
        locationLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        getBinding().locationList.setLayoutManager(locationLayoutManager);

        getBinding().durationList.setAdapter(getAvailabilityAdapter());
        FlexboxLayoutManager durationLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        durationLayoutManager.setFlexDirection(FlexDirection.ROW);
        durationLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        getBinding().durationList.setLayoutManager(durationLayoutManager);

        // On recreation, the saved preferences are republished as a success resource and the load
        // is skipped, so selections made earlier are not replaced by a fresh load. An absent key
        // or null value falls through to loadPreferences.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_PREFERENCES)) {
            JobSeekingPreferences preferences = savedInstanceState.getParcelable(BUNDLE_PREFERENCES);
            if (preferences != null) {
                getViewModel().getPreferences().setValue(Resource.factory.success(preferences));
                return;
            }
        }
        getViewModel().loadPreferences();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The stored preference can itself be null when none was bound, which the restore path in
        // onCreate treats like an absent key.
        if (binding != null) {
            outState.putParcelable(BUNDLE_PREFERENCES, getBinding().getPreference());
        }
    }

    @Override
    public String getScreenName() {
        return "JobSeekingPreferencesActivity";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
