/*
 * Starts from the launcher, passes through the splash screen to the welcome screen, waits for its
 * intro pages to show, and taps "Log in or sign up" to reach the sign-up landing screen.
 */
package com.calvaria.feat_welcome;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen reached from the launcher shows its intro pages, and its button leads to the sign-in landing. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void welcomeShowsIntroAndLeadsToLanding() {
        // The providers are started by hand before the splash screen launches.
        AppTestSupport.startProviders();
        AppTestSupport.launch(SplashActivity.class, AppTestSupport.launcherIntent());
        WelcomeActivity welcome = AppTestSupport.follow(WelcomeActivity.class);
        View root = welcome.getWindow().getDecorView();
        // The intro pages fill in after launch, so the test waits for the first page's title
        // before it reads the texts.
        AppTestSupport.await("intro pages", () -> AppTestSupport.visibleTexts(root).contains("Find your next job"));
        List<String> texts = AppTestSupport.visibleTexts(root);
        // The visible texts are the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Search jobs and internships and apply in a few taps."));
        AppTestSupport.tapText(root, "Log in or sign up");
        AppTestSupport.follow(RegisterLandingPageActivity.class);
    }
}
