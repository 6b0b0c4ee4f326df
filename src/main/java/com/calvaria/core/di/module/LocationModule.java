package com.calvaria.core.di.module;

import android.content.Context;

import com.calvaria.core.location.LocationViewModelFactory;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.utils.toast.ToastFactory;

/**
 * Module that builds the location view-model factory.
 */
public final class LocationModule {
    public final LocationViewModelFactory provideLocationManager(Context context,
                                                                 ToastFactory toaster,
                                                                 LocationRepository globeTrotterRepository) {
        // The repository is passed through unchanged, as are the context and toast factory.
        return new LocationViewModelFactory(
                context,
                toaster,
                globeTrotterRepository
        );
    }

}
