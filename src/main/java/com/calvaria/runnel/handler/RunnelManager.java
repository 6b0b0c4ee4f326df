/*
 * Sends tracking events through RunnelRepository after enriching their actor with user, device and
 * location data. dispatchEvent wraps a type and payload in a RunnelEvent, dispatch hands its actor
 * to perform with a callback that posts the event, and perform fills the actor then invokes that
 * callback. Location comes from the session cache or, failing that, from the fused provider's last
 * location followed by a geocoder lookup on an io thread, whose result is cached in session
 * preferences. Because posting waits for the callback, the event may be posted on the caller's
 * thread, a listener thread or an io thread.
 */
package com.calvaria.runnel.handler;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.calvaria.model.location.Place;
import com.calvaria.model.profile.Profile;
import com.calvaria.model.utm.UtmParams;
import com.calvaria.preferences.PreferencesManager;
import com.calvaria.runnel.dto.Actor;
import com.calvaria.runnel.dto.TrackingEvent;
import com.calvaria.runnel.event.EventType;
import com.calvaria.runnel.event.RunnelEvent;
import com.calvaria.runnel.repository.RunnelRepository;
import com.calvaria.tracking.utm.UtmParametersProvider;
import com.calvaria.utils.InstallationId;
import com.calvaria.utils.NetworkUtils;
import com.calvaria.utils.logging.Logger;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.List;
import java.util.Locale;

public final class RunnelManager implements RunnelHandler {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final Logger logger;
    private final PreferencesManager preferencesManager;
    private final RunnelRepository runnelRepository;
    private final UtmParametersProvider utmParamsManager;

    public RunnelManager(Context context, Logger logger, PreferencesManager preferencesManager, UtmParametersProvider utmParamsManager, RunnelRepository runnelRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(utmParamsManager, "utmParamsManager");
        Intrinsics.checkNotNullParameter(runnelRepository, "runnelRepository");
        this.context = context;
        this.logger = logger;
        this.preferencesManager = preferencesManager;
        this.utmParamsManager = utmParamsManager;
        this.runnelRepository = runnelRepository;
    }

    @Override
    public void perform(Actor actor, kotlin.jvm.functions.Function0<Unit> done) {
        Intrinsics.checkNotNullParameter(actor, "actor");
        Intrinsics.checkNotNullParameter(done, "done");
        // A profile id of 0 leaves actorId, name and kind as they were; any other id copies the
        // stored user's id, slug and type name.
        Profile profile = this.preferencesManager.getDevicePreferences().getUser();
        if (profile.getId() != 0) {
            actor.setActorId(profile.getId());
            actor.setName(profile.getSlug());
            actor.setKind(profile.getType().name());
        }
        // The user agent comes from the http.agent system property, which is null when that
        // property is unset.
        actor.setUserAgent(System.getProperty("http.agent"));
        actor.setNetwork(NetworkUtils.INSTANCE.getActiveNetworkTypeName(this.context));
        // A null installation id becomes an empty string before it is set as the uuid.
        String installationId = InstallationId.INSTANCE.getInstallationId(this.context);
        if (installationId == null) {
            installationId = "";
        }
        actor.setUuid(installationId);
        // UTM values are read once; each blank one is skipped so a value already on the actor is
        // not overwritten with blank text.
        UtmParams utmParams = UtmParametersProvider.DefaultImpls.getUtmParameters(this.utmParamsManager, false, 1, null);
        if (!StringsKt.isBlank(utmParams.getCampaign())) {
            actor.setUtmCampaign(utmParams.getCampaign());
        }
        if (!StringsKt.isBlank(utmParams.getSource())) {
            actor.setUtmSource(utmParams.getSource());
        }
        if (!StringsKt.isBlank(utmParams.getMedium())) {
            actor.setUtmMedium(utmParams.getMedium());
        }
        if (!StringsKt.isBlank(utmParams.getContent())) {
            actor.setUtmContent(utmParams.getContent());
        }
        if (!StringsKt.isBlank(utmParams.getTerm())) {
            actor.setUtmTerm(utmParams.getTerm());
        }
        if (!StringsKt.isBlank(utmParams.getGclid())) {
            actor.setGclid(utmParams.getGclid());
        }
        // Reuse the location cached in the session when there is one.
        if (this.preferencesManager.getSessionPreferences().hasRunnelLocation()) {
            actor.setLocation(this.preferencesManager.getSessionPreferences().getRunnelLocation());
            done.invoke();
            return;
        }
        // Without a cached location, done is deferred until the fused location request resolves.
        requestLocation(actor, done);
    }

