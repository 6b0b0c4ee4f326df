/*
 * ViewModelProvider factory that keeps a context, a toast factory and a location repository. It
 * hands them, together with a new TagLogger, to each LocationViewModel it creates.
 */
package com.calvaria.core.location;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.utils.logging.TagLogger;
import com.calvaria.utils.toast.ToastFactory;

public final class LocationViewModelFactory implements ViewModelProvider.Factory {
    private final Context context;
    private final LocationRepository globeTrotterRepository;
    private final ToastFactory toaster;

    public LocationViewModelFactory(Context context, ToastFactory toastFactory, LocationRepository locationRepository) {
        this.context = context;
        this.toaster = toastFactory;
        this.globeTrotterRepository = locationRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself receives a
        // LocationViewModel. Any unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(LocationViewModel.class)) {
            return (T) new LocationViewModel(this.context, this.toaster, new TagLogger("LocationActivityVM"), this.globeTrotterRepository);
        }
        throw new IllegalArgumentException("ViewModel not found");
    }
}
