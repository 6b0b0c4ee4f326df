/*
 * Signs in and reaches Home, then opens suggested-jobs links two ways: as a tracked e-mail link
 * resolved through BrazeLinksTest.open, and by launching SuggestedJobsActivity directly with
 * link's VIEW intent. The first test checks the listed titles and greeting, then that back starts
 * the job dashboard and finishes the screen. The second checks that a link without job ids goes to
 * the dashboard and finishes. Both run on a fixed 411 by 891 dp screen.
 */
package com.calvaria.feat_suggested_jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_braze_links.BrazeLinksTest;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A suggested-jobs e-mail link shows the jobs of its ids; back, or a link without ids, goes to the job dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SuggestedJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** The VIEW intent of a suggested-jobs link (push or e-mail) for this screen. */
    static Intent link(String query) {
        // setClass makes the intent explicit, so it opens SuggestedJobsActivity whatever else
        // matches the URL; link("utm_source=email") gives ".../suggested-jobs?utm_source=email",
        // with no job ids.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.calvaria.com/suggested-jobs?" + query))
                .setClass(RuntimeEnvironment.getApplication(), SuggestedJobsActivity.class);
    }

    @Test
    public void linkShowsItsJobsAndBackGoesToTheDashboard() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        // the suggestions e-mail's tracked link
        AppTestSupport.await("the link resolved", BrazeLinksTest.open("https://www.careers.example/l/suggested-wk43")::isFinishing);
        SuggestedJobsActivity screen = AppTestSupport.follow(SuggestedJobsActivity.class);
        List<String> texts = JobScreens.shows(screen, "Robotics Software Engineer", "Marketing Assistant");
        // A job the link's ids don't name must not be listed; the shown texts are printed if it
        // is.
        assertFalse(texts.toString(), texts.contains("Data Analyst Intern"));
        assertTrue(texts.toString(), texts.contains("Alex, these jobs are based on your profile and your job seeking preferences"));

        screen.onBackPressed();
        JobScreens.dashboardOpens();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void linkWithoutJobIdsGoesToTheDashboard() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        SuggestedJobsActivity screen = AppTestSupport.launch(SuggestedJobsActivity.class, link("utm_source=email"));
        JobScreens.dashboardOpens();
        assertTrue(screen.isFinishing());
    }
}
