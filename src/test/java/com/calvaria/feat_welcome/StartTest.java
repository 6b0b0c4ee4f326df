/*
 * Launches the app as the manifest's launcher entry would, with the app's own Application class in
 * place, and checks that the splash screen finishes and routes a visitor with no session to
 * WelcomeActivity.
 */
package com.calvaria.feat_welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvaria.AppTestSupport;
import com.calvaria.CalvariaApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest (Application, launcher) and the splash routes a signed-out visitor to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void launcherRoutesSignedOutVisitorToWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CalvariaApplication);
        Intent launcher = AppTestSupport.launcherIntent();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, launcher);
        assertTrue(splash.isFinishing());
        WelcomeActivity welcome = AppTestSupport.follow(WelcomeActivity.class);
        // Prints what the welcome screen shows; the only check on it is that follow reached
        // WelcomeActivity.
        System.out.println(AppTestSupport.visibleTexts(welcome.getWindow().getDecorView()));
    }
}
