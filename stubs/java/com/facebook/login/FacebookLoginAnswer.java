// Stands in for Facebook's login screen (the SDK's FacebookActivity and facebook.com behind it, which
// can't be had here): the answer that screen gives the SDK for a Facebook account, a token with the
// permissions the app asked for, as the activity result the SDK's LoginManager reads.
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import java.util.ArrayList;
import java.util.Date;

/** The login screen's result for the login request the SDK started it with. */
public final class FacebookLoginAnswer {

    private FacebookLoginAnswer() {
    }

    /**
     * The result of the login screen started by the given intent (the SDK's own, carrying its
     * request) when the person logs in with the Facebook account of the token: every permission
     * asked for is granted.
     */
    public static Intent loggedIn(Intent loginScreen, String token, String userId) {
        Bundle extras = loginScreen.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken accessToken = new AccessToken(token, request.getApplicationId(), userId,
                new ArrayList<>(request.getPermissions()), new ArrayList<>(), new ArrayList<>(),
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(System.currentTimeMillis() + 3_600_000L), new Date(), null);
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken));
    }
}
