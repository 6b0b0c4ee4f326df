package com.dallavio.lib_network_settings;

import com.calvaria.model.error.NetworkError;
import com.calvaria.model.settings.MobileSettings;
import com.calvaria.networking.ErrorExtensionsKt;

import e.e.b.f_2;

import g.b.r.b_2;

import i.g0.c.a;
import i.g0.c.l_2;
import i.g0.d.j_2;
import i.i_2;
import i.k_2;
import i.z;

/**
 * Fetches mobile settings over the network and parses the raw JSON with Gson.
 */
public final class MobileSettingsRepository implements MobileSettingsSource {

    public MobileSettingsRepository(SettingsService settingsService) {
        j_2.e(settingsService, "settingsService");
        this.settingsService = settingsService;
        // Gson is created on first use and then shared by every fetch.
        this.gsonLazy = k_2.b(GsonFactory.INSTANCE);
    }

    private final SettingsService settingsService;

    private final i_2 gsonLazy;

    private final f_2 getGson() {
        return (f_2) this.gsonLazy.getValue();
    }

    @Override
    public b_2 fetchMobileSettings(l_2<? super MobileSettings, z> success, l_2<? super NetworkError, z> failure) {
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        // Fetching and parsing run on a background scheduler; both callbacks run on the main
        // thread.
        return settingsService
                .getMobileSettings()
                .F(g.b.x.a.b())
                .s(json -> getGson().g(json, MobileSettings.class))
                .t(g.b.q.b.a.a())
                .B(settings -> success.invoke(settings),
                    error -> failure.invoke(ErrorExtensionsKt.toNetworkError(error)));
    }

    /**
     * Supplies a Gson instance with default settings to the lazy holder.
     */
    static final class GsonFactory extends i.g0.d.k_2<f_2> implements a<f_2> {
        public static final GsonFactory INSTANCE = new GsonFactory();

        @Override
        public final f_2 invoke() {
            return new f_2();
        }

        GsonFactory() {
            super(0);
        }
    }
}
