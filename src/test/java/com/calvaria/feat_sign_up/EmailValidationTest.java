/*
 * Signs a member in and checks that the validation e-mail's tracked link resolves through the
 * package manager to the links activity. The test then launches that activity with the link and
 * expects Home to open with the e-mail validation action. Finally the store must mark the member's
 * e-mail as validated.
 */
package com.calvaria.feat_sign_up;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_braze_links.BrazeLinksActivity;
import com.calvaria.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The validation e-mail's (tracked) link, opened by a signed-in member, reaches Home's e-mail validation, which validates the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class EmailValidationTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void validationLinkValidatesTheEmail() {
        SignInTest.signIn("mia.costa@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.careers.example/l/validate-7105"));
        // Resolving the bare VIEW intent checks that the manifest's intent filter claims the
        // link's host and path.
        assertEquals(BrazeLinksActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Once resolution has been checked, the activity is launched explicitly with the same
        // link.
        AppTestSupport.launch(BrazeLinksActivity.class, link.setClassName(app, BrazeLinksActivity.class.getName()));

        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // Home is expected to receive the validation as its intent action rather than as a
        // separate screen.
        assertEquals("action.email_validation.open", home.getIntent().getAction());
        // memberField returns primitives as text, so the stored boolean is compared as "true".
        AppTestSupport.await("e-mail validated", () -> "true".equals(AuthStore.memberField("mia.costa@example.com", "_email_validated")));
    }
}
