/*
 * Drives a signed-out visitor through saving a job, the logged-out dialog's sign-up, the
 * registration screens and Home's follow-up dialog, then checks the stub server's store and the
 * saved-jobs badge preference. The server starts once for the class, and closeAll runs after each
 * test so screens do not carry over. dialog, signUp and member are public static for reuse by
 * other tests. The one-argument signUp takes its landing page from the next started screen, so the
 * step before it must have started RegisterLandingPageActivity, and member reads the same store
 * the server writes.
 */
package com.calvaria.feat_post_registration_save_job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.feat_member_registration_funnel.MemberRegistrationFunnelActivity;
import com.calvaria.feat_post_registration_application.PostRegistrationApplicationTest;
import com.calvaria.feat_sign_up.databinding.RegisterDetailsBinding;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_sign_up.register.signup.SignUpFragment;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.jobsearch.JobSearchTest;
import com.calvaria.preferences.ContextPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** A signed-out visitor's save (or apply) of a job on its page, sign-up through the landing, then Home's post-registration follow-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostRegistrationTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** The dialog of the screen under that tag once it shows. */
    public static DialogFragment dialog(FragmentActivity screen, String tag) {
        // A one-element array lets the lambda passed to await hand back the fragment it found,
        // since a lambda can only capture effectively final locals.
        DialogFragment[] shown = new DialogFragment[1];
        AppTestSupport.await(tag, () -> {
            shown[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
            // A fragment registered under the tag is not enough: its dialog must exist and be
            // showing, so callers can tap inside it as soon as this returns.
            return shown[0] != null && shown[0].getDialog() != null && shown[0].getDialog().isShowing();
        });
        return shown[0];
    }

    /** From the landing page the visitor signs up by e-mail, skips the funnel's steps, and reaches Home. */
    public static HomeActivity signUp(String first, String last, String email) {
        return signUp(AppTestSupport.follow(RegisterLandingPageActivity.class), first, last, email);
    }

    public static HomeActivity signUp(RegisterLandingPageActivity landing, String first, String last, String email) {
        AppTestSupport.tapText(landing.getWindow().getDecorView(), "Continue with e-mail");
        RegisterActivity register = AppTestSupport.follow(RegisterActivity.class);
        // Fills only a SignUpFragment attached to the register screen; if none is attached, no
        // form is filled or submitted.
        for (Fragment fragment : register.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignUpFragment) {
                RegisterDetailsBinding form = ((SignUpFragment) fragment).getBinding();
                form.firstNameInput.setText(first);
                form.lastNameInput.setText(last);
                form.emailInput.setText(email);
                // Every account made here gets the same password that the other tests sign in
                // with.
                form.passwordInput.setText("secret123");
                // performClick toggles the newsletter box, so its final state is the opposite of
                // the layout's default.
                form.newsletterCheckBox.performClick();
                AppTestSupport.tapText(form.getRoot(), "Sign up");
            }
        }
        MemberRegistrationFunnelActivity funnel = AppTestSupport.follow(MemberRegistrationFunnelActivity.class);
        View root = funnel.getWindow().getDecorView();
        // Skip is awaited before the tap because the funnel shows it only once it has loaded.
        AppTestSupport.await("the funnel's skip", () -> AppTestSupport.withText(root, "Skip") != null);
        AppTestSupport.tapText(root, "Skip");
        // Skip first opens a confirmation dialog; only its "Skip for now" leaves the funnel and
        // leads on to Home.
        DialogFragment skip = dialog(funnel, "skip_register_dialog");
        AppTestSupport.tapText(skip.requireView(), "Skip for now");
        return AppTestSupport.follow(HomeActivity.class);
    }

    /** The store's member of that e-mail (the members signed up here among them). */
    public static JsonObject member(String email) {
        for (JsonElement e : AppTestSupport.storeList("members")) {
            JsonObject m = e.getAsJsonObject();
            // Matches the e-mail exactly, with case counting; members without an _email field are
            // passed over.
            if (m.has("_email") && email.equals(m.get("_email").getAsString())) {
                return m;
            }
        }
        // A missing member fails the test here instead of returning null to the caller.
        throw new AssertionError("no member " + email);
    }

    @Test
    public void visitorsSavedJobIsSavedAfterSignUp() {
        JobActivity page = PostRegistrationApplicationTest.visitorOpens("wk43-easy-apply-job", "Data Analyst Intern");
        // the page's own Save, beside Apply under the page (the similar jobs' rows above have theirs)
        AppTestSupport.tapText((View) AppTestSupport.withText(page.getWindow().getDecorView(), "Apply").getParent(), "Save");
        // A visitor's Save does not save; it opens this logged-out dialog, which is kept for its
        // Sign up button further down.
        DialogFragment signUp = dialog(page, "saved_logged_out_dialog");
        // under the dialog, the page's loading (its company among it) ends in no log-out and no start of the launcher
        AppTestSupport.await("the company", () -> AppTestSupport.visibleTexts(page.getWindow().getDecorView()).contains("See the company") || !AppTestSupport.analytics("forced_log_out").isEmpty());
        // The await above also ends on a forced log-out, so this assertion is the one that fails
        // in that case.
        assertEquals(Collections.emptyList(), AppTestSupport.analytics("forced_log_out"));
        // Drains every intent started so far, and none of them may target SplashActivity.
        for (Intent started; (started = AppTestSupport.nextStarted()) != null; ) {
            assertNotEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        }
        // The dialog's Sign up is expected to start the landing page that signUp follows.
        AppTestSupport.tapText(signUp.getDialog().getWindow().getDecorView(), "Sign up");

        HomeActivity home = signUp("Ines", "Varga", "ines.varga@example.com");
        // Home is expected to show this follow-up dialog only after registration has finished.
        DialogFragment saved = dialog(home, "post_registration_save_job_dialog");
        AppTestSupport.awaitText(saved.getDialog().getWindow().getDecorView(), "Good news!");
        // The store is polled until JobSearchTest.holds finds 1001 under the new member's
        // _saved_jobs.
        AppTestSupport.await("the save in the store", () -> JobSearchTest.holds(member("ines.varga@example.com"), "_saved_jobs", 1001));
        // A fresh ContextPreferences is read on each poll until the settings' saved-jobs badge
        // flag turns on.
        AppTestSupport.await("the saved jobs' badge", () -> new ContextPreferences(RuntimeEnvironment.getApplication()).getSettingsPreferences().isShowSavedJobsBadge());
    }
}
