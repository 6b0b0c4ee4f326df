/*
 * Holds the e-mail sign-in steps that other sign-up and suggested-jobs tests reuse, plus one test
 * that an accepted account reaches Home with a logged-in session. signIn starts the providers,
 * launches the register screen with the login intent, fills the sign-in fragment's form through
 * fillForm and taps "Log in". It returns right after the tap, so callers then wait for whatever
 * the app opens next.
 */
package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.databinding.RegisterFormBinding;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_sign_up.register.signin.SignInFragment;
import com.calvaria.home.HomeActivity;
import com.calvaria.preferences.ContextPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** E-mail sign-in against the stub server, through the sign-in form, ends on Home with a session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Opens the app's sign-in screen, types the account into the form and taps "Log in". */
    public static RegisterActivity signIn(String email, String password) {
        AppTestSupport.startProviders();
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, Navigator.loginIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.tapText(fillForm(register, email, password).getRoot(), "Log in");
        return register;
    }

    /** Types the account into the register screen's sign-in form; gives the form. */
    public static RegisterFormBinding fillForm(FragmentActivity register, String email, String password) {
        // Searches the activity's attached fragments for the sign-in one; the register screen also
        // holds the sign-up tab, so the type check picks the right form.
        for (Fragment fragment : register.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignInFragment) {
                RegisterFormBinding form = ((SignInFragment) fragment).getBinding();
                form.emailInput.setText(email);
                // The password field is reached through its layout's EditText rather than a direct
                // binding field.
                form.passwordLayout.getEditText().setText(password);
                return form;
            }
        }
        // Reached only when no SignInFragment is attached; the message names the screen, so a test
        // launched on the wrong one fails readably.
        throw new AssertionError("no sign-in form on " + register.getClass().getSimpleName());
    }

    @Test
    public void emailSignInReachesHome() {
        signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        assertTrue(new ContextPreferences(RuntimeEnvironment.getApplication()).getSessionPreferences().isLoggedIn());
    }
}
