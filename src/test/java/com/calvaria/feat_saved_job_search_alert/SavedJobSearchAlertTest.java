/*
 * Checks the job alert screen in two ways. Reached through the alert e-mail's tracked link, it
 * lists the alert's jobs under a greeting and leaves other jobs out. Launched directly with a link
 * that has no alert id, it finishes and the dashboard opens. Both tests sign in and reach Home
 * first.
 */
package com.calvaria.feat_saved_job_search_alert;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_braze_links.BrazeLinksTest;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_suggested_jobs.JobScreens;
import com.calvaria.home.HomeActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A job alert's e-mail link shows the alert (saved-searches/{id}) and the jobs of its ids; a link the screen can't read goes to the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SavedJobSearchAlertTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Builds a VIEW intent on a job-alert URL with the given query, with an explicit class so no
     * intent resolution takes part.
     */
    private static Intent link(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.calvaria.com/job-alert?" + query))
                .setClass(RuntimeEnvironment.getApplication(), SavedJobSearchAlertActivity.class);
    }

    @Test
    public void alertLinkShowsTheAlertAndItsJobs() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        // the alert e-mail's tracked link
        AppTestSupport.await("the link resolved", BrazeLinksTest.open("https://www.careers.example/l/alert-2101-wk43")::isFinishing);
        // The link screen is awaited until it finishes, and the alert screen it started is taken
        // here.
        SavedJobSearchAlertActivity screen = AppTestSupport.follow(SavedJobSearchAlertActivity.class);
        // shows returns the screen's visible texts, which are checked again below for a job that
        // must be absent.
        List<String> texts = JobScreens.shows(screen, "Business Intelligence Intern", "Data Analyst Intern",
                "Alex Martin, here are the new jobs of your alert data");
        // Risk Analyst is not among the alert's jobs; on failure the message prints every visible
        // text.
        assertFalse(texts.toString(), texts.contains("Risk Analyst"));
    }

    @Test
    public void linkWithoutAnAlertIdGoesToTheDashboard() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        SavedJobSearchAlertActivity screen = AppTestSupport.launch(SavedJobSearchAlertActivity.class,
                link("job_ids=1001&saved_job_search_alert_name=Data"));
        JobScreens.dashboardOpens();
        // The alert screen finishes itself rather than staying under the dashboard.
        assertTrue(screen.isFinishing());
    }
}
