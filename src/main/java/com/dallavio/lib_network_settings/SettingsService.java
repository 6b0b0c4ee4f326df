package com.dallavio.lib_network_settings;

import e.e.b.o_2;

import g.b.e_2;

import n.b0.f_2;

public interface SettingsService {

    /**
     * Returns the raw JSON tree so callers do their own parsing.
     */
    @f_2("/mobile-settings/")
    e_2<o_2> getMobileSettings();
}
