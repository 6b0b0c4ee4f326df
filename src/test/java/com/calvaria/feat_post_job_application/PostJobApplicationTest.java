/*
 * Tests of the screen shown after a job application. The screen is launched with a JobDetails
 * built from the job stored on the test server, its texts are checked, and saving one similar job
 * is confirmed in the store. job and savedJobs search the store's JSON lists in order, return the
 * first match, and throw AssertionError when the id or e-mail is not found.
 */
package com.calvaria.feat_post_job_application;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.jobsearch.JobCards;
import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_suggested_jobs.JobScreens;
import com.calvaria.home.HomeActivity;
import com.calvaria.model.job.JobDetails;
import com.calvaria.ui.binding2.DetailBinding;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** After an application, the applied job and its similar jobs (jobs/{id}/suggested-jobs); one saved from there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostJobApplicationTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** The job as the app holds it after applying: the job page's JobDetails, read from the server's data. */
    static JobDetails job(long id) {
        for (JsonElement job : AppTestSupport.storeList("jobs")) {
            if (job.getAsJsonObject().get("id").getAsLong() == id) {
                // Gson maps the stored JSON onto JobDetails by field name, and fields the JSON
                // lacks keep their default values.
                return new Gson().fromJson(job, JobDetails.class);
            }
        }
        throw new AssertionError("no job " + id);
    }

    static List<Long> savedJobs(String email) {
        for (JsonElement member : AppTestSupport.storeList("members")) {
            JsonObject m = member.getAsJsonObject();
            // Members without an _email field are skipped, so get is never called on a missing
            // key.
            if (m.has("_email") && email.equals(m.get("_email").getAsString())) {
                List<Long> saved = new java.util.ArrayList<>();
                // The matching member must carry a _saved_jobs array, and its ids are copied into
                // a new list on every call.
                m.getAsJsonArray("_saved_jobs").forEach(e -> saved.add(e.getAsLong()));
                return saved;
            }
        }
        throw new AssertionError("no member " + email);
    }

    private static DetailBinding card(View view, String title) {
        Object binding = DataBindingUtil.getBinding(view);
        if (binding instanceof DetailBinding && AppTestSupport.visibleTexts(view).contains(title)) {
            return (DetailBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DetailBinding found = card(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsSimilarJobsAndSavesOne() {
        // Signing in first makes the save below count for Alex, whose saved jobs are then read.
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        PostJobApplicationActivity screen = AppTestSupport.launch(PostJobApplicationActivity.class,
                Navigator.INSTANCE.postJobApplicationIntent(RuntimeEnvironment.getApplication(), job(1001)));
        // shows returns the texts it found, and "Brand Manager" must not be among the similar
        // jobs.
        List<String> texts = JobScreens.shows(screen, "Your application has been sent",
                "Six-month internship analysing client data with SQL and Python.", "Junior Data Scientist", "Marketing Assistant");
        // The texts are passed as the assertion message, so a failure lists what the screen
        // actually showed.
        assertFalse(texts.toString(), texts.contains("Brand Manager"));

        // This check comes first so that the later wait proves the tap itself added 1004.
        assertFalse(savedJobs("alex.martin@example.com").contains(1004L));
        JobCards.save(screen.getWindow().getDecorView(), "Marketing Assistant");
        // The save is confirmed in the server's store, polled until Alex's saved jobs include
        // 1004.
        AppTestSupport.await("the job saved", () -> savedJobs("alex.martin@example.com").contains(1004L));
    }
}
