/*
 * Signs in with a password the stub server refuses, waits for the register screen to add its
 * "sign_in_failed_dialog" fragment, then checks the dialog's width, that the error text fits on
 * one line, and that the Close button removes the fragment.
 */
package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.register.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wrong password: the server refuses it, the sign-in screen shows the app's error in a dialog a user reads and closes by its button. */
@RunWith(RobolectricTestRunner.class)
public class SignInErrorTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void wrongPasswordShowsWrongLogin() {
        RegisterActivity register = SignInTest.signIn("alex.martin@example.com", "not-the-password");
        AppTestSupport.await("error dialog", () -> register.getSupportFragmentManager().findFragmentByTag("sign_in_failed_dialog") != null);
        DialogFragment dialog = (DialogFragment) register.getSupportFragmentManager().findFragmentByTag("sign_in_failed_dialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        // The dialog must be more than half the screen's width: a 1080 px wide decor view needs a
        // dialog wider than 540 px, and a failure reports the actual width.
        assertTrue("the dialog is " + window.getWidth() + " px wide", window.getWidth() > register.getWindow().getDecorView().getWidth() / 2);
        assertEquals(1, AppTestSupport.withText(window, "Wrong email or password").getLineCount());
        AppTestSupport.tapText(window, "Close");
        // Closing removes the fragment asynchronously, so the test polls until the tag is gone.
        AppTestSupport.await("the dialog closed", () -> register.getSupportFragmentManager().findFragmentByTag("sign_in_failed_dialog") == null);
    }
}
