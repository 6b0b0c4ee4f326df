package com.calvaria.feat_sign_up.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.AuthStore;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_terms_conditions.TermsConditionsActivity;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.feat_welcome.WelcomeActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.facebook.login.FacebookLoginAnswer;
import com.google.android.gms.auth.api.identity.OneTapAnswer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the sign-in landing: a Facebook sign-up of a new e-mail makes a member who hasn't
 * accepted the terms; the landing sends them to the account-type intent, which is the terms screen.
 * A member whose registration is done signs in there and reaches Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLandingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** From the launcher, through Welcome's "Log in or sign up", to the sign-in landing. */
    public static RegisterLandingPageActivity fromTheLauncher() {
        AppTestSupport.startProviders();
        AppTestSupport.launch(SplashActivity.class, AppTestSupport.launcherIntent());
        View welcome = AppTestSupport.follow(WelcomeActivity.class).getWindow().getDecorView();
        AppTestSupport.awaitText(welcome, "Log in or sign up");
        AppTestSupport.tapText(welcome, "Log in or sign up");
        return AppTestSupport.follow(RegisterLandingPageActivity.class);
    }

    /** Taps "Continue with Facebook" and answers the Facebook login screen the SDK starts with the account of the token. */
    private static void continueWithFacebook(RegisterLandingPageActivity landing, String token, String userId) {
        AppTestSupport.tapText(landing.getWindow().getDecorView(), "Continue with Facebook");
        ShadowActivity.IntentForResult login = shadowOf(landing).getNextStartedActivityForResult();
        shadowOf(landing).receiveResult(login.intent, Activity.RESULT_OK, FacebookLoginAnswer.loggedIn(login.intent, token, userId));
    }

    @Test
    public void facebookSignUpOfANewEmailOpensTheTerms() {
        AppTestSupport.startProviders();
        RegisterLandingPageActivity landing = AppTestSupport.launch(RegisterLandingPageActivity.class,
                Navigator.registerLandingPageIntent(RuntimeEnvironment.getApplication()));
        continueWithFacebook(landing, "fb-token-mei", "fb-1003");

        TermsConditionsActivity terms = AppTestSupport.follow(TermsConditionsActivity.class);
        assertEquals("facebook", AuthStore.memberField("mei.tan@example.com", "_signed_up_with"));
        assertEquals("false", AuthStore.memberField("mei.tan@example.com", "terms_accepted"));
        // the landing asks for the terms in detail (school_preregistered), not as after a social sign-up
        assertTrue(AppTestSupport.visibleTexts(terms.getWindow().getDecorView()).contains("Terms and conditions"));
        assertFalse(terms.getIntent().getBooleanExtra("from_social_sign_up", true));
    }

    @Test
    public void googleAccountPickedAfterTheScreenTurnedSignsUp() {
        AppTestSupport.startProviders();
        RegisterLandingPageActivity landing = AppTestSupport.launch(RegisterLandingPageActivity.class,
                Navigator.registerLandingPageIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.tapText(landing.getWindow().getDecorView(), "Continue with Google");
        // the screen turns while Google's sheet is up; the sheet's answer comes to the new screen
        RegisterLandingPageActivity turned = AppTestSupport.recreate(landing);
        shadowOf(turned).callOnActivityResult(turned.getViewModel().getRequestCode(), Activity.RESULT_OK,
                OneTapAnswer.accountPicked("leo.park@example.com", "Leo Park", "google-id-token-leo"));

        AppTestSupport.follow(TermsConditionsActivity.class);
        assertEquals("google", AuthStore.memberField("leo.park@example.com", "_signed_up_with"));
    }

    @Test
    public void facebookSignInOfAMemberFromTheLauncherReachesHome() {
        continueWithFacebook(fromTheLauncher(), "fb-token-alex", "fb-1001");

        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // a session that isn't logged in is sent on to the splash and Home closes
        assertFalse(home.isFinishing());
        AppTestSupport.awaitText(HomeTabsTest.openDrawer(home), "Hi Alex");
    }
}
