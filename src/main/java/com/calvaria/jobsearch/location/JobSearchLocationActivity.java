/*
 * Lets the user pick a place for a job search by typing a query for autocomplete, tapping a
 * preferred or suggested location, or using the device's current location or the profile's
 * location. The activity observes the view model's three LiveData streams and pushes each Resource
 * into the data binding. Every successful choice ends in finishWithLocation. The lazy view model
 * reads viewModelFactory on first use, so that field must be injected before onCreate or any
 * handler calls getViewModel.
 */
package com.calvaria.jobsearch.location;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.jobsearch.DaggerJobSearchComponent;
import com.calvaria.jobsearch.JobSearchComponent;
import com.calvaria.jobsearch.R;
import com.calvaria.jobsearch.binding.LocationFilterBinding;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.location.Place;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.model.preferences.JobSeekingPreferences;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.custom.NonScrollableLinearLayoutManager;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Activity that contains Location filter screen
 */
public final class JobSearchLocationActivity extends BaseActivity {

    @Inject
    public AnalyticsLogger analyticsModule;

    @Inject
    public BasePreferencesManager preferencesManager;

    @Inject
    public ToastFactory toaster;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public LocationFilterBinding binding;

    /**
     * Created on first getValue, not in the constructor, because viewModelFactory is still
     * unassigned while the constructor runs.
     */
    private final Lazy<JobSearchLocationViewModel> viewModel;

    /**
     * Shows the profile's preferred locations; a tap logs it, puts the place name in the query
     * field and finishes with that place.
     */
    private final PreferredLocationAdapter profileLocationAdapter;

    /**
     * Shows autocomplete suggestions; a tap logs the typed query together with the place
     * description before finishing the same way.
     */
    private final LocationAdapter searchResultsAdapter;

    /**
     * Receives every text change in queryInput; the stream built in onCreate debounces it into
     * searchLocations.
     */
    private final PublishSubject<String> keywordSubject;
    private Disposable searchDisposable;

    public JobSearchLocationActivity() {
        viewModel = LazyKt.lazy(() ->
                ViewModelProviders.of(this, getViewModelFactory()).get(JobSearchLocationViewModel.class));

        profileLocationAdapter = new PreferredLocationAdapter(location -> {
            getAnalyticsModule().logJobSearchClickOnPreferredLocation();
            getBinding().setQuery(location.getName());
            finishWithLocation(location);
            return Unit.INSTANCE;
        });

        searchResultsAdapter = new LocationAdapter(location -> {
            getAnalyticsModule().logJobSearchClickOnLocationSuggestion(
                    getBinding().queryInput.getText().toString(),
                    location.getDescription()
            );
            getBinding().setQuery(location.getName());
            finishWithLocation(location);
            return Unit.INSTANCE;
        });

        keywordSubject = PublishSubject.create();
    }

    public final AnalyticsLogger getAnalyticsModule() {
        return analyticsModule;
    }

    public final BasePreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

    public final LocationFilterBinding getBinding() {
        return binding;
    }

    public final void setBinding(LocationFilterBinding binding) {
        this.binding = binding;
    }

    private JobSearchLocationViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public String getScreenName() {
        return "JobSearchLocationActivity";
    }

