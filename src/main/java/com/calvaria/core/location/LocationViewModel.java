/*
 * Holds the place-search state for LocationActivity and calls LocationRepository. search turns a
 * query into a Resource list in locations. fetchDetails asks for one place's details and passes
 * the result to a callback. detailState shows while details load, and searchState is the indicator
 * the activity uses for its device-location lookup; both start hidden.
 */
package com.calvaria.core.location;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.Resource;
import com.calvaria.model.state2.ViewVisibility;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.toast.ToastFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LocationViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private final Context context;
    private final ToastFactory toaster;
    private final Logger logger;
    private final LocationRepository globeTrotterRepository;
    private final MutableLiveData<Resource<List<Place>>> locations;
    private final MutableLiveData<ViewVisibility> detailState;
    private final MutableLiveData<ViewVisibility> searchState;

    public LocationViewModel(Context context, ToastFactory toaster, Logger logger, LocationRepository globeTrotterRepository) {
        this.context = context;
        this.toaster = toaster;
        this.logger = logger;
        this.globeTrotterRepository = globeTrotterRepository;
        locations = new MutableLiveData<>();
        detailState = new MutableLiveData<>();
        detailState.setValue(ViewVisibility.factory.hide());
        searchState = new MutableLiveData<>();
        searchState.setValue(ViewVisibility.factory.hide());
    }

    public final void search(String term) {
        // Terms under three characters never reach the repository. "pa" gives an empty success
        // list, while "par" shows loading and then queries.
        if (term.length() < 3) {
            locations.postValue(Resource.factory.success(CollectionsKt.emptyList()));
            return;
        }
        // setValue applies at once, so this call must come from the main thread. The repository
        // callbacks below use postValue, so they may run on any thread.
        locations.setValue(Resource.ResourceFactory.loading$default(Resource.factory, null, 1, null));
        globeTrotterRepository.getPlacesAutocompleteList(
                term,
                it -> {
                    getLocations().postValue(Resource.factory.success(it));
                    logger.d("GT success : " + it);
                    return Unit.INSTANCE;
                },
                it -> {
                    // The error Resource is built with the context held by this view model.
                    getLocations().postValue(Resource.ResourceFactory.error$default(Resource.factory, context, null, false, 6, null));
                    logger.e("Can't get locations : " + it);
                    return Unit.INSTANCE;
                }
        );
    }

    public final MutableLiveData<ViewVisibility> getSearchState() {
        return searchState;
    }

    public final MutableLiveData<Resource<List<Place>>> getLocations() {
        return locations;
    }

    public final void fetchDetails(Place location, Function1<? super Place, Unit> success) {
        detailState.setValue(ViewVisibility.factory.showEmpty());
        // On success the place goes straight to the caller's callback and detailState stays shown.
        // On failure a toast and log are issued and the indicator is hidden.
        globeTrotterRepository.getPlaceDetails(
                location,
                new CallbackForwarder(success),
                it -> {
                    toaster.createEmptyToast();
                    logger.e("Can't get details : " + it);
                    getDetailState().postValue(ViewVisibility.factory.hide());
                    return Unit.INSTANCE;
                }
        );
    }

    public final MutableLiveData<ViewVisibility> getDetailState() {
        return detailState;
    }

    /**
     * Both setters use setValue, so they are called on the main thread.
     */
    public final void resetSearchState() {
        searchState.setValue(ViewVisibility.factory.hide());
    }

    public final void setSearchLoading() {
        searchState.setValue(ViewVisibility.factory.showEmpty());
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
