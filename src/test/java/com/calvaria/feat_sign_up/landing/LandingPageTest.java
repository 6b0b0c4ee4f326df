/*
 * Taps the landing's e-mail button, reads the intent it started and checks it targets
 * RegisterActivity with go_to_login false. It then launches that intent itself, checks the pager
 * starts on page 0, and checks it moves to page 1 when "Log in" is tapped.
 */
package com.calvaria.feat_sign_up.landing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.R;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_sign_up.register.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in landing's e-mail button opens the register screen on its sign-up tab (no
 * go_to_login), whose other tab is the e-mail sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void emailButtonOpensSignUpThenSignInTab() {
        AppTestSupport.startProviders();
        RegisterLandingPageActivity landing = AppTestSupport.launch(RegisterLandingPageActivity.class,
                Navigator.registerLandingPageIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.tapText(landing.getWindow().getDecorView(), "Continue with e-mail");
        Intent started = AppTestSupport.nextStarted();
        assertTrue(started.getComponent().getClassName().endsWith("RegisterActivity"));
        // The default of true means a missing extra fails as well, so the extra must be present
        // and false.
        assertFalse(started.getBooleanExtra("go_to_login", true));

        // Robolectric only records started intents, so the test launches the recorded one to open
        // the screen it asked for.
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, started);
        View root = register.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.viewPager);
        assertTrue(pager.getCurrentItem() == 0);
        AppTestSupport.tapText(root, "Log in");
        // The page index is polled after the tap rather than read once.
        AppTestSupport.await("sign-in tab", () -> pager.getCurrentItem() == 1);
    }
}
