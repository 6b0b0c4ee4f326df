/*
 * Signs in through Facebook on the register screen without the SDK's real screen.
 * signInWithFacebook taps the button, takes the activity the screen started for a result, checks
 * it is FacebookActivity, and hands the register screen a RESULT_OK answer built by
 * FacebookLoginAnswer for the given token and user id. One test follows a known member's token to
 * Home and checks the stored first name. The other uses a token whose account has no e-mail and
 * checks the "facebook_no_email" dialog's text.
 */
package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.preferences.ContextPreferences;
import com.facebook.login.FacebookLoginAnswer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Signing in with Facebook on the register screen: the account's e-mail names the member; an account without e-mail is refused. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Taps "Continue with Facebook" and answers the Facebook login screen the SDK starts with the account of the token. */
    public static RegisterActivity signInWithFacebook(String token, String userId) {
        AppTestSupport.startProviders();
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, Navigator.loginIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.tapText(register.getWindow().getDecorView(), "Continue with Facebook");
        // Holds the intent and request code the screen started with; the intent is reused below so
        // the answer matches the request the SDK made.
        ShadowActivity.IntentForResult login = shadowOf(register).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", login.intent.getComponent().getClassName());
        // receiveResult delivers the result under the request code recorded for this intent, so
        // the test never needs to know that code.
        shadowOf(register).receiveResult(login.intent, Activity.RESULT_OK, FacebookLoginAnswer.loggedIn(login.intent, token, userId));
        return register;
    }

    @Test
    public void facebookSignsInTheMemberOfItsEmail() {
        signInWithFacebook("fb-token-alex", "fb-1001");
        AppTestSupport.follow(HomeActivity.class);
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());
        assertTrue(preferences.getSessionPreferences().isLoggedIn());
        assertEquals("Alex", preferences.getDevicePreferences().getUser().getFirstName());
    }

    @Test
    public void facebookAccountWithoutEmailShowsTheInfoDialog() {
        RegisterActivity register = signInWithFacebook("fb-token-no-email", "fb-1002");
        // The dialog is added asynchronously, so its tag is polled for before its view is read.
        AppTestSupport.await("no e-mail dialog", () -> register.getSupportFragmentManager().findFragmentByTag("facebook_no_email") != null);
        DialogFragment dialog = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("facebook_no_email");
        assertTrue(AppTestSupport.visibleTexts(dialog.requireView())
                .contains("Your Facebook account has no email address. Please sign up with your email address instead."));
    }
}
