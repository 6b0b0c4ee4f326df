package com.calvaria.feat_onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_career_preferences.JobSeekingPreferencesActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryActivity;
import com.calvaria.feat_job_dashboard.JobDashboardComponent;
import com.calvaria.feat_job_dashboard.JobDashboardTest;
import com.calvaria.feat_onboarding.binding.OnboardingStepBinding;
import com.calvaria.preferences.ContextPreferences;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** L1: the dashboard's onboarding: an option chosen (kept, its event sent), its steps opening their screens, a step's info dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OnboardingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** Whether the events service received an event of that type with that option. */
    private static boolean received(String type, String option) {
        for (JsonElement e : AppTestSupport.storeList("runnel_events")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString()) && e.getAsJsonObject().toString().contains("\"" + option + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** The step row of the onboarding that shows the title. */
    private static OnboardingStepBinding step(View root, String title) {
        View view = AppTestSupport.withText(root, title);
        assertNotNull(title + " not among " + AppTestSupport.visibleTexts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
    }

    @Test
    public void choosingAnOptionShowsItsStepsWhichOpenTheirScreens() {
        JobDashboardComponent dashboard = JobDashboardTest.dashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Jobs");
        AppTestSupport.tapText(root, "Jobs");

        AppTestSupport.awaitText(root, "Set your job preferences");
        assertEquals("jobs", new ContextPreferences(RuntimeEnvironment.getApplication()).getUpdatePreferences().getOnboardingOption());
        AppTestSupport.await("the option's event", () -> received("MobileOnboardingOptionChosen", "jobs"));

        step(root, "Set your job preferences").root.performClick();
        AppTestSupport.follow(JobSeekingPreferencesActivity.class);

        // the follow-companies step's info: the followed companies dialog, whose search opens the company directory
        step(root, "Follow companies").infoContainer.performClick();
        DialogFragment[] shown = new DialogFragment[1];
        AppTestSupport.await("the followed companies dialog", () -> (shown[0] = (DialogFragment) dashboard.getChildFragmentManager()
                .findFragmentByTag("followed_companies_dialog")) != null && shown[0].getView() != null);
        AppTestSupport.tapText(shown[0].requireView(), "Find companies");
        AppTestSupport.follow(CompanyDirectoryActivity.class);
    }
}
