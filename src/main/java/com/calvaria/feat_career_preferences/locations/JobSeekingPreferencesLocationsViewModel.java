/*
 * Holds the location search state for the locations screen and runs searches through the location
 * repository. Each search first posts a loading resource to the locations LiveData, then either a
 * success with the places found or an error. A blank keyword instead cancels the current request
 * and restores the empty resource the constructor starts with. Only one repository request is kept
 * at a time in searchDisposable, and it is disposed when replaced or when the view model is
 * cleared.
 */
package com.calvaria.feat_career_preferences.locations;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.List;

public final class JobSeekingPreferencesLocationsViewModel extends ViewModel {
    /**
     * Observed by the activity, which also writes to it directly to clear results after a pick.
     */
    private final MutableLiveData<LoadingResource<List<Place>>> locations;

    private final Logger logger;

    private final LocationRepository globeTrotterRepository;

    public static final ViewModelCompanion companion = new ViewModelCompanion(null);

    private Disposable searchDisposable;

    public JobSeekingPreferencesLocationsViewModel(Logger logger, LocationRepository globeTrotterRepository) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(globeTrotterRepository, "globeTrotterRepository");
        this.logger = logger;
        this.globeTrotterRepository = globeTrotterRepository;
        MutableLiveData<LoadingResource<List<Place>>> liveData = new MutableLiveData<>();
        // Starts in the same empty state that performSearch and the activity reuse for cleared
        // results.
        liveData.setValue(new LoadingResource<>(null, null, 3, null));
        Unit zVar = Unit.INSTANCE;
        locations = liveData;
    }

    public final MutableLiveData<LoadingResource<List<Place>>> getLocations() {
        return locations;
    }

    public final void searchLocations(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Shows loading at once, before performSearch is wrapped and handed to runAfterDelay.
        locations.setValue(LoadingResource.NONE.loading());

        class SearchAction implements kotlin.jvm.functions.Function0<Unit> {
            @Override
            public final Unit invoke() {
                JobSeekingPreferencesLocationsViewModel.this.performSearch(keyword);
                return Unit.INSTANCE;
            }
        }

        AndroidExtensionsKt.runAfterDelay$default(0L, new SearchAction(), 1, null);
    }

    public final void performSearch(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Blank means empty or whitespace only, for example "  " after letters are deleted; no
        // request is made then.
        if (StringsKt.isBlank(keyword)) {
            Disposable disposable = searchDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            locations.setValue(new LoadingResource<>(null, null, 3, null));
        } else {
            locations.setValue(LoadingResource.NONE.loading());

            class ErrorCallback implements kotlin.jvm.functions.Function1<CalvariaError, Unit> {
                ErrorCallback() {
                }

                public final void onError(CalvariaError it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // An error replaces the results with an error state and is logged together
                    // with the error's text.
                    locations.setValue(LoadingResource.NONE.error());
                    logger.e(Intrinsics.stringPlus("Can't look for locations: ", it));
                }

                @Override
                public Unit invoke(CalvariaError calvariaError) {
                    onError(calvariaError);
                    return Unit.INSTANCE;
                }
            }

            class SuccessCallback implements kotlin.jvm.functions.Function1<List<Place>, Unit> {


                SuccessCallback() {
                }

                public final void onSuccess(List<Place> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Success publishes the found places, which the activity copies into the
                    // result list.
                    locations.setValue(LoadingResource.NONE.success(it));
                }

                @Override
                public Unit invoke(List<Place> location2s) {
                    onSuccess(location2s);
                    return Unit.INSTANCE;
                }
            }

            // Disposes the earlier request before storing the new one, so only the latest search
            // is held here and later released.
            if (searchDisposable != null) {
                searchDisposable.dispose();
            }
            searchDisposable = globeTrotterRepository.getPlacesAutocompleteList(keyword, new SuccessCallback(), new ErrorCallback());
        }
    }

    @Override
    protected void onCleared() {
        // Releases any pending request when the view model is destroyed.
        super.onCleared();
        Disposable disposable = searchDisposable;
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * ViewModel companion object
     */
    public static final class ViewModelCompanion {
        private ViewModelCompanion() {
        }

        public ViewModelCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
