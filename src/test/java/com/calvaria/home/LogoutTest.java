/*
 * Signs in, opens Home's drawer through HomeTabsTest.openDrawer, and taps "Log out". Home finishes
 * and the session flag is cleared, then the splash screen starts, finishes, and routes to
 * WelcomeActivity just as it would for a fresh visitor.
 */
package com.calvaria.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.feat_welcome.WelcomeActivity;
import com.calvaria.preferences.ContextPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** "Log out" in Home's drawer clears the session and restarts the app at the splash, which routes to Welcome. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void logoutFromDrawerReturnsToSplashThenWelcome() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        View drawer = HomeTabsTest.openDrawer(home);
        AppTestSupport.tapText(drawer, "Log out");

        // Home is already finishing right after the tap, with no wait in between.
        assertTrue(home.isFinishing());
        // Reads the flag from the app's own preferences, which is the same store the splash screen
        // checks when it routes.
        assertFalse(new ContextPreferences(RuntimeEnvironment.getApplication()).getSessionPreferences().isLoggedIn());
        SplashActivity splash = AppTestSupport.follow(SplashActivity.class);
        // The splash screen only routes and then finishes itself.
        assertTrue(splash.isFinishing());
        AppTestSupport.follow(WelcomeActivity.class);
    }
}
