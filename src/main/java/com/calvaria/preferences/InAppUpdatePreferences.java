/*
 * Tracks in-app update state in the "in_app_update_preferences" file: the last app version code
 * checked, whether an update is pending, and whether the user chose to skip it. Each value is an
 * independent key with its own getter and setter.
 */
package com.calvaria.preferences;

import android.content.Context;

public final class InAppUpdatePreferences extends BasePreferences {
  private final Context context;
  private final boolean debugMode;
  public static final Companion Companion = new Companion();

  @Override
  public boolean isDebugMode() {
    return this.debugMode;
  }

  public final int getLatestAppVersionChecked() {
    // -1 means no version code has been stored yet.
    return getPrefs().getInt("latest_app_version_checked", -1);
  }

  public final boolean hasPendingAppUpdate() {
    return getPrefs().getBoolean("has_pending_app_update", false);
  }

  /**
   * The argument is stored as the pending-update flag itself.
   */
  public final void setHasPendingAppUpdate(boolean isImmediate) {
    getPrefs().edit().putBoolean("has_pending_app_update", isImmediate).apply();
  }

  public final void setLatestAppVersionChecked(int versionCode) {
    getPrefs().edit().putInt("latest_app_version_checked", versionCode).apply();
  }

  public final void setSkipPendingAppUpdate(boolean skip) {
    getPrefs().edit().putBoolean("skip_pending_app_update", skip).apply();
  }

  public final boolean isSkipPendingAppUpdate() {
    return getPrefs().getBoolean("skip_pending_app_update", false);
  }

  public InAppUpdatePreferences(Context context, boolean debugMode) {
    super(context, "in_app_update_preferences", debugMode);
    this.context = context;
    this.debugMode = debugMode;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
