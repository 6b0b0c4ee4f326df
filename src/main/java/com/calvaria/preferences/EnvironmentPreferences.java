/*
 * Keeps the API host in the "environment_preferences" file under the key "env".
 */
package com.calvaria.preferences;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentPreferences extends BasePreferences {
  private final Context context;
  private final boolean debugMode;
  public static final Companion Companion = new Companion();

  @Override
  public boolean isDebugMode() {
    return this.debugMode;
  }

  public final String getApiHost() {
    String defaultEnv = "prod";
    String env = "prod";
    // Only a non-production build reads the host from the preferences
    if (Intrinsics.areEqual(defaultEnv, env)) {
      return "api.app.example";
    }
    String result = "api.app.example";
    String storedResult = getPrefs().getString("env", result);
    if (storedResult != null) {
      result = storedResult;
    }
    return result;
  }

  public final void setApiHost(String env) {
    getPrefs().edit().putString("env", env).apply();
  }

  public EnvironmentPreferences(Context context, boolean debugMode) {
    super(context, "environment_preferences", debugMode);
    this.context = context;
    this.debugMode = debugMode;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
