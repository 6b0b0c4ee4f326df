package com.calvaria.feat_dev_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.preferences.ContextPreferences;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The developer settings. Both of its entries (the drawer row and the about sheet's action)
 * are hidden by the code's fixed "prod" flavour, so the tests send the intent those entries would
 * send, Navigator.devSettingsIntent, from Home after a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DevSettingsTest {

    private static final String TOKEN = "fcm-device-token-7f3a9c";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void englishAgain() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void theTokenIsCopiedAndSharedTheLifetimesKeptAndTheLanguageApplied() throws Exception {
        DevSettingsActivity settings = openDevSettings();
        View screen = settings.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, TOKEN);
        // the device's member id, and the host the code keeps in "prod"
        assertTrue(AppTestSupport.visibleTexts(screen).contains("api.app.example"));
        assertTrue(AppTestSupport.visibleTexts(screen).contains("21"));

        AppTestSupport.tapText(screen, "Copy the token");
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TOKEN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(AppTestSupport.toastTexts().contains("Copied to clipboard \uD83D\uDC4C"));

        AppTestSupport.tapText(screen, "Share the token");
        Intent chooser = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TOKEN, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("My FCM token", share.getStringExtra(Intent.EXTRA_SUBJECT));

        ((EditText) settings.findViewById(ViewIds.emailInput)).setText("15m");
        ((EditText) settings.findViewById(ViewIds.urlInput)).setText("30d");
        AppTestSupport.tapText(screen, "Save the token lifetimes");
        assertTrue(AppTestSupport.toastTexts().contains("done \u2714\uFE0F"));
        SharedPreferences appLife = prefs("app_life_preferences");
        assertEquals("15M", appLife.getString("token_ttl", null));
        assertEquals("30D", appLife.getString("refresh_token_ttl", null));

        AppTestSupport.tapText(screen, "French");
        AppTestSupport.tapText(screen, "Apply the language");
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        assertTrue((home.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theChosenHostIsKeptWhileProdStaysAndResetClearsThePreferences() throws Exception {
        DevSettingsActivity settings = openDevSettings();
        View screen = settings.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "api.app.example");

        AppTestSupport.tapText(screen, "test3.example");
        // the host field (which showed the production host) now holds the chosen one
        assertFalse(AppTestSupport.visibleTexts(screen).contains("api.app.example"));
        AppTestSupport.tapText(screen, "Save the host and log out");
        assertEquals("test3.example", prefs("environment_preferences").getString("env", null));
        AppTestSupport.follow(SplashActivity.class);
        assertFalse(new ContextPreferences(RuntimeEnvironment.getApplication()).getSessionPreferences().isLoggedIn());
        // the flavour is "prod": the app keeps its production host, and signing in again works there
        assertEquals("api.app.example", new ContextPreferences(RuntimeEnvironment.getApplication()).getAccountPreferences().getApiHost());

        settings = openDevSettings();
        screen = settings.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "api.app.example");
        AppTestSupport.tapText(screen, "Reset all preferences and log out");
        assertNull(prefs("environment_preferences").getString("env", null));
        AppTestSupport.follow(SplashActivity.class);
        assertFalse(new ContextPreferences(RuntimeEnvironment.getApplication()).getSessionPreferences().isLoggedIn());
    }

    /**
     * Signs in, then opens the developer settings as the hidden entries would. Firebase gets its
     * token through Play services, which isn't here: its store holds the token the device was
     * given at registration, as Firebase Messaging keeps it.
     */
    private static DevSettingsActivity openDevSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(com.calvaria.R.string.gcm_defaultSenderId) + "|*", new JSONObject()
                        .put("token", TOKEN).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
                .commit();
        SignInTest.signIn("robin.lefevre@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // the intent the drawer row and the about sheet's action send (both hidden: the flavour is "prod")
        home.startActivity(Navigator.devSettingsIntent(home));
        return AppTestSupport.follow(DevSettingsActivity.class);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
