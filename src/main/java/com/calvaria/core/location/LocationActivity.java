/*
 * Screen where the user picks a place. Typed text is debounced into view-model searches, the
 * results fill a RecyclerView, and tapping a result fetches its details and returns the place with
 * RESULT_OK. A location request from the layout first asks for fine-location permission. It then
 * writes the device's last known locality into the search box, and that text starts a search
 * through the same text watcher. Three LiveData streams from the view model drive the binding:
 * list state, a detail indicator and a search indicator.
 */
package com.calvaria.core.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.location.LocationServices;
import com.calvaria.core.R;
import com.calvaria.core.binding.LocationListBinding;
import com.calvaria.core.injection.CoreComponentLocator;
import com.calvaria.core.viewmodel.BaseActivity;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.utils.permissions.PermissionsManager;
import com.calvaria.utils.toast.ToastFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class LocationActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * These three fields are set from outside by injectDependencies() before onCreate reads them.
     */
    public PermissionsManager permissionsManager;

    public ToastFactory toaster;

    public LocationViewModelFactory viewModelFactory;

    private LocationListBinding binding;

    /**
     * Built on first access and scoped to this activity, so the same view model survives
     * configuration changes. Its first access needs viewModelFactory already set.
     */
    private final Lazy<LocationViewModel> viewModel = LazyKt.lazy(() ->
            ViewModelProviders.of(this, getViewModelFactory()).get(LocationViewModel.class));

    /**
     * Reads binding, so it is valid only after onCreate has set the content view.
     */
    private final Lazy<EditText> locationEditText = LazyKt.lazy(() -> binding.searchInput);

    /**
     * Each text change is pushed here. The debounced subscription in onCreate turns bursts of
     * typing into one search.
     */
    private BehaviorSubject<String> queryRelay = BehaviorSubject.create();

    private Disposable queryDisposable;

    /**
     * Tapping a row fetches that place's details. On success, LocationResultCallback hands the
     * place back to the caller and finishes the screen.
     */
    private final LocationAdapter adapter = new LocationAdapter(it -> {
        getViewModel().fetchDetails(it, new LocationResultCallback(this));
        return Unit.INSTANCE;
    });

    private EditText getLocationEditText() {
        return locationEditText.getValue();
    }

    public final PermissionsManager getPermissionsManager() {
        return permissionsManager;
    }

    public final ToastFactory getToaster() {
        return toaster;
    }

    public final LocationViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final LocationViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_location
        );

        setSupportActionBar(binding.toolbar);
        // Leaving through the toolbar returns no place.
        binding.toolbar.setNavigationOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        setTitle(getString(R.string.location_title));
        binding.setLocation(new LocationRequestListener() {
            @Override
            public void onRequest() {
                requestLocationPermission();
            }
        });
        binding.setText(getString(R.string.location_hint));
        binding.setSortOrder(new NoOpPermissionCallback());

        // The binding sees every state, including loading and error. The adapter changes only on
        // SUCCESS with data, so after an error the previous results stay listed.
        getViewModel().getLocations().observe(this, locations -> {
            binding.setState(locations);
            if ((locations != null ? locations.getStatus() : null) == ResourceStatus.SUCCESS) {
                List<Place> data = locations.getData();
                if (data != null) {
                    getLogger().d("locations found : " + data);
                    adapter.setLocations(data);
                }
            }
        });

        // detailState drives the start indicator and searchState drives the end indicator.
        getViewModel().getDetailState().observe(this, it -> binding.setStartVisibility(it));

        getViewModel().getSearchState().observe(this, it -> binding.setEndVisibility(it));
        binding.recyclerView.setAdapter(adapter);

        getLocationEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // A null text is sent as an empty query, which search treats as too short.
                queryRelay.onNext(text != null ? text.toString() : "");
            }
        });
        // The query must stay unchanged for 300 ms before it is searched. Typing "p", "pa", "par"
        // quickly yields only search("par").
        queryDisposable = queryRelay
                .debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> getViewModel().search(query));
    }

    @Override
    protected void onDestroy() {
        // Stops any pending debounced search. The view model can outlive this activity, so its
        // search indicator is reset rather than left showing.
        if (queryDisposable != null) {
            queryDisposable.dispose();
        }
        getViewModel().resetSearchState();
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "LocationActivity";
    }

    @Override
    public void injectDependencies() {
        // Fills the three injected fields. It must run before onCreate's first getViewModel call.
        CoreComponentLocator.INSTANCE.locate(getApplicationContext()).inject(this);
    }

    /**
     * Called from the permission-granted callback in requestLocationPermission. Every branch below
     * resets the search indicator that requestLocationPermission turned on.
     */
    @SuppressLint("MissingPermission")
    public final void requestLocation() {
        LocationServices.getFusedLocationProviderClient(this)
                .getLastLocation()
                .addOnSuccessListener(location -> {
                    // A device without a cached fix returns null here.
                    if (location == null) {
                        getViewModel().resetSearchState();
                        getToaster().createErrorToast(getString(R.string.location_failed));
                    } else {
                        try {
                            Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                            // At most one address is requested. Geocoder failures such as network
                            // errors land in the catch below.
                            List<Address> addresses = geoCoder.getFromLocation(
                                    location.getLatitude(), location.getLongitude(), 1
                            );
                            getViewModel().resetSearchState();
                            if (addresses == null || addresses.isEmpty()) {
                                getLogger().d("no location from geocoder");
                                getToaster().createErrorToast(getString(R.string.location_failed));
                            } else {
                                String locality = addresses.get(0).getLocality();
                                String country = addresses.get(0).getCountryName();
                                // With locality "Lyon" and country "France" the box shows "Lyon,
                                // France"; with no locality it shows just the country. Setting the
                                // text fires onTextChanged, which queues a search.
                                getLocationEditText().setText(locality != null && locality.length() > 0 ? locality + ", " + country : country);
                                Editable text = getLocationEditText().getText();
                                // The cursor moves to the end of the inserted text.
                                getLocationEditText().setSelection(text != null ? text.length() : 0);
                            }
                        } catch (Exception e) {
                            getViewModel().resetSearchState();
                            getToaster().createErrorToast(getString(R.string.location_failed));
                            getLogger().e("Can't get location with geocoder : " + e.getMessage());
                        }
                    }
                })
                .addOnFailureListener(e -> {
                    getViewModel().resetSearchState();
                    getLogger().e("Can't retrieve location : " + e.getMessage());
                    getToaster().createErrorToast(getString(R.string.location_failed));
                });
    }

    /**
     * Shows the search indicator before asking for permission. If permission is granted,
     * requestLocation runs; if it is denied, only the indicator is reset.
     */
    public final void requestLocationPermission() {
        getViewModel().setSearchLoading();
        PermissionsManager.DefaultImpls.requestPermission$default(
                getPermissionsManager(),
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                () -> {
                    requestLocation();
                    return Unit.INSTANCE;
                },
                () -> {
                    getViewModel().resetSearchState();
                    return Unit.INSTANCE;
                },
                null,
                16,
                null
        );
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
