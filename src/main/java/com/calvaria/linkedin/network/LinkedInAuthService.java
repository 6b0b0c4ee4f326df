/*
 * Exchanges an authorization code for a LinkedIn access token by posting a form to the token
 * endpoint through the Retrofit Api. requestAccessToken adds the grant type and the client
 * credentials given at construction. It runs the call on the IO scheduler and hands the result or
 * the error to the callbacks on the Android main thread.
 */
package com.calvaria.linkedin.network;

import com.calvaria.linkedin.model.LinkedInAccessToken;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Trades the authorization code that the sign-in page returned for an access token.
 */
public final class LinkedInAuthService {
    private final Api api;
    private final String clientId;
    private final String clientSecret;
    private final String redirectUri;

    public LinkedInAuthService(Api api, String clientId, String clientSecret, String redirectUri) {
        this.api = api;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUri;
    }

    public final Disposable requestAccessToken(String code, Function1<? super LinkedInAccessToken, Unit> success,
                                               Function1<? super Throwable, Unit> failure) {
        // The returned Disposable is the caller's to keep; disposing of it before the answer
        // arrives stops either callback from running.
        return api.accessToken("authorization_code", code, redirectUri, clientId, clientSecret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success::invoke, failure::invoke);
    }

    public interface Api {
        /**
         * The fields are sent form-encoded as the body of the POST.
         */
        @FormUrlEncoded
        @POST("oauth/v2/accessToken")
        Single<LinkedInAccessToken> accessToken(@Field("grant_type") String grantType, @Field("code") String code,
                                                @Field("redirect_uri") String redirectUri, @Field("client_id") String clientId,
                                                @Field("client_secret") String clientSecret);
    }
}
