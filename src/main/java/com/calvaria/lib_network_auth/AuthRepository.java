/*
 * Every sign-in path ends in signIn, which runs one Single of a token answer, stores its tokens
 * under the sign-in source and then calls onSuccess. Account creation first POSTs to an account
 * endpoint and chains the token request after it with flatMap. The grant helpers build the form
 * fields the token endpoint needs. connectFacebookAccount alone sends no grant and stores nothing.
 * Each call returns its Disposable, which the caller owns.
 */
package com.calvaria.lib_network_auth;

import com.calvaria.lib_network_auth.essec.EssecService;
import com.calvaria.model.error.AuthError;
import com.calvaria.networking.ErrorExtensionsKt;
import com.calvaria.preferences.BasePreferencesManager;
import com.google.gson.JsonObject;

import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Signs the member in through the OAuth token endpoint and keeps the tokens in the auth
 * preferences; creating an account, or adding a sign-in method to it, goes through the account
 * endpoints first. Requests run on the io scheduler, callbacks on the main thread.
 */
public final class AuthRepository implements AuthService {
    /**
     * Path segment put into every account endpoint URL, for example /api/1.15/members.
     */
    private static final String API_VERSION = "1.15";
    private static final String CLIENT_ID = "CLIENT_ID_PLACEHOLDER";
    private static final String CLIENT_SECRET = "CLIENT_SECRET_PLACEHOLDER";
    private final AuthClient authClient;
    private final EssecService essecService;
    private final BasePreferencesManager preferencesManager;

    public AuthRepository(AuthClient authClient, EssecService essecService, BasePreferencesManager preferencesManager) {
        this.authClient = authClient;
        this.essecService = essecService;
        this.preferencesManager = preferencesManager;
    }

    /**
     * Starts every grant with the fields all grants share. It makes a new map on each call, so the
     * helpers below can add their own fields.
     */
    private static HashMap<String, String> grant(String grantType) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("grant_type", grantType);
        fields.put("client_id", CLIENT_ID);
        fields.put("client_secret", CLIENT_SECRET);
        fields.put("scope", "all");
        return fields;
    }

    /**
     * For example, tokenGrant("google", t) yields grant_type=google, client_id, client_secret,
     * scope=all and token=t.
     */
    private static HashMap<String, String> tokenGrant(String grantType, String token) {
        HashMap<String, String> fields = grant(grantType);
        fields.put("token", token);
        return fields;
    }

    /**
     * The member's email goes in as the username of the password grant.
     */
    private static HashMap<String, String> passwordGrant(String email, String password) {
        HashMap<String, String> fields = grant("password");
        fields.put("username", email);
        fields.put("password", password);
        return fields;
    }

    // Stores the tokens of a token answer, with the way the member signed in.
    private void saveTokens(JsonObject it, BasePreferencesManager.SignupSource source) {
        // A key missing from the answer stores "" as that token.
        String accessToken = it.has("access_token") ? it.get("access_token").getAsString() : "";
        String refreshToken = it.has("refresh_token") ? it.get("refresh_token").getAsString() : "";
        // The source picks which session is saved. Any source other than the three checked here,
        // such as CALVARIA, goes to the Calvaria session.
        if (source == BasePreferencesManager.SignupSource.FACEBOOK) {
            preferencesManager.getSyncPreferences().saveFacebookSession(accessToken, refreshToken);
        } else if (source == BasePreferencesManager.SignupSource.GOOGLE) {
            preferencesManager.getSyncPreferences().saveGoogleSession(accessToken, refreshToken);
        } else if (source == BasePreferencesManager.SignupSource.LINKEDIN) {
            preferencesManager.getSyncPreferences().saveLinkedinSession(accessToken, refreshToken);
        } else {
            preferencesManager.getSyncPreferences().saveCalvariaSession(accessToken, refreshToken);
        }
    }

    private Disposable signIn(Single<JsonObject> request, BasePreferencesManager.SignupSource source, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError) {
        // The request runs on io, and the map that saves the tokens runs there too, before the
        // switch to the main thread. So the tokens are stored before onSuccess is called. A failed
        // request, or an exception while saving, skips onSuccess and reaches onError as an
        // AuthError.
        return request.subscribeOn(Schedulers.io())
                .map(it -> {
                    saveTokens(it, source);
                    return it;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke(), it -> onError.invoke(ErrorExtensionsKt.toAuthError(it)));
    }

    @Override
    public Disposable signInWithFacebook(String token, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError) {
        // Facebook and Google sign in the same way; they differ only in the grant type and in the
        // session the tokens are saved to.
        return signIn(essecService.getAccessToken(tokenGrant("facebook", token)), BasePreferencesManager.SignupSource.FACEBOOK, onSuccess, onError);
    }

    @Override
    public Disposable signInWithGoogle(String token, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError) {
        return signIn(essecService.getAccessToken(tokenGrant("google", token)), BasePreferencesManager.SignupSource.GOOGLE, onSuccess, onError);
    }

    // Creates the account from the LinkedIn token, then signs in with it.
    @Override
    public Disposable createAccountWithLinkedIn(String token, long talentOriginId, String tracking, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("token", token);
        fields.put("talent_origin_id", talentOriginId);
        fields.put("tracking", tracking);
        // The token request starts only once the account is created, and it reuses the same
        // LinkedIn token. The account answer itself is dropped, and a failure in either step goes
        // to onError.
        return signIn(authClient.createAccountWithLinkedIn(API_VERSION, fields)
                .flatMap(it -> essecService.getAccessToken(tokenGrant("linkedin", token))), BasePreferencesManager.SignupSource.LINKEDIN, onSuccess, onError);
    }

    // Creates the account, then signs in with its email and password.
    @Override
    public Disposable createAccount(String email, String password, String firstName, String lastName, long talentOriginId, String tracking, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("password", password);
        fields.put("first_name", firstName);
        fields.put("last_name", lastName);
        fields.put("talent_origin_id", talentOriginId);
        fields.put("tracking", tracking);
        // Same chain as the LinkedIn path, but with a password grant built from the same email and
        // password once the account exists; the tokens go to the Calvaria session.
        return signIn(authClient.createAccount(API_VERSION, fields)
                .flatMap(it -> essecService.getAccessToken(passwordGrant(email, password))), BasePreferencesManager.SignupSource.CALVARIA, onSuccess, onError);
    }

    // Signs in with an email and password (the sign-in screen's call).
    @Override
    public Disposable connectEmailAccount(String email, String password, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError) {
        return signIn(essecService.getAccessToken(passwordGrant(email, password)), BasePreferencesManager.SignupSource.CALVARIA, onSuccess, onError);
    }

    @Override
    public Disposable connectFacebookAccount(String token, String name, Function0<Unit> onSuccess, Function1<? super AuthError, Unit> onError) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("token", token);
        fields.put("name", name);
        // Only attaches the Facebook account: there is no token request and nothing is stored, and
        // the answer matters only as success or failure.
        return authClient.connectFacebookAccount(API_VERSION, fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onSuccess.invoke(), it -> onError.invoke(ErrorExtensionsKt.toAuthError(it)));
    }
}
