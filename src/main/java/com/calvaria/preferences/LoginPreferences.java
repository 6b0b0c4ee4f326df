/*
 * Records how the user signed in, in the "login_preferences" file, and hands session tokens to the
 * AuthPreferences passed to the constructor. Each save*Session method stores its SignupSource name
 * under "sign_in_method" and then passes the refresh token and the token to that storage, so
 * isSignedIn is true once any of them has run. ESSEC sign-in also keeps a username, a password and
 * an access token in this file.
 */
package com.calvaria.preferences;

import android.content.Context;

public final class LoginPreferences extends BasePreferences {
  private final AuthPreferences tokenStorage;
  private final Context context;
  private final boolean debugMode;
  public static final Companion Companion = new Companion();

  @Override
  public boolean isDebugMode() {
    return this.debugMode;
  }

  public final String getEssecPassword() {
    // Returns an empty string when the key is absent or holds null.
    String string = getPrefs().getString("essec_password", "");
    return string != null ? string : "";
  }

  public final String getEssecUsername() {
    String string = getPrefs().getString("essec_username", "");
    return string != null ? string : "";
  }

  public final BasePreferencesManager.SignupSource getSignInMethod() {
    // The stored string is turned back into the enum with valueOf, which throws
    // IllegalArgumentException for a name that is not a SignupSource constant; with nothing
    // stored, the default NONE is used.
    String string = getPrefs().getString("sign_in_method", BasePreferencesManager.SignupSource.NONE.name());
    String result = string != null ? string : "";
    return BasePreferencesManager.SignupSource.valueOf(result);
  }

  public final boolean isSignedIn() {
    return getSignInMethod() != BasePreferencesManager.SignupSource.NONE;
  }

  public final void saveCalvariaSession(String token, String refreshToken) {
    // The sign-in method is written in its own apply() before the tokens are handed to
    // tokenStorage, refresh token first.
    getPrefs().edit().putString("sign_in_method", BasePreferencesManager.SignupSource.CALVARIA.name()).apply();
    this.tokenStorage.setRefreshToken(refreshToken);
    this.tokenStorage.setToken(token);
  }

  public final void saveFacebookSession(String token, String refreshToken) {
    getPrefs().edit().putString("sign_in_method", BasePreferencesManager.SignupSource.FACEBOOK.name()).apply();
    this.tokenStorage.setRefreshToken(refreshToken);
    this.tokenStorage.setToken(token);
  }

  public final void saveGoogleSession(String token, String refreshToken) {
    getPrefs().edit().putString("sign_in_method", BasePreferencesManager.SignupSource.GOOGLE.name()).apply();
    this.tokenStorage.setRefreshToken(refreshToken);
    this.tokenStorage.setToken(token);
  }

  public final void saveLinkedinSession(String token, String refreshToken) {
    getPrefs().edit().putString("sign_in_method", BasePreferencesManager.SignupSource.LINKEDIN.name()).apply();
    this.tokenStorage.setRefreshToken(refreshToken);
    this.tokenStorage.setToken(token);
  }

  public final void saveEssecCredentials(String username, String password) {
    getPrefs().edit().putString("essec_username", username).putString("essec_password", password)
        .apply();
  }

  public final void saveEssecSession(String essecAccessToken, String token,
      String refreshToken) {
    // The access token and the sign-in method go out in one apply().
    getPrefs().edit().putString("essec_access_token", essecAccessToken)
        .putString("sign_in_method", BasePreferencesManager.SignupSource.ESSEC.name()).apply();
    this.tokenStorage.setRefreshToken(refreshToken);
    this.tokenStorage.setToken(token);
  }

  public LoginPreferences(Context context, AuthPreferences tokenStorage, boolean debugMode) {
    super(context, "login_preferences", debugMode);
    this.context = context;
    this.tokenStorage = tokenStorage;
    this.debugMode = debugMode;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