    @Override
    public void dispatch(RunnelEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Posts the event once the actor has been filled in.
        final class Dispatch extends Lambda implements kotlin.jvm.functions.Function0 {
            public final void run() {
                runnelRepository.postEvent(event);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            Dispatch() {
                super(0);
            }
        }
        // The event is posted only when perform calls back, so postEvent may run later and on
        // another thread.
        perform(event.getActor(), new Dispatch());
    }

    @Override
    public void dispatchEvent(EventType eventType, TrackingEvent runnnelObject) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(runnnelObject, "runnnelObject");
        // Only the type and payload are supplied; the remaining RunnelEvent arguments take their
        // constructor defaults, and its actor is then filled in through dispatch and perform.
        dispatch(new RunnelEvent(eventType, runnnelObject, null, null, null, 28, null));
    }

    /**
     * Asks the fused location client for the last known location; success goes to onLocation and
     * failure to onLocationFailure, each of which ends by invoking done.
     */
    public void requestLocation(Actor actor, kotlin.jvm.functions.Function0<Unit> done) {
        try {
            LocationServices.getFusedLocationProviderClient(this.context).getLastLocation().addOnSuccessListener(location -> onLocation(this, done, actor, location)).addOnFailureListener(exception -> onLocationFailure(this, done, exception));
        } catch (SecurityException e) {
            this.logger.e(Intrinsics.stringPlus("Location Permission not given : ", e.getMessage()));
            done.invoke();
        } catch (Exception e) {
            this.logger.e(Intrinsics.stringPlus("Can't get location : ", e.getMessage()));
            done.invoke();
        }
    }

    private static final void onLocation(RunnelManager runnelManager, kotlin.jvm.functions.Function0<Unit> done, Actor actor, Location location) {
        Intrinsics.checkNotNullParameter(runnelManager, "this$0");
        Intrinsics.checkNotNullParameter(done, "$done");
        Intrinsics.checkNotNullParameter(actor, "$actor");
        // A null last location is not cached, so the next perform call asks the provider again.
        if (location == null) {
            runnelManager.logger.d("location is null");
            done.invoke();
            return;
        }
        // Coordinates are narrowed from double to float; city and country start as empty strings
        // and are filled from the geocoder below.
        actor.setLocation(new Place(Float.valueOf((float) location.getLatitude()), Float.valueOf((float) location.getLongitude()), Float.valueOf(location.getAccuracy()), "", ""));
        // The geocoder lookup blocks, so it runs off the main thread that this listener is called on.
        Schedulers.io().scheduleDirect(() -> {
        try {
            // Requests at most one address for the coordinates; only the first result's locality
            // and country name are used.
            List<Address> fromLocation = new Geocoder(runnelManager.context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (fromLocation != null && !fromLocation.isEmpty()) {
                runnelManager.logger.d("fused final location retrieved : " + CollectionsKt.first(fromLocation).getLocality() + ", " + CollectionsKt.first(fromLocation).getCountryName());
                Place cityLocation = actor.getLocation();
                if (cityLocation != null) {
                    cityLocation.setCity(CollectionsKt.first(fromLocation).getLocality());
                }
                Place countryLocation = actor.getLocation();
                if (countryLocation != null) {
                    countryLocation.setCountry(CollectionsKt.first(fromLocation).getCountryName());
                }
                // Caching the location in session preferences makes later perform calls take the
                // cached branch and skip this lookup.
                runnelManager.preferencesManager.getSessionPreferences().setRunnelLocation(actor.getLocation());
                done.invoke();
                return;
            }
            runnelManager.logger.d("no location from geocoder");
            // When the geocoder finds nothing, the coordinates without city or country are still
            // cached.
            runnelManager.preferencesManager.getSessionPreferences().setRunnelLocation(actor.getLocation());
            done.invoke();
        } catch (Exception e) {
            // A geocoder exception caches nothing, so the lookup is retried on the next perform
            // call; done still runs.
            runnelManager.logger.e(Intrinsics.stringPlus("Can't get location with geocoder : ", e.getMessage()));
            done.invoke();
        }
        });
    }

    /**
     * Logs the failure and invokes done without setting a location or caching anything.
     */
    private static final void onLocationFailure(RunnelManager runnelManager, kotlin.jvm.functions.Function0<Unit> done, Exception exception) {
        Intrinsics.checkNotNullParameter(runnelManager, "this$0");
        Intrinsics.checkNotNullParameter(done, "$done");
        runnelManager.logger.d(Intrinsics.stringPlus("fused, last location failure ", exception.getMessage()));
        done.invoke();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
