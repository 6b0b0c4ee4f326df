package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_terms_conditions.TermsConditionsActivity;
import com.google.android.gms.auth.api.identity.OneTapAnswer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signing up with Google on the register screen: a new e-mail makes a member, who is asked to accept the terms. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void googleSignsUpANewMember() {
        AppTestSupport.startProviders();
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, Navigator.loginIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.tapText(register.getWindow().getDecorView(), "Continue with Google");
        // the One Tap screen's answer, under the request code the app asked it with (the view model's)
        shadowOf(register).callOnActivityResult(2, Activity.RESULT_OK,
                OneTapAnswer.accountPicked("leo.park@example.com", "Leo Park", "google-id-token-leo"));
        TermsConditionsActivity terms = AppTestSupport.follow(TermsConditionsActivity.class);
        assertEquals("google", AuthStore.memberField("leo.park@example.com", "_signed_up_with"));
        // a new member's terms screen shows the terms in detail
        assertTrue(AppTestSupport.visibleTexts(terms.getWindow().getDecorView()).contains("Terms and conditions"));
    }
}
