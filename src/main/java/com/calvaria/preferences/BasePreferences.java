package com.calvaria.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Generic preferences class. For each shared preferences file in the app, this class will be
 * the basis of project specific Preferences class and is built with the following features:
 *
 * <ul>
 * <li>subclass this class to have your own preference access</li>
 * <li>override the `isDebugMode` method if needed</li>
 * <li>init with a context, the file name, and the debug mode</li>
 * <li>a blank file name uses the default shared preferences</li>
 * <li>call `clearPreferences` to delete everything inside the file</li>
 * <li>call `getPrefs` to get the shared preferences, opened lazily under the given name</li>
 * <li>call `printValues` to log every stored value when in debug mode</li>
 * </ul>
 */
public abstract class BasePreferences {
  private final Context context;
  private final String preferencesName;
  private final boolean debugMode;
  private final Lazy<SharedPreferences> prefFile;

  public final void clearPreferences() {
    getPrefs().edit().clear().apply();
  }

  public final SharedPreferences getPrefs() {
    return this.prefFile.getValue();
  }

  public final void printValues() {
    if (isDebugMode()) {
      for (java.util.Map.Entry<String, ?> entry : getPrefs().getAll().entrySet()) {
        android.util.Log.d(preferencesName, entry.getKey() + " = " + entry.getValue());
      }
    }
  }

  public boolean isDebugMode() {
    return this.debugMode;
  }

  public BasePreferences(Context context, String preferencesName, boolean debugMode) {
    this.context = context;
    this.preferencesName = preferencesName;
    this.debugMode = debugMode;
    this.prefFile = LazyKt.lazy(new PrefFileProvider());
  }

  private final class PrefFileProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    PrefFileProvider() {
      super(0);
    }

    @Override
    public final SharedPreferences invoke() {
      if (StringsKt.isBlank(preferencesName)) {
        return PreferenceManager.getDefaultSharedPreferences(context);
      }
      return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }
  }
}
