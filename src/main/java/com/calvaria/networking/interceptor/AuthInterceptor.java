package com.calvaria.networking.interceptor;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.calvaria.analytics.AnalyticsLogger;
import com.calvaria.networking.NetworkErrorConverter;
import com.calvaria.preferences.BasePreferencesManager;
import com.calvaria.tracking.utm.UtmParametersProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Decorates every outgoing request with default, auth, user-agent and UTM data, and on a 401
 * refreshes the access token once and replays the request.
 */
public final class AuthInterceptor implements Interceptor {

    private final BasePreferencesManager preferencesManager;
    private final AnalyticsLogger analyticsModule;
    private final String authSecret;
    private final Function0<Unit> onForcedLogout;

    private final DefaultHeadersInterceptor defaultHeaders;
    private final UserAgentInterceptor userAgentInterceptor;
    private final UtmInterceptor utmInterceptor;

    public AuthInterceptor(Context context, UtmParametersProvider utmParamsManager,
            BasePreferencesManager preferencesManager, AnalyticsLogger analyticsModule, String authSecret,
            Function0<Unit> onForcedLogout) {
        this.preferencesManager = preferencesManager;
        this.analyticsModule = analyticsModule;
        this.authSecret = authSecret;
        this.onForcedLogout = onForcedLogout;
        defaultHeaders = new DefaultHeadersInterceptor();
        userAgentInterceptor = new UserAgentInterceptor(context);
        utmInterceptor = new UtmInterceptor(utmParamsManager);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Request customization: add request headers
        Request.Builder requestBuilder = chain.request().newBuilder();

        defaultHeaders.applyDefaultHeaders(requestBuilder);

        if (authSecret != null && !StringsKt.isBlank(authSecret)) {
            requestBuilder.addHeader("X-Auth-Secret", authSecret);
        }

        // An access token takes priority; with the flavor check fixed to "prod", requests without
        // a token go out with no Authorization header.
        if (!StringsKt.isBlank(preferencesManager.getAuthPreferences().getToken())) {
            requestBuilder.addHeader("Authorization",
                    "Bearer " + preferencesManager.getAuthPreferences().getToken());
        } else if (!"prod".equals("prod")) {
            // The build flavor is fixed to "prod" here, so basic auth is never added
            requestBuilder.addHeader("Authorization", NetworkErrorConverter.INSTANCE.basicAuthHeader());
        }

        // User-agent and UTM steps work on a built Request, so the builder must be finished here
        // first.
        Request newRequest = requestBuilder.build();
        newRequest = userAgentInterceptor.addUserAgentHeader(newRequest);
        newRequest = utmInterceptor.addUtmParams(newRequest);

        // Proceed with the request
        Response response = chain.proceed(newRequest);

        // Response handling based on response codes
        if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            response.close();
            return retryWithRefreshedToken(chain, newRequest);
        }
        return response;
    }

    /**
     * Will fetch a new access token from the API
     * on success it will store the new access and refresh token in the preferences
     * On failure it will log a new analytics event
     * @param chain
     * @param refreshToken The current refresh token
     * @return the new access token, or an empty string on failure
     */
    private String refreshToken(Interceptor.Chain chain, String refreshToken) {
        String newAccessToken = "";
        try {
            // Call for the request to refresh token
            Response responseRefreshToken = chain.proceed(buildRefreshTokenRequest(refreshToken));

            ResponseBody body = responseRefreshToken.body();
            String jsonString;
            // A missing body is treated as an empty string so the failure log always gets a value.
            if (body == null || (jsonString = body.string()) == null) {
                jsonString = "";
            }

            if (responseRefreshToken.isSuccessful()) {
                analyticsModule.logRefreshToken();
                // Gson returns null for an empty body, which would throw here and fall into the
                // catch.
                AuthResponse accessTokenResponse = new Gson().fromJson(jsonString, AuthResponse.class);
                preferencesManager.getAuthPreferences().saveTokens(
                        accessTokenResponse.getAccessToken(),
                        accessTokenResponse.getRefreshToken());
                newAccessToken = accessTokenResponse.getAccessToken();
            } else {
                analyticsModule.logRefreshTokenFailed(refreshToken, jsonString);
            }
            return newAccessToken;
        } catch (Exception e) {
            Log.e("Interceptor", "exception: " + e.getMessage());
            return "";
        }
    }

    /**
     * This will build the PostRequest to the API to refresh the access token
     * @param refreshToken the current refresh token
     */
    private Request buildRefreshTokenRequest(String refreshToken) {
        return new Request.Builder()
                .url(NetworkErrorConverter.INSTANCE.buildAccessTokenUrl(preferencesManager))
                .post(
                        RequestBody.create(
                                MediaType.parse("application/x-www-form-urlencoded"),
                                "grant_type=refresh_token&client_id=CLIENT_ID_PLACEHOLDER&client_secret=CLIENT_SECRET_PLACEHOLDER&refresh_token="
                                        + refreshToken + "&scope=all"
                        )
                )
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Authorization", NetworkErrorConverter.INSTANCE.basicAuthHeader())
                .build();
    }

    /**
     * Only one thread refreshes at a time; others wait on this lock and reuse whatever token the
     * first one stored.
     */
    private Response retryWithRefreshedToken(Interceptor.Chain chain, Request newRequest) throws IOException {
        // Read before locking so a change made by another thread while this one waited can be
        // detected.
        String tokenAtTimeOfCall = preferencesManager.getAuthPreferences().getToken();
        Response response;
        synchronized (this) {
            // Check if the request has already been successful while synchronizing (if the pref value has changed)

            // This is the value stored in the pref at the time of synchronization
            String newToken = preferencesManager.getAuthPreferences().getToken();

            // If the token hasn't changed, refresh
            if (Objects.equals(newToken, tokenAtTimeOfCall)) {
                String updatedToken = refreshToken(chain,
                        preferencesManager.getAuthPreferences().getRefreshToken());

                // Make the request again with the new token
                Response retriedResponse = chain.proceed(
                        newRequest.newBuilder()
                                .removeHeader("Authorization")
                                .addHeader("Authorization", "Bearer " + updatedToken)
                                .build());
                // Any non-success on the replay, not just another 401, triggers the forced logout.
                if (!retriedResponse.isSuccessful()) { // If still unsuccessful, log out
                    onForcedLogout.invoke();
                }
                return retriedResponse;
            }
            // Retry the request with the updated token
            response = chain.proceed(
                    newRequest.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer " + newToken)
                            .build());
        }
        return response;
    }

    /**
     * Gson target for the token endpoint response; both fields stay null when absent from the
     * JSON.
     */
    public static final class AuthResponse {
        @SerializedName("access_token")
        private String accessToken;
        @SerializedName("refresh_token")
        private String refreshToken;

        public final String getAccessToken() {
            return accessToken;
        }

        public final String getRefreshToken() {
            return refreshToken;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AuthResponse)) {
                return false;
            }
            AuthResponse other = (AuthResponse) o;
            if (!Objects.equals(accessToken, other.accessToken)) {
                return false;
            }
            if (!Objects.equals(refreshToken, other.refreshToken)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException when either token is null, unlike equals, which accepts
            // nulls.
            return accessToken.hashCode() * 31 + refreshToken.hashCode();
        }

        @Override
        public String toString() {
            // The output contains both tokens in full.
            return "AuthResponse(accessToken=" + accessToken + ", refreshToken=" + refreshToken + ")";
        }
    }
}
