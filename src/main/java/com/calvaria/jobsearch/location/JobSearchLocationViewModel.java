/*
 * Keeps the location screen's request states in LiveData so they survive configuration changes:
 * autocomplete results, the member profile and the device's current location. Each request first
 * sets a LOADING resource synchronously, then replaces it with a success or an error resource
 * built from the context; the activity observes these streams. The current location also gates
 * search: while it is loading, searchLocations returns an empty list instead of querying.
 * In-flight requests are disposed when a new one of the same kind starts and in onCleared.
 */
package com.calvaria.jobsearch.location;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.globetrotter.LocationProvider;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile3.MemberDetails;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ResourceStatus;
import com.calvaria.networkmembers.MemberRepository;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * View model for Job search location screen. Handle network request and states across configurations changes
 */
public final class JobSearchLocationViewModel extends ViewModel {
    public static final Companion Companion = new Companion();

    /**
     * Used only to build error resources.
     */
    private final Context context;
    private final AnalyticsLogger analyticsModule;
    private final Logger logger;
    private final LocationProvider locationManager;
    private final LocationRepository globeTrotterRepository;
    private final MemberRepository memberRepository;

    /**
     * Hold the latest autocomplete and profile requests so a new call can cancel the previous one
     * and onCleared can cancel both.
     */
    private Disposable searchDisposable;
    private Disposable profileDisposable;

    private final MutableLiveData<Resource<List<Place>>> searchResults;
    private final MutableLiveData<Resource<MemberDetails>> myProfile;
    private final MutableLiveData<Resource<Place>> currentLocation;

    @Inject
    public JobSearchLocationViewModel(
            Context context,
            AnalyticsLogger analyticsModule,
            Logger logger,
            LocationProvider locationManager,
            LocationRepository globeTrotterRepository,
            MemberRepository memberRepository
    ) {
        super();
        this.context = context;
        this.analyticsModule = analyticsModule;
        this.logger = logger;
        this.locationManager = locationManager;
        this.globeTrotterRepository = globeTrotterRepository;
        this.memberRepository = memberRepository;
        searchResults = new MutableLiveData<>();
        myProfile = new MutableLiveData<>();
        currentLocation = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<List<Place>>> getSearchResults() {
        return searchResults;
    }

    public final MutableLiveData<Resource<MemberDetails>> getMyProfile() {
        return myProfile;
    }

    public final MutableLiveData<Resource<Place>> getCurrentLocation() {
        return currentLocation;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        if (profileDisposable != null) {
            profileDisposable.dispose();
        }
    }

    public final void requestCurrentLocation(Activity activity) {
        // Set before requesting, so a search arriving meanwhile sees LOADING and yields an empty
        // list.
        currentLocation.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        locationManager.requestLocation(
                activity,
                location -> {
                    // The place id is logged as a successful retrieval before the place is
                    // published.
                    AnalyticsLogger.logJobSearchCurrentLocationRetrieved$default(
                            analyticsModule,
                            location.getPlaceId(),
                            true,
                            null,
                            4,
                            null
                    );
                    getCurrentLocation().setValue(Resource.factory.success(location));
                    return Unit.INSTANCE;
                },
                error -> {
                    // Failure is logged with an empty place id and the error text, then published
                    // as an error resource.
                    analyticsModule.logJobSearchCurrentLocationRetrieved(
                            "",
                            false,
                            error.toString()
                    );
                    getCurrentLocation().setValue(
                            Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't get current location: " + error);
                    return Unit.INSTANCE;
                }
        );
    }

    public final void loadMyProfile() {
        Resource<MemberDetails> profile = myProfile.getValue();
        // Refetches unless a SUCCESS is stored: null, LOADING and ERROR all start a new request,
        // so the activity's retry after ERROR works and calls after a loaded profile cost nothing;
        // a pending request is disposed and restarted.
        if ((profile == null ? null : profile.getStatus()) != ResourceStatus.SUCCESS) {
            if (profileDisposable != null) {
                profileDisposable.dispose();
            }
            myProfile.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
            profileDisposable = memberRepository.fetchMemberProfile(
                    member -> {
                        getMyProfile().setValue(Resource.factory.success(member));
                        return Unit.INSTANCE;
                    },
                    error -> {
                        getMyProfile().setValue(
                                Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                        logger.e("Can't load my profile: " + error);
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    /**
     * Called on the main thread with the debounced query text from the activity.
     */
    public final void searchLocations(String keyword) {
        // Dropping the previous request first keeps a slow earlier response from overwriting
        // results for the newer keyword.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }

        Resource<Place> current = currentLocation.getValue();
        // Keywords of up to two characters never reach the repository: "Pa" gives an empty
        // success, "Par" starts autocomplete; the same empty result is used while the current
        // location is loading.
        if (keyword.length() <= 2 || (current != null && current.getStatus() == ResourceStatus.LOADING)) {
            searchResults.setValue(Resource.factory.success(CollectionsKt.emptyList()));
        } else {
            searchResults.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
            searchDisposable = globeTrotterRepository.getPlacesAutocompleteList(
                    keyword,
                    locations -> {
                        getSearchResults().setValue(Resource.factory.success(locations));
                        return Unit.INSTANCE;
                    },
                    error -> {
                        getSearchResults().setValue(
                                Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                        logger.e("Can't get location: " + error);
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
