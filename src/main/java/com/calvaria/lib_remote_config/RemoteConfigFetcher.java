package com.calvaria.lib_remote_config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fetches a firebase remote config.
 */
public interface RemoteConfigFetcher {
    /**
     * Fetches a firebase remote config.
     * @param remoteConfig the key of the remote config
     * @param success called with the fetched value
     * @param failure called when the remote config can't be fetched
     */
    void fetch(RemoteConfigKey remoteConfig, Function1<? super String, Unit> success, Function1<? super Exception, Unit> failure);
}
