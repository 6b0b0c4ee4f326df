package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.register.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wrong password: the server refuses it and the sign-in screen shows the app's error. */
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
        assertTrue(AppTestSupport.visibleTexts(dialog.requireView()).contains("Wrong email or password"));
    }
}
