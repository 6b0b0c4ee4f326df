/*
 * Runs the screen where a user picks job-seeking locations. Typed keywords are debounced and sent
 * to the view model, whose locations LiveData drives the loading state and the search result list.
 * Picking a result moves it into the selected chips list, and at most three locations can be added
 * this way. The starting selection arrives in the launching Intent under the "locations" key; Save
 * returns the chosen list under that same key with RESULT_OK, and back returns RESULT_CANCELED.
 * The view model, both adapters and the keyword subject are created lazily, and the view model
 * only works after injection has filled viewModelFactory. Clicks in either list come back to the
 * activity through the two handler classes, which call its static hooks.
 */
package com.calvaria.feat_career_preferences.locations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.feat_career_preferences.JobSeekingViewModelFactory;
import com.calvaria.feat_career_preferences.LayoutIds;
import com.calvaria.feat_career_preferences.ResourceIds;
import com.calvaria.feat_career_preferences.StringIds;
import com.calvaria.feat_career_preferences.binding.LocationsBinding;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponent;
import com.calvaria.feat_career_preferences.di.JobSeekingPreferencesComponentImpl;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.model.state2.LoadingStatus;
import com.calvaria.utils.SpannableUtils;
import com.calvaria.utils.SpanUtils;
import com.calvaria.utils.toast.ToastFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class JobSeekingPreferencesLocationsActivity extends BaseActivity {

    /**
     * Used by callers to build the launch Intent with the starting locations.
     */
    public static final IntentFactory companion = new IntentFactory(null);

    public JobSeekingViewModelFactory viewModelFactory;

    public ToastFactory toaster;

    /**
     * Property of the view for this activity.
     */
    public LocationsBinding binding;

    /**
     * Resolved on first use. getViewModelFactory throws until injection has run, so the view model
     * must not be touched before injectDependencies.
     */
    private final kotlin.Lazy viewModel$delegate;

    /**
     * Stream of search box text. It is created on first use and subscribed once in onCreate.
     */
    private final kotlin.Lazy keywordSubject$delegate;

    /**
     * Subscription to the debounced keyword stream, disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable searchDisposable;

    /**
     * Chips for the chosen locations. Its click handler removes the tapped location.
     */
    private final kotlin.Lazy selectedAdapter$delegate;

    /**
     * Search results. Its click handler tries to add the tapped place to the chosen list.
     */
    private final kotlin.Lazy recommendedAdapter$delegate;

    public JobSeekingPreferencesLocationsActivity() {
        // Obtain a viewModel from the viewModelFactory
        viewModel$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<JobSeekingPreferencesLocationsViewModel>() {
            @Override
            public final JobSeekingPreferencesLocationsViewModel invoke() {
                // Creates a viewModel from the viewModelFactory
                ViewModel viewModel = ViewModelProviders.of(JobSeekingPreferencesLocationsActivity.this, getViewModelFactory()).get(JobSeekingPreferencesLocationsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[JobSeekingPreferencesLocationsViewModel::class.java]");
                // ViewModelProviders keeps the instance in this activity's ViewModel store, so
                // later lookups return the same view model, including after a configuration
                // change.
                return (JobSeekingPreferencesLocationsViewModel) viewModel;
            }
        });
        keywordSubject$delegate = kotlin.LazyKt.lazy(KeywordSubjectInitializer.INSTANCE);
        selectedAdapter$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<SelectedLocationsAdapter>() {
            @Override
            public final SelectedLocationsAdapter invoke() {
                return new SelectedLocationsAdapter(new SelectedLocationClickHandler(JobSeekingPreferencesLocationsActivity.this));
            }
        });
        recommendedAdapter$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<LocationSearchAdapter>() {
            @Override
            public final LocationSearchAdapter invoke() {
                return new LocationSearchAdapter(new RecommendedLocationClickHandler(JobSeekingPreferencesLocationsActivity.this));
            }
        });
    }

    private final io.reactivex.subjects.PublishSubject<String> getKeywordSubject() {
        Object value = keywordSubject$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-locationKeywordPublishSubject>(...)");
        return (io.reactivex.subjects.PublishSubject) value;
    }

    private final LocationSearchAdapter getRecommendedAdapter() {
        return (LocationSearchAdapter) recommendedAdapter$delegate.getValue();
    }

    private final SelectedLocationsAdapter getSelectedAdapter() {
        return (SelectedLocationsAdapter) selectedAdapter$delegate.getValue();
    }

    private final JobSeekingPreferencesLocationsViewModel getViewModel() {
        return (JobSeekingPreferencesLocationsViewModel) viewModel$delegate.getValue();
    }

    /**
     * Builds the feature component from this context and the app-wide component, then has it fill
     * this activity's injected fields.
     */
    @Override
    public void injectDependencies() {
        // Injects the dependencies through the component
        JobSeekingPreferencesComponent.Factory builder = JobSeekingPreferencesComponentImpl.builder().setContext(this);

        CoreComponentLocator coreComponentLocator = CoreComponentLocator.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        builder.setAppComponent(coreComponentLocator.locate(applicationContext))
                .build()
                .injectLocations(this);
    }

    /**
     * If injection has not set the field, the Kotlin uninitialized-property exception is thrown;
     * the following throw null is never reached because that call always throws.
     */
    public final JobSeekingViewModelFactory getViewModelFactory() {
        JobSeekingViewModelFactory jobSeekingViewModelFactory = viewModelFactory;
        if (jobSeekingViewModelFactory != null) {
            return jobSeekingViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    /**
     * Same pattern as getViewModelFactory: it throws while the toast factory has not been
     * injected.
     */
    public final ToastFactory getToaster() {
        ToastFactory toastFactory = toaster;
        if (toastFactory != null) {
            return toastFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toaster");
        throw null;
    }

    /**
     * Throws until onCreate has stored the binding. This is why selectLocation checks the field
     * before clearing the input.
     */
    public final LocationsBinding getBinding() {
        LocationsBinding locationsBinding = binding;
        if (locationsBinding != null) {
            return locationsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(LocationsBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the binding
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LayoutIds.activityJobSeekingPreferencesLocations);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(\n            this,\n            R.layout.activity_job_seeking_preferences_locations\n        )");
        // Must come before any getBinding call below, since they all read this field.
        setBinding((LocationsBinding) contentBinding);

        // Defines on back click behavior.
        getBinding().toolbar.setOnBackClickedListener(new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // Cancelled result, so the caller gets no locations back, whatever was picked.
                JobSeekingPreferencesLocationsActivity.this.setResult(Activity.RESULT_CANCELED);
                JobSeekingPreferencesLocationsActivity.this.finish();
                return Unit.INSTANCE;
            }
        });

        getBinding().toolbar.setOnClearClickedListener(new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // Empties only the chip list. Nothing is sent back until Save.
                JobSeekingPreferencesLocationsActivity.this.getSelectedAdapter().clearLocations();
                return Unit.INSTANCE;
            }
        });

        /**
         * Action listener for the locations screen.
         */
        class LocationsActionListenerImpl implements LocationsActionListener {

            @Override
            public void onSave() {
                // The selected list is copied into an ArrayList because Intent extras take
                // Parcelable lists only as ArrayList. The key matches the one IntentFactory writes
                // and readInitialLocations reads.
                JobSeekingPreferencesLocationsActivity.this.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("locations", new ArrayList(JobSeekingPreferencesLocationsActivity.this.getSelectedAdapter().getSelectedLocations())));
                JobSeekingPreferencesLocationsActivity.this.finish();
            }

            @Override
            public void onSearch() {
                // Searches the current input at once, without the 300 ms debounce that typed text
                // goes through.
                JobSeekingPreferencesLocationsActivity.this.getViewModel().searchLocations(JobSeekingPreferencesLocationsActivity.this.getBinding().searchInput.getText().toString());
            }
        }

        // The action listener is stored in the binding's locationViewModel variable, so Save and
        // Search in the layout call back into this activity.
        getBinding().setLocationViewModel(new LocationsActionListenerImpl());

        // Updates the color of the edittext bottom border.
        getBinding().searchInput.getBackground().mutate().setColorFilter(ContextCompat.getColor(this, ResourceIds.fourthResId), PorterDuff.Mode.SRC_ATOP);

        // Sets the empty text from the max hint, with its bold part.
        TextView textView = getBinding().emptyText;
        // The bold part must be a substring of the full hint for setFont to have anything to
        // style.
        SpannableString spannableString = new SpannableString(getString(StringIds.maxLocationsHint));
        SpanUtils.Font font = SpanUtils.Font.WORK_SANS_BOLD;
        String string = getString(StringIds.maxLocationsHintBold);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.job_seeking_preferences_locations_max_hint_bold)");
        // Applies the bold font to the bold phrase inside the full hint before the text is shown.
        SpannableUtils.setFont(spannableString, this, font, string);
        textView.setText(spannableString);

        // Initializes the selected locations list
        getBinding().suggestions.setAdapter(getSelectedAdapter());
        RecyclerView recyclerView = getBinding().suggestions;
        // Vertical scrolling is turned off, so the chips never scroll within their own area. Rows
        // are laid out left to right from the start edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        // Initializes search result panel
        getBinding().results.setAdapter(getRecommendedAdapter());
        getBinding().results.setLayoutManager(new LinearLayoutManager(this));

        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, is pushed into the keyword stream.
                if (s != null)
                    JobSeekingPreferencesLocationsActivity.this.getKeywordSubject().onNext(s.toString());
            }
        });

        // Searches for the typed keyword after a 300 ms delay
        searchDisposable = getKeywordSubject()
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Observes changes to the searched keyword
                    JobSeekingPreferencesLocationsViewModel viewModel = JobSeekingPreferencesLocationsActivity.this.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Runs on the main thread because of observeOn, which performSearch needs
                    // since it calls LiveData.setValue. For example, typing "lon" quickly emits
                    // once, 300 ms after the last key, with "lon".
                    viewModel.performSearch(it);
                });


        // Every state goes to the binding, but the result adapter changes only on SUCCESS with
        // data. Loading and error states therefore leave the previous results in the adapter.
        getViewModel().getLocations().observe(this, resource -> {
            // Assigns new data to recommended adapter when available.
            JobSeekingPreferencesLocationsActivity.this.getBinding().setLocationState(resource);
            if (resource.getStatus() == LoadingStatus.SUCCESS) {
                List<Place> data = resource.getData();
                if (data != null)
                    JobSeekingPreferencesLocationsActivity.this.getRecommendedAdapter().setLocations(data);
            }
        });
        // Assigns initial locations.
        getSelectedAdapter().setLocations(readInitialLocations());
    }

    /**
     * A missing extra gives an empty list, so the screen starts with no chips.
     */
    private final List<Place> readInitialLocations() {
        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("locations");
        if (parcelableArrayListExtra == null) {
            return CollectionsKt.emptyList();
        }
        return parcelableArrayListExtra;
    }

    /**
     * Adds a picked search result unless a location with the same id is already chosen or three
     * are already chosen, and shows a toast with the reason otherwise. In every case the search is
     * reset afterwards.
     */
    private final void selectLocation(Place location) {
        List<Place> selectedLocations = getSelectedAdapter().getSelectedLocations();
        // Overwritten by the check below, which decides the value on every path.
        boolean alreadyContainAnId = true;

        // Checks whether a location with the same id is already selected.
        {
            Iterable<? extends Object> selected = selectedLocations;
            boolean found = false;
            // An empty selection skips the scan and counts as no duplicate.
            if (!(selected instanceof Collection) || !((Collection<?>) selected).isEmpty()) {
                Iterator<? extends Object> iterator = selected.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object element = iterator.next();
                    Place it = (Place) element;
                    // Duplicates are detected by id only, so two Place objects with equal ids
                    // count as one location.
                    if (Intrinsics.areEqual(it.getId(), location.getId())) {
                        found = true;
                        break;
                    }
                }
                alreadyContainAnId = found;
            } else alreadyContainAnId = false;
        }

        // Adds the location unless it is already selected or the limit is reached.
        if (alreadyContainAnId) {
            getToaster().createToastFromResource(StringIds.locationAlreadyAdded);
        } else {
            // With three locations already chosen, a fourth pick shows the max-locations hint
            // instead of being added.
            if (getSelectedAdapter().getSelectedLocations().size() >= 3) {
                getToaster().createToastFromResource(StringIds.maxLocationsHint);
            } else {
                getSelectedAdapter().addLocation(location);
            }
        }

        // Clears the search results and the search input.
        getViewModel().getLocations().setValue(new LoadingResource<>(null, null, 3, null));
        // Clearing the input also fires the text watcher. After 300 ms an empty keyword reaches
        // performSearch, which disposes any pending request and resets the results once more.
        if (binding != null)
            getBinding().searchInput.setText("");
    }

    /**
     * Removal is left to the selected adapter. No count or id check is needed here.
     */
    private final void removeLocation(Place location) {
        getSelectedAdapter().removeLocation(location);
    }

    /**
     * Static hooks that let the click handler classes reach the private selection and removal
     * methods.
     */
    public static final void onLocationSelected(JobSeekingPreferencesLocationsActivity activity, Place location) {
        activity.selectLocation(location);
    }

    public static final void onLocationRemoved(JobSeekingPreferencesLocationsActivity activity, Place location) {
        activity.removeLocation(location);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        io.reactivex.disposables.Disposable disposable = searchDisposable;
        // Stops the keyword subscription, so debounced emissions no longer reach the view model
        // once the activity is destroyed.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public String getScreenName() {
        return "JobSeekingLocationsActivity";
    }

    /**
     * Factory for providing intents.
     */
    public static final class IntentFactory {

        private IntentFactory() {
        }

        /**
         * Used only to create the companion instance; the marker argument is ignored.
         */
        public IntentFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, List<Place> locations) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(locations, "locations");

            // Copies the list into an ArrayList for the extra under the "locations" key that
            // readInitialLocations reads back.
            return new Intent(context, JobSeekingPreferencesLocationsActivity.class).putParcelableArrayListExtra("locations", new ArrayList(locations));
        }
    }


}
