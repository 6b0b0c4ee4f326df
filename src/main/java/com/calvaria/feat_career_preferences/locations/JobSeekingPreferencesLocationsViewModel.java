package com.calvaria.feat_career_preferences.locations;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n_2;

import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Location2;
import com.calvaria.model.state2.LoadingResource;
import com.calvaria.utils.AndroidExtensionsKt;
import com.calvaria.utils.logging.Logger;

import g.b.r.b_2;

import i.g0.d.j_2;
import i.m0.l_2;
import i.z;

import java.util.List;

public final class JobSeekingPreferencesLocationsViewModel extends ViewModel {
    /**
     * Starts in the same empty state that performSearch restores. A single LoadingResource carries
     * idle, loading, success and error.
     */
    private final n_2<LoadingResource<List<Location2>>> locations;

    private final Logger logger;

    private final LocationRepository globeTrotterRepository;

    public static final ViewModelCompanion companion = new ViewModelCompanion(null);

    /**
     * Holds only the latest repository request. It is disposed on the empty-keyword path and in
     * onCleared.
     */
    private b_2 searchDisposable;

    public JobSeekingPreferencesLocationsViewModel(Logger logger, LocationRepository globeTrotterRepository) {
        j_2.e(logger, "logger");
        j_2.e(globeTrotterRepository, "globeTrotterRepository");
        this.logger = logger;
        this.globeTrotterRepository = globeTrotterRepository;
        n_2<LoadingResource<List<Location2>>> liveData = new n_2<>();
        liveData.o(new LoadingResource<>(null, null, 3, null));
        z zVar = z.a;
        locations = liveData;
    }

    public final n_2<LoadingResource<List<Location2>>> getLocations() {
        return locations;
    }

    /**
     * Publishes loading at once, then runs performSearch deferred through runAfterDelay.
     */
    public final void searchLocations(String keyword) {
        j_2.e(keyword, "keyword");
        locations.o(LoadingResource.LoadingResourceFactory.loading());

        class SearchAction implements i.g0.c.a<z> {
            @Override
            public final z invoke() {
                JobSeekingPreferencesLocationsViewModel.this.performSearch(keyword);
                return z.a;
            }
        }

        AndroidExtensionsKt.runAfterDelay$default(0L, new SearchAction(), 1, null);
    }

    public final void performSearch(String keyword) {
        j_2.e(keyword, "keyword");
        // This branch never queries the repository: it cancels the pending request and restores
        // the initial empty state.
        if (l_2.k(keyword)) {
            b_2 disposable = searchDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            locations.o(new LoadingResource<>(null, null, 3, null));
        } else {
            locations.o(LoadingResource.LoadingResourceFactory.loading());

            class ErrorCallback implements i.g0.c.l_2<CalvariaError, z> {
                ErrorCallback() {
                }

                public final void onError(CalvariaError it) {
                    j_2.e(it, "it");
                    // Failures end here: the error state is published and logged, and nothing is
                    // rethrown.
                    locations.o(LoadingResource.LoadingResourceFactory.error());
                    logger.e(j_2.l("Can't look for locations: ", it));
                }

                @Override
                public z invoke(CalvariaError calvariaError) {
                    onError(calvariaError);
                    return z.a;
                }
            }

            class SuccessCallback implements i.g0.c.l_2<List<Location2>, z> {


                SuccessCallback() {
                }

                public final void onSuccess(List<Location2> it) {
                    j_2.e(it, "it");
                    locations.o(LoadingResource.LoadingResourceFactory.success(it));
                }

                @Override
                public z invoke(List<Location2> location2s) {
                    onSuccess(location2s);
                    return z.a;
                }
            }

            // The handle is kept so a later reset or onCleared can dispose this request.
            searchDisposable = globeTrotterRepository.getPlacesAutocompleteList(keyword, new SuccessCallback(), new ErrorCallback());
        }
    }

    /**
     * Stops the pending repository request once the view model is discarded.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        b_2 disposable = searchDisposable;
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * ViewModel companion object
     */
    public static final class ViewModelCompanion {
        private ViewModelCompanion() {
        }

        public ViewModelCompanion(i.g0.d.g_2 marker) {
            this();
        }
    }
}
