/*
 * Checks on the recovery and reset screens, run against the test server. recover opens the
 * recovery screen with an e-mail already filled in and taps send. The reset cases reuse
 * PasswordRecoveryTest's helpers to open a reset link and fill the form. Field errors are read
 * straight after the action, while answers that come from the server are awaited as toasts.
 */
package com.calvaria.feat_password_recovery;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_password_recovery.databinding.BaseResetBinding;
import com.calvaria.feat_password_recovery.recover.RetrievePasswordActivity;
import com.calvaria.feat_password_recovery.reset.PasswordResetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recovery and reset screens' checks: the e-mail's form, an unknown account, passwords that differ, an unknown link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryErrorTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * The e-mail comes through the intent built by Navigator, so nothing is typed. The tap follows
     * at once, leaving any answer for the caller to wait for.
     */
    private static RetrievePasswordActivity recover(String email) {
        AppTestSupport.startProviders();
        RetrievePasswordActivity recover = AppTestSupport.launch(RetrievePasswordActivity.class,
                Navigator.retrievePasswordIntent(RuntimeEnvironment.getApplication(), email));
        AppTestSupport.tapText(recover.getWindow().getDecorView(), "Send me a reset link");
        return recover;
    }

    @Test
    public void malformedEmailShowsTheFieldMessage() {
        RetrievePasswordActivity recover = recover("nora.lind-at-example.com");
        // The error is read right after the tap with no wait, so the e-mail's form must be checked
        // on the spot, before any request.
        assertEquals("Please enter a valid email address", String.valueOf(recover.getBinding().emailLayout.getError()));
    }

    @Test
    public void unknownEmailShowsNoAccount() {
        recover("nobody@example.com");
        // A well-formed but unknown address passes the local check, so the message comes from the
        // server's answer and has to be awaited.
        AppTestSupport.await("no account message", () -> AppTestSupport.toastTexts().contains("No account was found for this email address"));
    }

    @Test
    public void differentPasswordsShowTheMessage() {
        AppTestSupport.startProviders();
        // The two entries differ only in the case of the last letter, so the comparison must be
        // case-sensitive for this to fail.
        BaseResetBinding form = PasswordRecoveryTest.submitNewPassword(PasswordRecoveryTest.openResetLink("any-token"), "fresh-secret", "fresh-secreT");
        assertEquals("The passwords do not match", String.valueOf(form.passwordLayout.getError()));
    }

    @Test
    public void changingTheFirstPasswordAfterTheyMatchedShowsTheMessage() {
        AppTestSupport.startProviders();
        PasswordResetActivity reset = PasswordRecoveryTest.openResetLink("any-token");
        // The form's binding is found from the button, as submitNewPassword does, but nothing is
        // tapped in this test.
        BaseResetBinding form = DataBindingUtil.findBinding(AppTestSupport.withText(reset.getWindow().getDecorView(), "Change my password"));
        form.confirmPasswordInput.setText("fresh-secret");
        form.passwordInput.setText("fresh-secret");
        // After the previous step the two fields matched. Editing one of them alone must bring the
        // message back without a submit.
        form.confirmPasswordInput.setText("fresh-secrets");
        assertEquals("The passwords do not match", String.valueOf(form.passwordLayout.getError()));
    }

    @Test
    public void unknownLinkShowsTheError() {
        AppTestSupport.startProviders();
        // The two passwords match, so the form is sent. The server rejects the token it never
        // issued, and that shows as the generic toast.
        PasswordRecoveryTest.submitNewPassword(PasswordRecoveryTest.openResetLink("not-a-sent-token"), "fresh-secret", "fresh-secret");
        AppTestSupport.await("error message", () -> AppTestSupport.toastTexts().contains("Something went wrong. Please try again."));
    }
}
