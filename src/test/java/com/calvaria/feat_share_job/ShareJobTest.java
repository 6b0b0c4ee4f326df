/*
 * Tests the share sheet that a job card's menu opens on the saved and applied jobs screen. A
 * signed-in member's sheet posts the job to the store's news feed, starts a new message with the
 * job, and hands the job's link to Facebook, LinkedIn or the system share. A visitor's sheet hides
 * the post and message options. openShareSheet waits until the sheet's options take taps, and
 * lastStarted drains the started intents, so each check sees only the screen its own tap started.
 * Options are reached by their child index in the sheet's root view, so the constants must follow
 * the layout's order.
 */
package com.calvaria.feat_share_job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_notification_center.NotificationCenterTest;
import com.calvaria.inbox.newmessage.NewMessageActivity;
import com.calvaria.jobsearch.JobSearchTest;
import com.calvaria.jobsearch.result.JobSavedAppliedActivity;
import com.calvaria.jobsearch.result.JobSearchResultFragment;
import com.calvaria.model.job.JobPreview;
import com.calvaria.model.jobsearch.JobSearch;
import com.calvaria.model.jobsearch.JobSearchFilters;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sharing a job from the job cards' menu: posted in the app, sent in a message, Facebook, LinkedIn, the system's share; a visitor's sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShareJobTest {
    /** The sheet's options (share_bottom_sheet_layout): post in the app, send in a message, Facebook, LinkedIn, more. */
    private static final int POST = 0;
    /**
     * Indexes 1 and 3 have no constant because no test reads those children.
     */
    private static final int MESSAGE = 2;
    private static final int FACEBOOK = 4;
    private static final int LINKEDIN = 5;
    private static final int MORE = 6;
    /**
     * The link that every outside share must carry, for job 1002, the saved job whose card is
     * shared.
     */
    private static final String JOB_URL = "https://app.example/jobs/1002";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Signs Elise in and opens her saved jobs from the Jobs tab's counter. */
    private static JobSavedAppliedActivity savedJobs() {
        JobSearchResultFragment jobs = JobSearchTest.jobsTab("elise.garnier@example.com");
        // The counter is awaited before the tap, since the tab fills it in after loading.
        JobSearchTest.shows(jobs.requireView(), "1 saved job");
        AppTestSupport.tapText(jobs.requireView(), "1 saved job");
        JobSavedAppliedActivity saved = AppTestSupport.follow(JobSavedAppliedActivity.class);
        // The saved list must show the job before its card's menu can be used.
        JobSearchTest.shows(saved.getWindow().getDecorView(), "Junior Data Scientist");
        return saved;
    }

    /**
     * Opens the card's menu and taps its Share (R.id.action_unsave_job), which this screen's
     * listener answers with the share sheet; gives the sheet's view once its options take taps.
     */
    private static ViewGroup openShareSheet(JobSavedAppliedActivity saved) {
        return openShareSheet(saved, "Junior Data Scientist");
    }

    private static ViewGroup openShareSheet(JobSavedAppliedActivity saved, String title) {
        // The title picks which card's menu is opened.
        JobSearchTest.tapCardMenuItem(saved.binding.firstList, title, "Share");
        DialogFragment[] sheet = {null};
        AppTestSupport.await("the share sheet", () -> {
            sheet[0] = (DialogFragment) saved.getSupportFragmentManager().findFragmentByTag("share_job_bottom_sheet");
            // A view alone can appear before the options are bound, so the sheet counts as ready
            // only once the MORE child has a click listener.
            return sheet[0] != null && sheet[0].getView() != null
                    && ((ViewGroup) sheet[0].getView()).getChildAt(MORE).hasOnClickListeners();
        });
        return (ViewGroup) sheet[0].getView();
    }

    /** The last screen the app started after the tap. */
    private static Intent lastStarted() {
        // Waits for at least one started screen, then keeps only the newest and discards the rest,
        // so older starts cannot reach the next check.
        AppTestSupport.await("a started screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent last = null;
        for (Intent i; (i = AppTestSupport.nextStarted()) != null; ) {
            last = i;
        }
        return last;
    }

    @Test
    public void postingTheJobStoresItAsTheMembersPost() {
        JobSavedAppliedActivity saved = savedJobs();
        ViewGroup sheet = openShareSheet(saved);
        // A signed-in member's sheet shows the post option.
        assertEquals(View.VISIBLE, sheet.getChildAt(POST).getVisibility());
        AppTestSupport.tapText(sheet, "Share in the app");

        DialogFragment[] dialog = {null};
        AppTestSupport.await("the post dialog", () -> {
            // Share in the app opens a dialog tagged share_job, which is awaited until its view
            // exists.
            dialog[0] = (DialogFragment) saved.getSupportFragmentManager().findFragmentByTag("share_job");
            return dialog[0] != null && dialog[0].getView() != null;
        });
        ViewGroup form = (ViewGroup) dialog[0].getView();
        JobSearchTest.shows(form, "Junior Data Scientist");
        JobSearchTest.shows(form, "Northwind Analytics");
        // The text goes into the first EditText found in the dialog, which becomes the post's
        // content.
        NotificationCenterTest.find(form, EditText.class).setText("A great first data science role");
        // the dialog's post button (binding_5)
        AppTestSupport.tapText(form, "Post");

        // The newest news entry is polled until its type is "job", which marks the post as
        // written.
        AppTestSupport.await("the post in the store", () -> {
            JsonArray news = AppTestSupport.storeList("news");
            JsonObject last = news.get(news.size() - 1).getAsJsonObject();
            return "job".equals(last.get("type").getAsString());
        });
        JsonArray news = AppTestSupport.storeList("news");
        JsonObject post = news.get(news.size() - 1).getAsJsonObject();
        // The stored post must belong to owner 1201, keep the typed text as its content, use
        // network visibility and embed job 1002.
        assertEquals(1201, post.get("_owner_id").getAsLong());
        assertEquals("A great first data science role", post.get("content").getAsString());
        assertEquals("network", post.get("visibility").getAsString());
        assertEquals(1002, post.getAsJsonObject("job").get("id").getAsLong());
        // The post also ends with a toast confirming the share.
        AppTestSupport.await("the app's message", () -> AppTestSupport.toastTexts().contains("The job has been shared"));
    }

    @Test
    public void messageFacebookLinkedInAndMoreGetTheJobAndItsLink() {
        AppTestSupport.startProviders();
        // granted at install, as the system grants the manifest's normal permissions (the host grants none by itself)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // LinkedIn's app is on the device: its option shows
        PackageInfo linkedIn = new PackageInfo();
        linkedIn.packageName = "com.linkedin.android";
        linkedIn.applicationInfo = new android.content.pm.ApplicationInfo();
        linkedIn.applicationInfo.packageName = "com.linkedin.android";
        // Installs a package under LinkedIn's name so that the sheet finds the app and shows its
        // option.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(linkedIn);
        JobSavedAppliedActivity saved = savedJobs();

        // A new sheet is opened for every option that follows.
        AppTestSupport.tapText(openShareSheet(saved), "Send in a message");
        Intent message = lastStarted();
        assertEquals(NewMessageActivity.class.getName(), message.getComponent().getClassName());
        // The message screen receives the job as a JobPreview under the job_details extra.
        JobPreview job = message.getParcelableExtra("job_details");
        assertEquals(1002, job.getJobId());
        assertEquals("Junior Data Scientist", job.getTitle());

        AppTestSupport.tapText(openShareSheet(saved), "Facebook");
        Intent facebook = lastStarted();
        // the Facebook app is not on the device: the library's own feed dialog with the job's link
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        // The Facebook activity's METHOD_ARGS bundle holds the action and, inside params, the
        // link.
        Bundle feed = facebook.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("feed", feed.getString("action"));
        assertEquals(JOB_URL, feed.getBundle("params").getString("link"));

        ViewGroup sheet = openShareSheet(saved);
        assertEquals(View.VISIBLE, sheet.getChildAt(LINKEDIN).getVisibility());
        AppTestSupport.tapText(sheet, "LinkedIn");
        Intent toLinkedIn = lastStarted();
        // LinkedIn gets an ACTION_SEND intent tied to its package, with the job's URL as the text.
        assertEquals(Intent.ACTION_SEND, toLinkedIn.getAction());
        assertEquals("com.linkedin.android", toLinkedIn.getPackage());
        assertEquals(JOB_URL, toLinkedIn.getStringExtra(Intent.EXTRA_TEXT));

        AppTestSupport.tapText(openShareSheet(saved), "More");
        Intent more = lastStarted();
        // More sends plain text with no package set, which leaves the choice of app to the system.
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals("text/plain", more.getType());
        assertEquals(JOB_URL, more.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aVisitorsSheetOffersNeitherThePostNorTheMessage() {
        AppTestSupport.startProviders();
        // Nobody signs in here, and the search screen is launched directly with a keyword and
        // empty filters, so the sheet is a visitor's.
        JobSearch search = new JobSearch();
        search.setKeyword("Data Analyst");
        JobSavedAppliedActivity results = AppTestSupport.launch(JobSavedAppliedActivity.class,
                Navigator.jobSearchIntent(RuntimeEnvironment.getApplication(), search, new JobSearchFilters()));
        JobSearchTest.shows(results.getWindow().getDecorView(), "Data Analyst Intern");
        // The title picks a card from the search results instead of the saved job.
        ViewGroup sheet = openShareSheet(results, "Data Analyst Intern");
        assertEquals(View.GONE, sheet.getChildAt(POST).getVisibility());
        assertEquals(View.GONE, sheet.getChildAt(MESSAGE).getVisibility());
        // The outside shares stay available to a visitor.
        assertEquals(View.VISIBLE, sheet.getChildAt(FACEBOOK).getVisibility());
    }
}
