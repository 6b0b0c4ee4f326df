/*
 * Drives an e-mail sign-in of an inactive account through SignInTest.signIn, then waits for the
 * register screen's dialog tagged "account_deactivated". One test taps the reactivate button and
 * checks that Home opens and the stub server's member reads is_active "true". The other checks a
 * token is stored, taps "Leave", then checks the token is empty, the session is logged out and the
 * member stays inactive.
 */
package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.preferences.ContextPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An inactive member signing in is asked to reactivate: accepting reactivates and reaches Home, leaving signs out. */
@RunWith(RobolectricTestRunner.class)
public class ReactivationTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    private static DialogFragment signInToReactivation(RegisterActivity register) {
        // Sign-in answers asynchronously, so the dialog is polled for by tag rather than looked up
        // once; the second test polls the same tag to see it go.
        AppTestSupport.await("reactivation dialog", () -> register.getSupportFragmentManager().findFragmentByTag("account_deactivated") != null);
        return (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("account_deactivated");
    }

    @Test
    public void reactivatingReachesHome() {
        DialogFragment dialog = signInToReactivation(SignInTest.signIn("ines.moreau@example.com", "secret123"));
        AppTestSupport.tapText(dialog.requireView(), "Reactivate my account");
        AppTestSupport.follow(HomeActivity.class);
        assertEquals("true", AuthStore.memberField("ines.moreau@example.com", "is_active"));
    }

    @Test
    public void leavingClearsTheSession() {
        RegisterActivity register = SignInTest.signIn("jonas.weber@example.com", "secret123");
        DialogFragment dialog = signInToReactivation(register);
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());
        // Checked before leaving so the later empty-token assertion shows Leave cleared a token
        // sign-in had stored, not that none was ever saved.
        assertFalse(preferences.getAuthPreferences().getToken().isEmpty());

        AppTestSupport.tapText(dialog.requireView(), "Leave");
        AppTestSupport.await("dialog closed", () -> register.getSupportFragmentManager().findFragmentByTag("account_deactivated") == null);
        assertTrue(preferences.getAuthPreferences().getToken().isEmpty());
        assertFalse(preferences.getSessionPreferences().isLoggedIn());
        assertEquals("false", AuthStore.memberField("jonas.weber@example.com", "is_active"));
    }
}
