/*
 * Checks the screen a signed-in member sees before accepting the terms, against a stub server that
 * is started once for the whole class. Each test signs in through signInToTerms and then works the
 * screen through its data binding, which form finds from the "Accept and continue" button. Ticking
 * the box enables the button, and accepting leads to Home and stores the flag on the server. The
 * privacy span starts a VIEW intent. Logging out clears the token, shows a dialog that can't be
 * cancelled, and then goes to the login.
 */
package com.calvaria.feat_terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.AuthStore;
import com.calvaria.core.helpers.PrivacyPolicySpan;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_terms_conditions.binding.AbstractTermsBinding;
import com.calvaria.home.HomeActivity;
import com.calvaria.preferences.ContextPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member who hasn't accepted the terms signs in: accepting goes on to Home, the privacy link, logging out. */
@RunWith(RobolectricTestRunner.class)
public class TermsConditionsTest {

    /**
     * The server lives for the whole class, so the test that accepts uses its own account, not the
     * one the other two tests sign in with.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Signs in with the shared test password and expects the next started screen to be the terms
     * activity.
     */
    private static TermsConditionsActivity signInToTerms(String email) {
        SignInTest.signIn(email, "secret123");
        return AppTestSupport.follow(TermsConditionsActivity.class);
    }

    /**
     * DataBindingUtil.findBinding searches up from the button to the root of its binding, so any
     * view in the form leads to the same binding.
     */
    private static AbstractTermsBinding form(TermsConditionsActivity terms) {
        return DataBindingUtil.findBinding(AppTestSupport.withText(terms.getWindow().getDecorView(), "Accept and continue"));
    }

    @Test
    public void acceptingTheTermsReachesHome() {
        TermsConditionsActivity terms = signInToTerms("lucia.romero@example.com");
        View accept = AppTestSupport.withText(terms.getWindow().getDecorView(), "Accept and continue");
        // the button can't be tapped until the box is ticked
        assertFalse(accept.isClickable());

        // Clicking the check box ticks it, which is what lets the button become clickable.
        form(terms).acceptCheckBox.performClick();
        // The button changes through the binding and not in the same call as the click, so the
        // test waits instead of asserting at once.
        AppTestSupport.await("accept button live", accept::isClickable);
        AppTestSupport.tapText(terms.getWindow().getDecorView(), "Accept and continue");
        AppTestSupport.follow(HomeActivity.class);
        // The server stores the field as the string "true" and not as a boolean.
        assertEquals("true", AuthStore.memberField("lucia.romero@example.com", "terms_accepted"));
    }

    @Test
    public void privacyLinkOpensThePrivacyPolicy() {
        TermsConditionsActivity terms = signInToTerms("camille.durand@example.com");
        Spanned text = (Spanned) form(terms).bodyText.getText();
        // Assumes the body text holds at least one privacy span.
        PrivacyPolicySpan[] links = text.getSpans(0, text.length(), PrivacyPolicySpan.class);
        // Calls the span's onClick directly, because locating a tap inside the text is not needed
        // to test where the link goes.
        links[0].onClick(form(terms).bodyText);
        Intent opened = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.careers.example/en/privacy-policy", opened.getDataString());
    }

    @Test
    public void loggingOutShowsTheDialogThenTheLogin() {
        TermsConditionsActivity terms = signInToTerms("camille.durand@example.com");
        AppTestSupport.tapText(terms.getWindow().getDecorView(), "Log out");
        // The dialog is added by tag after the tap, so the test polls the fragment manager until
        // the fragment appears.
        AppTestSupport.await("logged-out dialog", () -> terms.getSupportFragmentManager().findFragmentByTag("log_out_dialog") != null);
        DialogFragment dialog = (DialogFragment) terms.getSupportFragmentManager().findFragmentByTag("log_out_dialog");
        assertFalse(dialog.isCancelable());
        // The token is already empty while the dialog is showing, before OK is pressed.
        assertTrue(new ContextPreferences(RuntimeEnvironment.getApplication()).getAuthPreferences().getToken().isEmpty());

        AppTestSupport.tapText(dialog.requireView(), "OK");
        RegisterActivity login = AppTestSupport.follow(RegisterActivity.class);
        // The go_to_login extra tells the register screen to open on login rather than sign-up.
        assertTrue(login.getIntent().getBooleanExtra("go_to_login", false));
        assertTrue(terms.isFinishing());
    }
}
