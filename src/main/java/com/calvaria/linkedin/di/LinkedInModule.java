/*
 * Builds the LinkedIn token store and a Retrofit-backed auth service from the given context,
 * making new objects on every call.
 */
package com.calvaria.linkedin.di;

import android.content.Context;

import com.calvaria.linkedin.network.LinkedInAuthService;
import com.calvaria.linkedin.session.LinkedInTokenStore;
import com.calvaria.linkedin.webview.LinkedInWebViewClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the LinkedIn token store and the service that fetches tokens from LinkedIn.
 */
public final class LinkedInModule {
    private final Context context;

    public LinkedInModule(Context context) {
        this.context = context;
    }

    public final LinkedInTokenStore provideAccessTokenManager() {
        // Every store made here reads and writes the same named preferences file, so a saved token
        // is seen by later instances.
        return new LinkedInTokenStore(context);
    }

    public final LinkedInAuthService provideRepository() {
        // Gson parses the token JSON, and the RxJava 2 adapter lets the Api return a Single.
        LinkedInAuthService.Api api = new Retrofit.Builder()
                .baseUrl("https://www.linkedin.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LinkedInAuthService.Api.class);
        // The redirect address must match the one the web view client watches for, so both use
        // REDIRECT_URI.
        return new LinkedInAuthService(api, "YOUR_LINKEDIN_CLIENT_ID", "YOUR_LINKEDIN_CLIENT_SECRET",
                LinkedInWebViewClient.REDIRECT_URI);
    }
}