    @Override
    public void injectDependencies() {
        JobSearchComponent.Builder builder = DaggerJobSearchComponent.builder().setContext(this);
        CoreComponentLocator locator = CoreComponentLocator.INSTANCE;
        Context appContext = getApplicationContext();
        builder.setCoreModule(locator.locate(appContext))
                .build()
                .injectJobSearchLocation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_job_search_location));
        getBinding().setLocation(new LocationActivityCallbacks() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onUseCurrentLocation() {
                getAnalyticsModule().logJobSearchClickOnCurrentLocation();
                // The result arrives through the currentLocation observer below, which finishes on
                // success or shows a toast on error.
                getViewModel().requestCurrentLocation(JobSearchLocationActivity.this);
            }

            @Override
            public void onOpenLocationSearch() {
                getAnalyticsModule().logJobSearchClickOnProfileLocation();

                // Waits for the profile once, then uses its location or reports the failure
                Observer<Resource<MemberDetails>> profileObserver = new Observer<Resource<MemberDetails>>() {
                    @Override
                    public void onChanged(Resource<MemberDetails> resource) {
                    // LiveData calls a newly added observer with the current value, so if the
                    // profile is already loaded this runs at once; while it is LOADING the default
                    // branch keeps the observer attached until SUCCESS or ERROR arrives.
                    switch (resource.getStatus()) {
                        case SUCCESS: {
                            MemberDetails member = resource.getData();
                            // On SUCCESS with no member or no profile location nothing is chosen,
                            // yet the observer is still removed, so the screen stays open.
                            if (member != null) {
                                Place location = member.getLocation();
                                if (location != null) {
                                    AnalyticsLogger.logJobSearchProfileLocationRetrieved$default(
                                            getAnalyticsModule(),
                                            location.getPlaceId(),
                                            true,
                                            null,
                                            4,
                                            null
                                    );
                                    finishWithLocation(location);
                                }
                            }
                            // removeObserver detaches only this one-shot observer, so the one
                            // added in onCreate keeps watching the profile LiveData.
                            getViewModel().getMyProfile().removeObserver(this);
                            break;
                        }
                        case ERROR: {
                            getAnalyticsModule().logJobSearchProfileLocationRetrieved(
                                    "",
                                    false,
                                    "profile not loaded"
                            );
                            getToaster().createEmptyToast();
                            // Restarts the fetch, since loadMyProfile only skips when the stored
                            // status is SUCCESS; a later tap then observes the new attempt.
                            getViewModel().loadMyProfile();
                            getViewModel().getMyProfile().removeObserver(this);
                            break;
                        }
                        default:
                            break;
                    }
                    }
                };

                // Each tap adds a fresh observer, tied to this activity's lifecycle so it is
                // dropped on destroy even if never removed.
                getViewModel().getMyProfile().observe(JobSearchLocationActivity.this, profileObserver);
            }
        });

        // mutate() gives this view its own drawable state, so the tint does not recolor other
        // views sharing the same drawable.
        Drawable searchInputBackground =
                getBinding().queryInput.getBackground().mutate();

        AndroidExtensionsKt.tintDrawable(searchInputBackground, this, R.color.colorPrimary);

        getBinding().suggestionList.setAdapter(searchResultsAdapter);
        getBinding().suggestionList.setLayoutManager(
                new NonScrollableLinearLayoutManager(this, 0, false, 6, null));

        getBinding().recentList.setAdapter(profileLocationAdapter);
        getBinding().recentList.setLayoutManager(
                new NonScrollableLinearLayoutManager(this, 0, false, 6, null));

        getBinding().queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = "";
                // A null Editable is sent as an empty string, which searchLocations turns into an
                // empty result list.
                if (s != null) {
                    String text = s.toString();
                    if (text != null) {
                        keyword = text;
                    }
                }
                keywordSubject.onNext(keyword);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        getBinding().setExpanded(getPreferencesManager().getSyncPreferences().isSignedIn());

        // Emits only after 300 ms without new text, so typing "Paris" quickly sends one search,
        // not five; debounce delivers on a background scheduler, hence observeOn the main thread,
        // where LiveData.setValue inside searchLocations must run.
        searchDisposable = keywordSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyword -> getViewModel().searchLocations(keyword));

        // Every status goes into the binding so the layout can reflect loading and errors; only a
        // SUCCESS carrying a place closes the screen.
        getViewModel().getCurrentLocation().observe(this, resource -> {
            getBinding().setResult(resource);
            switch (resource.getStatus()) {
                case SUCCESS: {
                    Place location = resource.getData();
                    if (location == null) {
                        break;
                    }
                    finishWithLocation(location);
                    break;
                }
                case ERROR:
                    getToaster().createEmptyToast();
                    break;
                default:
                    break;
            }
        });

        // Stays attached for the activity's life and fills the preferred list, but only when the
        // member is marked as job seeking.
        getViewModel().getMyProfile().observe(this, resource -> {
            if (resource.getStatus() != ResourceStatus.SUCCESS) {
                return;
            }

            MemberDetails member = resource.getData();
            if (member == null) {
                return;
            }
            JobSeekingPreferences preferences = member.getJobSeekingPreferences();
            if (preferences != null && preferences.isJobSeeking()) {
                // The limit is the count of preferred locations, e.g. 3 when the profile lists
                // three places.
                getBinding().setLimit(preferences.getLocations().size());

                List<Place> items = preferences.getLocations();
                profileLocationAdapter.updateLocations(items);
            }
        });

        // On LOADING or ERROR the adapter keeps its previous rows; only a successful non-null list
        // replaces them.
        getViewModel().getSearchResults().observe(this, resource -> {
            getBinding().setViewState(resource);

            if (resource.getStatus() != ResourceStatus.SUCCESS) {
                return;
            }

            List<Place> locations = resource.getData();
            if (locations != null) {
                searchResultsAdapter.setLocations(locations);
            }
        });

        // After a configuration change the view model keeps an already loaded profile, and this
        // call then does nothing.
        getViewModel().loadMyProfile();
    }

    /**
     * Uses the search passed in under "job_search", or a new JobSearch when there is none, so the
     * chosen location can always be attached.
     */
    private JobSearch getJobSearchFromIntent() {
        JobSearch jobSearch = getIntent().getParcelableExtra("job_search");
        return jobSearch == null ? new JobSearch(null, null, null, 7, null) : jobSearch;
    }

    private void finishWithLocation(Place location) {
        // Runs for every way a location can be picked, before the result is delivered.
        getPreferencesManager().getUpdatePreferences().markActionDone(OnboardingStep.DISCOVER_JOBS.name());

        JobSearch jobSearch = getJobSearchFromIntent();
        jobSearch.setLocation(location);

        // getCallingActivity is non-null only when this screen was started for a result; the
        // caller then gets the updated search back under the same "job_search" key, otherwise the
        // results screen is opened with it.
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
        // Finishes in both branches, so the location screen never stays on the back stack after a
        // choice.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }
}
