/*
 * Tests a signed-out visitor's path from a tracked link to a job, through Apply and the register
 * landing page, into Home. On Home, a post-registration dialog offers to finish the application or
 * to save the job. The helpers chain: visitorOpens reaches the job page, visitorApplies taps Apply
 * and empties the queue of started intents, and the sign-up or sign-in helper ends on Home.
 * postRegistrationDialog then checks the dialog and the preference that showing it sets. Each test
 * taps one action and checks the result in the server's store or in the intents the app started.
 */
package com.calvaria.feat_post_registration_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_braze_links.BrazeLinksActivity;
import com.calvaria.feat_job_application.dialog.ApplicationStoryFragment;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.feat_post_registration_save_job.PostRegistrationTest;
import com.calvaria.feat_job_application.JobApplicationActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.feat_welcome.WelcomeActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.jobsearch.JobSearchTest;
import com.calvaria.model.job.JobDetails;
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
import java.util.List;

/** A signed-out visitor applies to a job, signs up through the landing, and Home resumes the application. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostRegistrationApplicationTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        // JUnit runs this after every test, including one that failed.
        AppTestSupport.closeAll();
    }

    /**
     * The launcher shows a signed-out visitor the welcome screen; the visitor opens a tracked link
     * to a job, taps Apply on its page, is sent to the landing page with the job and signs up there.
     */
    private static HomeActivity visitorAppliesThenSignsUp(String link, String title, String apply, String first, String last) {
        return PostRegistrationTest.signUp(visitorApplies(link, title, apply), first, last, (first + "." + last + "@example.com").toLowerCase());
    }

    /** As a visitor, from the launcher to the job's page that a tracked link opens. */
    public static JobActivity visitorOpens(String link, String title) {
        AppTestSupport.startProviders();
        // The launcher intent goes to the splash screen, and follow asserts that a signed-out
        // visitor is sent on to the welcome screen.
        AppTestSupport.launch(SplashActivity.class, AppTestSupport.launcherIntent());
        AppTestSupport.follow(WelcomeActivity.class);
        // setPackage keeps the VIEW intent inside this app, and BrazeLinksActivity is launched
        // with it directly.
        AppTestSupport.launch(BrazeLinksActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.careers.example/l/" + link)).setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        JobActivity page = AppTestSupport.follow(JobActivity.class);
        JobSearchTest.shows(page.getWindow().getDecorView(), title);
        return page;
    }

    /** As a visitor, from the launcher to the landing page that Apply on the job's page opens. */
    private static RegisterLandingPageActivity visitorApplies(String link, String title, String apply) {
        View root = visitorOpens(link, title).getWindow().getDecorView();
        // The apply label is awaited before it is tapped, because the button only appears with the
        // loaded job.
        JobSearchTest.shows(root, apply);
        AppTestSupport.tapText(root, apply);
        RegisterLandingPageActivity landing = AppTestSupport.follow(RegisterLandingPageActivity.class);
        // The landing page receives the job as the parcelable "job_details", and its title must
        // match the page the visitor came from.
        assertEquals(title, ((JobDetails) landing.getIntent().getParcelableExtra("job_details")).getTitle());
        // what stays under these screens (the link's job dashboard below the job page) is not brought up
        while (AppTestSupport.nextStarted() != null) {
            continue;
        }
        return landing;
    }

    /** A visitor who has an account signs in on the register screen's sign-in tab instead. */
    private static HomeActivity visitorAppliesThenSignsIn(String link, String title, String apply, String email) {
        RegisterLandingPageActivity landing = visitorApplies(link, title, apply);
        AppTestSupport.tapText(landing.getWindow().getDecorView(), "Continue with e-mail");
        RegisterActivity register = AppTestSupport.follow(RegisterActivity.class);
        // the register screen opens on its sign-up tab: the visitor turns to the Log in tab first
        AppTestSupport.tapText(register.getWindow().getDecorView(), "Log in");
        android.view.View form = SignInTest.fillForm(register, email, "secret123").getRoot();
        android.view.View pager = form;
        // The loop climbs from the form to its enclosing ViewPager, so the form must sit inside
        // one.
        while (!(pager instanceof androidx.viewpager.widget.ViewPager)) {
            pager = (android.view.View) pager.getParent();
        }
        // The pager is passed to AppTestSupport.slide after the tab tap, before the form's button
        // is tapped.
        AppTestSupport.slide((androidx.viewpager.widget.ViewPager) pager);
        // The tap is limited to the form because the tab tapped above carries the same "Log in"
        // label.
        AppTestSupport.tapText(form, "Log in");
        return AppTestSupport.follow(HomeActivity.class);
    }

    /** The next screen the app opened by a VIEW intent (a link, a Custom Tab). */
    private static Intent viewStarted() {
        // A one-slot array lets the lambda hand the match back, since a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        AppTestSupport.await("a VIEW intent", () -> {
            Intent intent;
            // Intents with other actions are taken off the queue and dropped while the VIEW intent
            // is searched for.
            while ((intent = AppTestSupport.nextStarted()) != null) {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Home's post-registration dialog for the job, with its one row for the job's case; showing it marks the flow handled. */
    private static DialogFragment postRegistrationDialog(HomeActivity home, String subtitle) {
        DialogFragment dialog = PostRegistrationTest.dialog(home, "post_registration_external_application_dialog");
        View root = dialog.requireView();
        JobSearchTest.shows(root, "Finish your application in a few steps");
        JobSearchTest.shows(root, subtitle);
        List<String> texts = AppTestSupport.visibleTexts(root);
        // frequency counts repeated entries, so the dialog must show the finish action exactly
        // once.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Finish my application"));
        // Just showing the dialog must have set the post-registration flag in the settings
        // preferences.
        assertTrue(new ContextPreferences(RuntimeEnvironment.getApplication()).getSettingsPreferences().hasCheckedPostRegistration());
        return dialog;
    }

    @Test
    public void visitorsApplicationOnTheCompanysWebsiteResumesAfterSignUp() {
        HomeActivity home = visitorAppliesThenSignsUp("wk43-website-job", "Energy Market Analyst", "Apply on the company's website", "Paula", "Mendes");
        DialogFragment dialog = postRegistrationDialog(home, "Finish your application on the company's website, or save the job for later.");

        AppTestSupport.tapText(dialog.requireView(), "Finish my application");
        // The new member's id is read from the store after sign-up and used to match the
        // application record.
        long member = PostRegistrationTest.member("paula.mendes@example.com").get("id").getAsLong();
        // The application must reach the store with this member, job 1003 and the method
        // "website".
        AppTestSupport.await("the web application in the store", () -> {
            for (JsonElement e : AppTestSupport.storeList("applications")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("member_id").getAsLong() == member && a.get("job_id").getAsLong() == 1003
                        && "website".equals(a.get("method").getAsString())) {
                    return true;
                }
            }
            return false;
        });
        Intent tab = viewStarted();
        // The tab must open the job's external URL, and the session extra is the key that Custom
        // Tabs intents carry.
        assertEquals("https://app.example/jobs/1003", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // The member's own _applications list must also hold job 1003.
        assertTrue(JobSearchTest.holds(PostRegistrationTest.member("paula.mendes@example.com"), "_applications", 1003));
    }

    @Test
    public void newMemberNotYetEligibleForAnEasyApplyJobAsksForAReview() {
        HomeActivity home = visitorAppliesThenSignsUp("wk43-easy-apply-job", "Data Analyst Intern", "Apply", "Yusuf", "Demir");
        DialogFragment dialog = postRegistrationDialog(home, "Finish your application here in the app, or save the job for later.");

        AppTestSupport.tapText(dialog.requireView(), "Finish my application");
        // a new member's profile is incomplete: the review request takes the place of the application
        DialogFragment review = PostRegistrationTest.dialog(home, "request_review");
        // A dialog that is gone or no longer showing both count as closed.
        AppTestSupport.await("the post-registration dialog closed", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        StringBuilder story = new StringBuilder();
        // Whole sentences of 63 characters are appended until the text reaches 220 characters.
        // Four are needed, so the loop ends at 252.
        while (story.length() < 220) {
            story.append("I analysed sales data for a student association for two years. ");
        }
        ((ApplicationStoryFragment) review).getBinding().messageEdit.setText(story.toString());
        // The button lives in the dialog's own window, so the tap searches that decor view and not
        // Home's.
        AppTestSupport.tapText(review.getDialog().getWindow().getDecorView(), "Ask for a review");
        long member = PostRegistrationTest.member("yusuf.demir@example.com").get("id").getAsLong();
        AppTestSupport.await("the review request in the store", () -> {
            for (JsonElement e : AppTestSupport.storeList("review_requests")) {
                JsonObject r = e.getAsJsonObject();
                // The request must hold this member and job 1001.
                if (r.get("member_id").getAsLong() == member && r.get("job_id").getAsLong() == 1001) {
                    return true;
                }
            }
            return false;
        });
        // The last check is that a dialog tagged message_sent_dialog is found on Home after the
        // request.
        PostRegistrationTest.dialog(home, "message_sent_dialog");
    }

    @Test
    public void memberWithAFullProfileWhoSignsInInsteadGoesOnToTheInAppApplication() {
        HomeActivity home = visitorAppliesThenSignsIn("wk43-easy-apply-job", "Data Analyst Intern", "Apply", "noah.petit@example.com");
        DialogFragment dialog = postRegistrationDialog(home, "Finish your application here in the app, or save the job for later.");

        AppTestSupport.tapText(dialog.requireView(), "Finish my application");
        // Instead of a review request, this member's finish action must start the in-app
        // application for job 1001.
        Intent application = JobSearchTest.started(JobApplicationActivity.class);
        assertEquals(1001L, ((JobDetails) application.getParcelableExtra("job_details")).getId());
        AppTestSupport.await("the post-registration dialog closed", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void theJobIsSavedForLaterInstead() {
        HomeActivity home = visitorAppliesThenSignsIn("wk43-website-job", "Energy Market Analyst", "Apply on the company's website", "hugo.lambert@example.com");
        DialogFragment dialog = postRegistrationDialog(home, "Finish your application on the company's website, or save the job for later.");

        AppTestSupport.tapText(dialog.requireView(), "Save the job for later");
        // The saved job appears in the member's _saved_jobs in the store, polled until job 1003 is
        // there.
        AppTestSupport.await("the saved job in the store", () -> JobSearchTest.holds(PostRegistrationTest.member("hugo.lambert@example.com"), "_saved_jobs", 1003));
        AppTestSupport.await("the post-registration dialog closed", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
