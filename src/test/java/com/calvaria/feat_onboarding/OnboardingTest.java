package com.calvaria.feat_onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_onboarding.binding.QuestionBindingBase;
import com.calvaria.home.HomeActivity;
import com.google.android.material.button.MaterialButton;
import com.calvaria.feat_career_preferences.JobSeekingPreferencesActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryActivity;
import com.calvaria.feat_job_dashboard.JobDashboardComponent;
import com.calvaria.feat_job_dashboard.JobDashboardTest;
import com.calvaria.feat_onboarding.binding.OnboardingStepBinding;
import com.calvaria.preferences.ContextPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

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

    /** The shown dialog fragment of the dashboard under the tag. */
    private static DialogFragment dialog(JobDashboardComponent dashboard, String tag) {
        DialogFragment[] shown = new DialogFragment[1];
        AppTestSupport.await(tag, () -> (shown[0] = (DialogFragment) dashboard.getChildFragmentManager()
                .findFragmentByTag(tag)) != null && shown[0].getView() != null);
        return shown[0];
    }

    /** The onboarding card's binding, around its step rows. */
    private static QuestionBindingBase card(View root, String stepTitle) {
        View view = step(root, stepTitle).root;
        while (!(DataBindingUtil.getBinding(view) instanceof QuestionBindingBase)) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
    }

    @Test
    public void aCompanyFollowedFromTheDialogsDirectoryIsKept() {
        JobDashboardComponent dashboard = JobDashboardTest.dashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Jobs");
        AppTestSupport.tapText(root, "Jobs");
        AppTestSupport.awaitText(root, "Follow companies");

        step(root, "Follow companies").infoContainer.performClick();
        AppTestSupport.tapText(dialog(dashboard, "followed_companies_dialog").requireView(), "Find companies");
        CompanyDirectoryActivity directory = AppTestSupport.follow(CompanyDirectoryActivity.class);
        View list = directory.getWindow().getDecorView();
        CompanyDirectoryTest.awaitTexts(list, "Bluepeak Energy");
        // the onboarding counts follows while it is shown, as registration (RegisterActivity) sets it for a new member
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());
        preferences.getUpdatePreferences().showOnboarding();
        AppTestSupport.withText(CompanyDirectoryTest.row(list, "Bluepeak Energy"), "Follow").performClick();
        AppTestSupport.await("Bluepeak followed", () -> CompanyDirectoryTest.followed(1).contains(502L));

        // kept for the onboarding's dialog
        assertEquals(1, preferences.getUpdatePreferences().getFollowedCompaniesCount());
        assertEquals(Long.valueOf(502L), preferences.getUpdatePreferences().getFollowedCompanies(5).get(0).getFirst());
    }

    @Test
    public void theOptionsSheetChangesTheOptionTheMembersDialogOpensTheDirectoryAndSkipping() {
        JobDashboardComponent dashboard = JobDashboardTest.dashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Jobs");
        AppTestSupport.tapText(root, "Jobs");
        AppTestSupport.awaitText(root, "Set your job preferences");
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());

        // the card's icon opens the options sheet (the code's onSkipClicked); choosing Network keeps it and shows its steps
        card(root, "Set your job preferences").icon.performClick();
        View sheet = dialog(dashboard, "change_option_bottom_sheet").requireView();
        CompanyDirectoryTest.find(sheet, RecyclerView.class).scrollToPosition(2);
        AppTestSupport.awaitText(sheet, "Network");
        AppTestSupport.tapText(sheet, "Network");
        AppTestSupport.awaitText(root, "Connect with members");
        assertEquals("network", preferences.getUpdatePreferences().getOnboardingOption());

        // the connect step's info: the connected members dialog, whose first button opens the member directory
        step(root, "Connect with members").infoContainer.performClick();
        CompanyDirectoryTest.find(dialog(dashboard, "connected_members_dialog").requireView(), MaterialButton.class).performClick();
        assertEquals("action.member_directory.open", AppTestSupport.follow(HomeActivity.class).getIntent().getAction());

        // the card's secondary action asks to skip (the code's onNextClicked); skipping sends the event and hides the onboarding
        card(root, "Connect with members").secondaryAction.performClick();
        AppTestSupport.tapText(dialog(dashboard, "skip_onboarding_dialog").requireView(), "Skip");
        AppTestSupport.await("the skip event", () -> received("MobileOnboardingSkipped", "network"));
        assertFalse(preferences.getUpdatePreferences().shouldShowOnboarding());
    }

    @Test
    public void aMemberConnectedOnTheDashboardIsKeptForTheMembersDialog() {
        JobDashboardComponent dashboard = JobDashboardTest.dashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Connect");
        // the onboarding counts connections while it is shown, as registration (RegisterActivity) sets it for a new member
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());
        preferences.getUpdatePreferences().showOnboarding();

        // a suggested member's Connect sends the request; the member is kept for the connect step's dialog
        AppTestSupport.tapText(root, "Connect");
        AppTestSupport.await("the connection kept", () -> preferences.getUpdatePreferences().getConnectedMembersCount() == 1);
        String slug = preferences.getUpdatePreferences().getConnectedMembers(3).get(0).getFirst();
        for (JsonElement e : AppTestSupport.storeList("members")) {
            if (e.getAsJsonObject().has("slug") && slug.equals(e.getAsJsonObject().get("slug").getAsString())) {
                assertTrue(e.getAsJsonObject().getAsJsonArray("_connection_requests").contains(new JsonPrimitive(1)));
                return;
            }
        }
        throw new AssertionError("no member " + slug);
    }
}
