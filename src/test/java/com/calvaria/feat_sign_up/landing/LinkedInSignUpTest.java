package com.calvaria.feat_sign_up.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.AuthStore;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_terms_conditions.TermsConditionsActivity;
import com.calvaria.linkedin.auth.LinkedInAuthActivity;
import com.calvaria.linkedin.model.LinkedInError;
import com.calvaria.linkedin.model.LinkedInErrorType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the LinkedIn sign-in screen on: its page is LinkedIn's authorization page; the redirect
 * that page sends is read by the screen's own web client; the landing trades the code for LinkedIn's
 * token (LinkedInManager, LinkedInAuthService) and signs up with it (createAccountWithLinkedIn).
 * Nothing in the app starts the screen (no caller of it in the code): the test starts it for the
 * result the landing handles (request 1001).
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedInSignUpTest {
    private static final String REDIRECT = "https://www.jobs-portal.example/en/auth/linkedin-login";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    private static RegisterLandingPageActivity landing;
    private static ShadowActivity.IntentForResult started;

    /** The landing, with the LinkedIn screen started for its result; gives the screen, on LinkedIn's page. */
    private static LinkedInAuthActivity openLinkedIn() {
        AppTestSupport.startProviders();
        landing = AppTestSupport.launch(RegisterLandingPageActivity.class,
                Navigator.registerLandingPageIntent(RuntimeEnvironment.getApplication()));
        landing.startActivityForResult(new Intent(landing, LinkedInAuthActivity.class), 1001);
        started = shadowOf(landing).getNextStartedActivityForResult();
        LinkedInAuthActivity auth = AppTestSupport.launch(LinkedInAuthActivity.class, started.intent);
        WebView web = webView(auth.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(
                "https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID"));
        return auth;
    }

    /** LinkedIn's page sends the browser to the redirect address: the screen's client reads it; the screen's result goes back to the landing. */
    private static Activity redirect(LinkedInAuthActivity auth, String query) {
        WebView web = webView(auth.getWindow().getDecorView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, REDIRECT + "?" + query));
        AppTestSupport.await("the LinkedIn screen closing", auth::isFinishing);
        shadowOf(landing).receiveResult(started.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        return auth;
    }

    /** The state the screen sent with its authorization request, which LinkedIn's redirect returns. */
    private static String state(LinkedInAuthActivity auth) {
        return android.net.Uri.parse(shadowOf(webView(auth.getWindow().getDecorView())).getLastLoadedUrl()).getQueryParameter("state");
    }

    @Test
    public void linkedInSignUpOfANewEmailOpensTheTerms() {
        LinkedInAuthActivity auth = openLinkedIn();
        redirect(auth, "code=li-code-ana&state=" + state(auth));
        TermsConditionsActivity terms = AppTestSupport.follow(TermsConditionsActivity.class);
        assertEquals("linkedin", AuthStore.memberField("ana.silva@example.com", "_signed_up_with"));
        assertTrue(AppTestSupport.visibleTexts(terms.getWindow().getDecorView()).contains("Terms and conditions"));
    }

    @Test
    public void aRefusalOnLinkedInsPageReturnsTheScreensError() {
        Activity auth = redirect(openLinkedIn(), "error=user_cancelled_authorize&error_description=The+user+cancelled+the+authorization&state=DCEeFWf45A53sdfKef424");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
        LinkedInError error = shadowOf(auth).getResultIntent().getParcelableExtra("error");
        assertEquals(LinkedInErrorType.AUTHORIZATION_FAILED, error.getType());
        assertEquals("The user cancelled the authorization", error.getMessage());
    }

    @Test
    public void aRedirectWithAStateOtherThanTheOneSentIsRefused() {
        redirect(openLinkedIn(), "code=li-code-ana&state=DCEeFWf45A53sdfKef424");
        assertTrue(AppTestSupport.analytics("sign_up").toString(),
                AppTestSupport.analytics("sign_up").toString().contains("The state returned by LinkedIn does not match the one that we sent"));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
