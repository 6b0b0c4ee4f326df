package com.dallavio.lib_network_settings;

import com.calvaria.model.error.NetworkError;
import com.calvaria.model.settings.MobileSettings;

import g.b.r.b_2;

import i.g0.c.l_2;
import i.z;

public interface MobileSettingsSource {

    /**
     * Exactly one of the two callbacks runs; the returned handle cancels the request.
     */
    b_2 fetchMobileSettings(l_2<? super MobileSettings, z> success, l_2<? super NetworkError, z> failure);
}
