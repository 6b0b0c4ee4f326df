/*
 * Signs in with three stub-server accounts whose passwords are accepted but which each hit a
 * different check afterwards, and follows where the app goes: to the terms screen greeting the
 * member by first name, through Home to the registration funnel, or to a reactivation dialog on
 * the register screen itself.
 */
package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelActivity;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_terms_conditions.TermsConditionsActivity;
import com.calvaria.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gates after e-mail sign-in: terms, registration funnel, reactivation. */
@RunWith(RobolectricTestRunner.class)
public class SignInRoutingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void termsNotAcceptedOpensTheTerms() {
        SignInTest.signIn("camille.durand@example.com", "secret123");
        TermsConditionsActivity terms = AppTestSupport.follow(TermsConditionsActivity.class);
        assertTrue(AppTestSupport.visibleTexts(terms.getWindow().getDecorView()).contains("Welcome Camille"));
    }

    @Test
    public void registrationNotDoneOpensTheFunnel() {
        SignInTest.signIn("sam.okafor@example.com", "secret123");
        // The funnel is reached through Home, so Home is followed first and the funnel after it.
        AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.follow(MemberRegistrationFunnelActivity.class);
    }

    @Test
    public void inactiveAccountIsOfferedReactivation() {
        RegisterActivity register = SignInTest.signIn("jonas.weber@example.com", "secret123");
        // No new screen is followed for an inactive account; the dialog appears on the register
        // screen, so its fragment manager is polled by tag.
        AppTestSupport.await("reactivation dialog", () -> register.getSupportFragmentManager().findFragmentByTag("account_deactivated") != null);
        DialogFragment dialog = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("account_deactivated");
        assertTrue(AppTestSupport.visibleTexts(dialog.requireView()).contains("Your account is deactivated"));
    }
}
