package com.calvaria.runnel.handler;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.calvaria.model.location.GeoLocation;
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

import i.b0.n_2;
import i.g0.d.g_2;
import i.g0.d.j_2;
import i.g0.d.k_2;
import i.m0.l_2;
import i.z;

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
        j_2.e(context, "context");
        j_2.e(logger, "logger");
        j_2.e(preferencesManager, "preferencesManager");
        j_2.e(utmParamsManager, "utmParamsManager");
        j_2.e(runnelRepository, "runnelRepository");
        this.context = context;
        this.logger = logger;
        this.preferencesManager = preferencesManager;
        this.utmParamsManager = utmParamsManager;
        this.runnelRepository = runnelRepository;
    }

    @Override
    public void perform(Actor actor, i.g0.c.a<z> done) {
        j_2.e(actor, "actor");
        j_2.e(done, "done");
        // Profile fields are set only when the profile id is nonzero.
        Profile profile = this.preferencesManager.getDevicePreferences().getProfile();
        if (profile.getId() != 0) {
            actor.setProfileId(profile.getId());
            actor.setProfileKey(profile.getKey());
            actor.setProfileType(profile.getType().name());
        }
        // The user agent comes from the http.agent system property and may be null.
        actor.setUserAgent(System.getProperty("http.agent"));
        actor.setNetworkType(NetworkUtils.INSTANCE.getActiveNetworkTypeName(this.context));
        String installationId = InstallationId.INSTANCE.getInstallationId(this.context);
        if (installationId == null) {
            // A missing installation id is sent as an empty string.
            installationId = "";
        }
        actor.setInstallationId(installationId);
        UtmParams utmParams = UtmParametersProvider.DefaultImpls.getUtmParams$default(this.utmParamsManager, false, 1, null);
        // Each UTM field is copied only when it is not blank, so blank values leave the actor's
        // fields unchanged.
        if (!l_2.k(utmParams.getCampaign())) {
            actor.setUtmCampaign(utmParams.getCampaign());
        }
        if (!l_2.k(utmParams.getSource())) {
            actor.setUtmSource(utmParams.getSource());
        }
        if (!l_2.k(utmParams.getMedium())) {
            actor.setUtmMedium(utmParams.getMedium());
        }
        if (!l_2.k(utmParams.getContent())) {
            actor.setUtmContent(utmParams.getContent());
        }
        if (!l_2.k(utmParams.getTerm())) {
            actor.setUtmTerm(utmParams.getTerm());
        }
        if (!l_2.k(utmParams.getGclid())) {
            actor.setGclid(utmParams.getGclid());
        }
        // Reuse the location cached in the session when there is one.
        if (this.preferencesManager.getSessionPreferences().hasLocation()) {
            actor.setLocation(this.preferencesManager.getSessionPreferences().getLocation());
            done.invoke();
            return;
        }
        // With no cached location, done runs later from a location callback or from the catch
        // blocks.
        requestLocation(actor, done);
    }

    @Override
    public void dispatch(RunnelEvent event) {
        j_2.e(event, "event");
        // Posts the event once the actor has been filled in.
        final class Dispatch extends k_2 implements i.g0.c.a {
            public final void run() {
                runnelRepository.postEvent(event);
            }

            @Override
            public Object invoke() {
                run();
                return z.a;
            }

            Dispatch() {
                super(0);
            }
        }
        // The event is posted only after perform calls done, so the actor is complete when it is
        // sent.
        perform(event.getActor(), new Dispatch());
    }

    @Override
    public void dispatchEvent(EventType eventType, TrackingEvent runnnelObject) {
        j_2.e(eventType, "eventType");
        j_2.e(runnnelObject, "runnnelObject");
        // Mask 28 leaves the last three RunnelEvent arguments at their defaults.
        dispatch(new RunnelEvent(eventType, runnnelObject, null, null, null, 28, null));
    }

    /**
     * Every path, success, failure or exception, ends by invoking done once so the event is still
     * posted.
     */
    public void requestLocation(Actor actor, i.g0.c.a<z> done) {
        try {
            RunnelManager runnelManager = this;
            LocationServices.b(this.context).s().h(location -> onLocation(runnelManager, done, actor, location)).e(exception -> onLocationFailure(runnelManager, done, exception));
        } catch (SecurityException e) {
            this.logger.e(j_2.l("Location Permission not given : ", e.getMessage()));
            done.invoke();
        } catch (Exception e) {
            this.logger.e(j_2.l("Can't get location : ", e.getMessage()));
            done.invoke();
        }
    }

    private static final void onLocation(RunnelManager runnelManager, i.g0.c.a<z> done, Actor actor, Location location) {
        j_2.e(runnelManager, "this$0");
        j_2.e(done, "$done");
        j_2.e(actor, "$actor");
        // A null last-known location sends the event without one and caches nothing.
        if (location == null) {
            runnelManager.logger.d("location is null");
            done.invoke();
            return;
        }
        // Latitude and longitude are narrowed from double to float, which loses precision.
        actor.setLocation(new GeoLocation(Float.valueOf((float) location.getLatitude()), Float.valueOf((float) location.getLongitude()), Float.valueOf(location.getAccuracy()), null, null, 24, null));
        try {
            // Only one address is requested; its locality and country name are added to the
            // location.
            List<Address> fromLocation = new Geocoder(runnelManager.context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (fromLocation != null && !fromLocation.isEmpty()) {
                runnelManager.logger.d("fused final location retrieved : " + n_2.F(fromLocation).getLocality() + ", " + n_2.F(fromLocation).getCountryName());
                GeoLocation cityLocation = actor.getLocation();
                if (cityLocation != null) {
                    cityLocation.setCity(n_2.F(fromLocation).getLocality());
                }
                GeoLocation countryLocation = actor.getLocation();
                if (countryLocation != null) {
                    countryLocation.setCountry(n_2.F(fromLocation).getCountryName());
                }
                // The location is cached in the session so later calls skip the location lookup.
                runnelManager.preferencesManager.getSessionPreferences().setLocation(actor.getLocation());
                done.invoke();
                return;
            }
            runnelManager.logger.d("no location from geocoder");
            // Without a geocoder result the coordinates are still cached, with no city or country.
            runnelManager.preferencesManager.getSessionPreferences().setLocation(actor.getLocation());
            done.invoke();
        } catch (Exception e) {
            // A geocoder failure keeps the coordinates on the actor but caches nothing.
            runnelManager.logger.e(j_2.l("Can't get location with geocoder : ", e.getMessage()));
            done.invoke();
        }
    }

    private static final void onLocationFailure(RunnelManager runnelManager, i.g0.c.a<z> done, Exception exception) {
        j_2.e(runnelManager, "this$0");
        j_2.e(done, "$done");
        runnelManager.logger.d(j_2.l("fused, last location failure ", exception.getMessage()));
        done.invoke();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }
    }
}
