package com.calvaria.feat_member_registration_funnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.AuthStore;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B9: a member whose registration isn't done goes through the funnel's steps, each posted, and may skip the rest. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFunnelTest {
    private static final String EMAIL = "tomas.berg@example.com";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void languagesStepIsPostedThenSkippingEndsTheRegistration() {
        SignInTest.signIn(EMAIL, "secret123");
        AppTestSupport.follow(HomeActivity.class);
        MemberRegistrationFunnelActivity funnel = AppTestSupport.follow(MemberRegistrationFunnelActivity.class);
        View root = funnel.getWindow().getDecorView();
        assertTrue(AppTestSupport.visibleTexts(root).contains("Which languages do you speak?"));
        // the device's language (English), from the stub's list, is offered first
        AppTestSupport.await("languages", () -> AppTestSupport.withText(root, "Next") != null);
        AppTestSupport.withText(root, "Next").performClick();
        AppTestSupport.await("personal information step", () -> AppTestSupport.visibleTexts(root).contains("Where do you live?"));
        assertEquals("i", AuthStore.memberField(EMAIL, "registration_step"));
        assertEquals("[{\"language\":\"en\",\"level\":2}]", AuthStore.memberField(EMAIL, "_registration_languages"));

        AppTestSupport.withText(root, "Skip").performClick();
        AppTestSupport.await("skip dialog", () -> funnel.getSupportFragmentManager().findFragmentByTag("skip_register_dialog") != null);
        DialogFragment skip = (DialogFragment) funnel.getSupportFragmentManager().findFragmentByTag("skip_register_dialog");
        AppTestSupport.withText(skip.requireView(), "Skip for now").performClick();
        AppTestSupport.follow(HomeActivity.class);
        assertEquals("done", AuthStore.memberField(EMAIL, "registration_step"));
    }
}
