/*
 * Tests of the password recovery path against the test server's store. sendResetLink taps send and
 * returns the confirmation dialog found by its tag. openResetLink first proves that the manifest
 * routes the reset URL to PasswordResetActivity, then launches that activity explicitly.
 * submitNewPassword fills both password fields through data binding and taps the change button.
 * The tests read the issued token and the stored password from AuthStore, so the link can be
 * followed without any e-mail.
 */
package com.calvaria.feat_password_recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.AuthStore;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_password_recovery.databinding.BaseResetBinding;
import com.calvaria.feat_password_recovery.recover.RetrievePasswordActivity;
import com.calvaria.feat_password_recovery.reset.PasswordResetActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reset e-mail asked for from the sign-in screen, then the new password chosen through the e-mail's link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    /**
     * The same address is used in both tests and is shared with the error tests in this package.
     */
    static final String EMAIL = "nora.lind@example.com";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Taps the recovery screen's send button and waits for the confirmation dialog. */
    static DialogFragment sendResetLink(RetrievePasswordActivity recover) {
        AppTestSupport.tapText(recover.getWindow().getDecorView(), "Send me a reset link");
        // The dialog is added to the fragment manager asynchronously, so the wait polls its tag
        // before the cast lookup below can succeed.
        AppTestSupport.await("confirmation", () -> recover.getSupportFragmentManager().findFragmentByTag("retrieve_password_dialog") != null);
        return (DialogFragment) recover.getSupportFragmentManager().findFragmentByTag("retrieve_password_dialog");
    }

    /** The reset screen as the e-mail's link opens it: the manifest routes the link to it. */
    static PasswordResetActivity openResetLink(String token) {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.calvaria.com/en/retrieve-password/member/reset/" + token));
        // The launch below names the class directly, so it would succeed even without a matching
        // intent filter. This query is what proves that the link itself reaches the reset screen.
        assertTrue(app.getPackageManager().queryIntentActivities(link, 0).stream()
                .anyMatch(handler -> handler.activityInfo.name.equals(PasswordResetActivity.class.getName())));
        // setClassName makes the intent explicit but keeps the VIEW action and the URI, so the
        // screen still reads the token from the link's last path segment.
        return AppTestSupport.launch(PasswordResetActivity.class, link.setClassName(app, PasswordResetActivity.class.getName()));
    }

    /** Types the new password and its repeat, and taps the change button. */
    static BaseResetBinding submitNewPassword(PasswordResetActivity reset, String password, String repeat) {
        View button = AppTestSupport.withText(reset.getWindow().getDecorView(), "Change my password");
        // findBinding climbs from the button to the layout root that has a binding, which gives
        // access to both input fields.
        BaseResetBinding form = DataBindingUtil.findBinding(button);
        // The first argument goes into the confirmation field and the second into the password
        // field. Equal values make no difference, but the mismatch test depends on this order.
        form.confirmPasswordInput.setText(password);
        form.passwordInput.setText(repeat);
        AppTestSupport.tapText(reset.getWindow().getDecorView(), "Change my password");
        return form;
    }

    @Test
    public void forgotPasswordSendsTheResetEmail() {
        AppTestSupport.startProviders();
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, Navigator.loginIntent(RuntimeEnvironment.getApplication()));
        // The password is left empty, because only the e-mail is meant to carry over to the
        // recovery screen.
        SignInTest.fillForm(register, EMAIL, "");
        AppTestSupport.tapText(register.getWindow().getDecorView(), "Forgot your password?");
        RetrievePasswordActivity recover = AppTestSupport.follow(RetrievePasswordActivity.class);
        // The recovery screen must arrive with the address already entered on the sign-in form.
        assertEquals(EMAIL, recover.getBinding().emailInput.getText().toString());

        DialogFragment sent = sendResetLink(recover);
        assertTrue(AppTestSupport.visibleTexts(sent.requireView()).contains("We sent you an email with a link to choose a new password."));
        // A non-null token shows that the server really issued a reset for this address, beyond
        // what the dialog says.
        assertNotNull(AuthStore.lastToken("password_reset", EMAIL));
    }

    @Test
    public void resetLinkSetsTheNewPassword() {
        AppTestSupport.startProviders();
        sendResetLink(AppTestSupport.launch(RetrievePasswordActivity.class,
                Navigator.retrievePasswordIntent(RuntimeEnvironment.getApplication(), EMAIL)));
        // The token is taken from the store instead of from an e-mail, and it is the latest one
        // issued for EMAIL.
        String token = AuthStore.lastToken("password_reset", EMAIL);

        submitNewPassword(openResetLink(token), "fresh-secret", "fresh-secret");
        AppTestSupport.await("home after the reset", () -> {
            Intent started;
            // Each poll drains the started intents. Intents without a component are skipped, and
            // the wait ends as soon as one targets Home.
            while ((started = AppTestSupport.nextStarted()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(HomeActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(AppTestSupport.toastTexts().contains("Your password has been changed"));
        // The store's member record must now hold the new value in its _password field.
        assertEquals("fresh-secret", AuthStore.memberField(EMAIL, "_password"));

        // Signing in again with the new password and reaching Home proves that the change took
        // effect for sign-in too.
        SignInTest.signIn(EMAIL, "fresh-secret");
        AppTestSupport.follow(HomeActivity.class);
    }
}
