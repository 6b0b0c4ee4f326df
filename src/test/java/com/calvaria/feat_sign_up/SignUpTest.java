/*
 * Launches the register screen with the registration intent, fills the sign-up fragment's form for
 * a new e-mail, ticks the newsletter box and taps "Sign up". It then checks that the registration
 * funnel opens, the session is logged in, and the stored user is the one just created.
 */
package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelActivity;
import com.calvaria.feat_sign_up.databinding.RegisterDetailsBinding;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_sign_up.register.signup.SignUpFragment;
import com.calvaria.preferences.ContextPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-mail sign-up through the sign-up tab's form creates the account and opens the registration funnel. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void emailSignUpOpensTheRegistrationFunnel() {
        AppTestSupport.startProviders();
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class,
                Navigator.registrationIntent(RuntimeEnvironment.getApplication(), false, null, null));
        // "Sign up" is tapped only inside the loop: if no SignUpFragment is attached nothing is
        // tapped, and the test then fails at the funnel step below.
        for (Fragment fragment : register.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignUpFragment) {
                RegisterDetailsBinding form = ((SignUpFragment) fragment).getBinding();
                form.firstNameInput.setText("Lena");
                form.lastNameInput.setText("Novak");
                form.emailInput.setText("lena.novak@example.com");
                form.passwordInput.setText("secret123");
                // performClick goes through the view's click handling, which toggles the box and
                // runs any click listener, as a user's tap would.
                form.newsletterCheckBox.performClick();
                AppTestSupport.tapText(form.getRoot(), "Sign up");
            }
        }
        AppTestSupport.follow(MemberRegistrationFunnelActivity.class);
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());
        assertTrue(preferences.getSessionPreferences().isLoggedIn());
        // the member the stub server answers for the new session's token
        assertEquals("Lena", preferences.getDevicePreferences().getUser().getFirstName());
    }
}
