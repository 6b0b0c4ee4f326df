package com.calvaria.lib_install_referrer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The first screen that holds the fetcher (Home) fetches the install referrer once through Play Install Referrer and keeps it.
 * No Play Store here: the library's builder hands the app a client that answers as the Play Store
 * would for an install that came from a campaign link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstallReferrerTest.ShadowInstallReferrerBuilder.class)
public class InstallReferrerTest {
    static final String REFERRER = "utm_source=campus_fair&utm_medium=flyer&utm_campaign=spring_intake&gclid=Cj0KCQ";
    static int connections;

    /** Stands in for the Play Store's install referrer service (a host that isn't here). */
    static final class PlayStoreReferrerClient extends InstallReferrerClient {
        private boolean ready;

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(InstallReferrerStateListener listener) {
            connections++;
            ready = true;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public ReferrerDetails getInstallReferrer() {
            Bundle answer = new Bundle();
            answer.putString("install_referrer", REFERRER);
            return new ReferrerDetails(answer);
        }
    }

    @Implements(InstallReferrerClient.Builder.class)
    public static class ShadowInstallReferrerBuilder {
        @Implementation
        protected InstallReferrerClient build() {
            return new PlayStoreReferrerClient();
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void homeKeepsTheReferrerOnce() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(REFERRER, app.getSharedPreferences("app_life_preferences", Context.MODE_PRIVATE).getString("referrer", null));
        // a referrer once kept is not asked again
        AppTestSupport.launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        assertEquals(1, connections);
    }
}
