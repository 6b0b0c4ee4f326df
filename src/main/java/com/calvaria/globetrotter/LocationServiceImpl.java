/*
 * Finds the user's current place through a chain of asynchronous steps. It requests fine-location
 * permission and reads the fused provider's last known location. That location is reverse-geocoded
 * to "city, country" text on an I/O thread. The text is searched in the location repository, and
 * the details of the first match are fetched. Each step passes its result to the next through
 * function callbacks, and any step can end the chain by calling the caller's failure with a
 * CalvariaError.
 */
package com.calvaria.globetrotter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.calvaria.globetrotter.location.LocationRepository;
import com.calvaria.model.error.CalvariaError;
import com.calvaria.model.location.Place;
import com.calvaria.networking.NetworkErrorConverter;
import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.permissions.PermissionsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class LocationServiceImpl implements LocationProvider {
    private final Logger logger;
    private final PermissionsManager permissionsManager;
    private final FusedLocationProviderClient fusedLocationClient;
    private final Geocoder geocoder;
    private final LocationRepository globeTrotterRepository;
    public static final Companion Companion = new Companion(null);

    public LocationServiceImpl(Logger logger, PermissionsManager permissionsManager,
                               FusedLocationProviderClient fusedLocationProviderClient,
                               Geocoder geocoder, LocationRepository globeTrotterRepository) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(permissionsManager, "permissionsManager");
        Intrinsics.checkNotNullParameter(fusedLocationProviderClient, "fusedLocationProviderClient");
        Intrinsics.checkNotNullParameter(geocoder, "geocoder");
        Intrinsics.checkNotNullParameter(globeTrotterRepository, "globeTrotterRepository");
        this.logger = logger;
        this.permissionsManager = permissionsManager;
        this.fusedLocationClient = fusedLocationProviderClient;
        this.geocoder = geocoder;
        this.globeTrotterRepository = globeTrotterRepository;
    }

    @Override
    public void requestLocation(Activity activity,
                                 Function1<? super Place, Unit> success,
                                 Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // Three callbacks follow: the first continues the lookup chain, the second reports
        // failure, and the third only logs. permissionsManager decides which one runs.
        permissionsManager.requestPermission(activity, "android.permission.ACCESS_FINE_LOCATION", new Function0() {
            // Last known location -> city name via geocoder -> globetrotter lookup
            public final void onGranted() {
                // The same failure function is passed down to every nested step, so one handler
                // receives errors from any stage.
                LocationServiceImpl.this.fetchLastLocation(new Function1() {
                    public void onLocation(Location location) {
                        Intrinsics.checkNotNullParameter(location, "location");

                        LocationServiceImpl.this.reverseGeocode(location.getLatitude(), location.getLongitude(), new Function1() {
                            public void onKeyword(String it) {
                                Intrinsics.checkNotNullParameter(it, "it");

                                // The "city, country" text from the geocoder becomes the search
                                // keyword, for example "Lyon, France".
                                LocationServiceImpl.this.searchLocations(it, success, failure);
                            }

                            @Override
                            public Object invoke(Object keyword) {
                                onKeyword((String) keyword);
                                return Unit.INSTANCE;
                            }

                        }, failure);
                    }

                    @Override
                    public Object invoke(Object location) {
                        onLocation((Location) location);
                        return Unit.INSTANCE;
                    }
                }, failure);
            }

            @Override
            public Object invoke() {
                onGranted();
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public final void onDenied() {
                getLogger().error("Permission for location not granted");

                // Every error built in this class uses code -1 with a short message.
                failure.invoke(new CalvariaError(-1, "Permission not granted", null, 4, null));
            }

            @Override
            public Object invoke() {
                onDenied();
                return Unit.INSTANCE;
            }

        }, new Function0() {
            public final void onPending() {
                // Neither success nor failure is called here, so the caller hears nothing until
                // permissionsManager runs one of the other callbacks.
                getLogger().debug("Pending permission from the user");
            }

            @Override
            public Object invoke() {
                onPending();
                return Unit.INSTANCE;
            }
        });
    }

    public final void reverseGeocode(double latitude, double longitude,
                                     Function1<? super String, Unit> success,
                                     Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        // Runs the lambda on RxJava's I/O pool so the geocoder call does not block the caller's
        // thread. Every outcome is posted back to the main thread.
        Schedulers.io().scheduleDirect(() -> {
        try {
            // Geocoder lookup runs synchronously on a background thread and may throw, for example
            // on I/O errors; the catch below turns any throw into failure.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses == null || addresses.isEmpty()) {
                getLogger().error("No location found with geocoder");

                AndroidSchedulers.mainThread().scheduleDirect(() -> failure.invoke(new CalvariaError(-1, "No location found", null, 4, null)));
            } else {
                // Either field may be null on an Address, and concatenation then produces the text
                // "null", for example "null, France".
                String city = addresses.get(0).getLocality();
                String country = addresses.get(0).getCountryName();

                AndroidSchedulers.mainThread().scheduleDirect(() -> success.invoke(city + ", " + country));

                // Logged after the post, so this line may appear before or after success runs on
                // the main thread.
                getLogger().debug("location is " + city + ", " + country);
            }
        } catch (Exception e) {
            logger.error(Intrinsics.stringPlus("Can't get location from Geocoder: ", e.getMessage()));

            // The exception goes through NetworkErrorConverter, so geocoder failures reach the
            // caller in the same CalvariaError form as repository errors.
            AndroidSchedulers.mainThread().scheduleDirect(() -> failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(e)));
        }
        });
    }

    public final void searchLocations(String keyword, Function1<? super Place, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        globeTrotterRepository.getPlacesAutocompleteList(keyword, new Function1() {
            public void onLocations(List<Place> it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // An empty suggestion list ends the chain. Otherwise only the first suggestion is
                // resolved, and its detailed Place goes straight to success.
                if (it.isEmpty()) {
                    getLogger().error("Locations from globetrotter are empty");

                    failure.invoke(new CalvariaError(-1, "No locations found with globetrotter", null, 4, null));
                } else {
                    // CollectionsKt.first takes the first element of the list.
                    globeTrotterRepository.getPlaceDetails(CollectionsKt.first(it), new Function1() {
                        public void onLocation(Place location) {
                            Intrinsics.checkNotNullParameter(location, "location");

                            success.invoke(location);
                        }

                        @Override
                        public Object invoke(Object location) {
                            onLocation((Place) location);
                            return Unit.INSTANCE;
                        }

                    }, failure);
                }
            }

            @Override
            public Object invoke(Object locations) {
                onLocations((List) locations);
                return Unit.INSTANCE;
            }

        }, failure);
    }

    /**
     * The lint check is suppressed because requestLocation calls this only from the
     * permission-granted path. A direct caller must already hold location permission.
     */
    @SuppressLint({"MissingPermission"})
    public final void fetchLastLocation(Function1<? super Location, Unit> success, Function1<? super CalvariaError, Unit> failure) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(failure, "failure");

        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            // The last known location can be null, for example when no fix is cached, so it is
            // reported as failure instead of being passed on.
            if (location == null) {
                getLogger().error("location from location provider is null");

                failure.invoke(new CalvariaError(-1, "No location found", null, 4, null));
            } else {
                success.invoke(location);
            }
        }).addOnFailureListener(it -> {
            getLogger().error(Intrinsics.stringPlus("Can't retrieve location: ", it.getMessage()));

            // A failed Task is converted the same way as a geocoder exception.
            failure.invoke(NetworkErrorConverter.INSTANCE.toNetworkError(it));
        });
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
