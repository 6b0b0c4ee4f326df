/*
 * Holds the integer id that RemoteConfigManager passes to setDefaultsAsync.
 */
package com.calvaria.lib_remote_config;

public final class RemoteConfigResources {
  public static final int remoteConfigResId = 2132082690;
}
