package com.calvaria.feat_onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.R;
import com.calvaria.feat_advice.details.AdviceActivity;
import com.calvaria.feat_course_page.CourseActivity;
import com.calvaria.feat_course_page.course_inquiry.CourseInquiryActivity;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.languages.EditLanguagesFragment;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.preferences.OnboardingPreferences;
import com.calvaria.ui.custom.view_pager.TitledFragmentPagerAdapter;

import java.time.Duration;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_onboarding.binding.QuestionBindingBase;
import com.calvaria.feat_post_registration_save_job.PostRegistrationTest;
import com.calvaria.feat_sign_up.landing.SocialLandingTest;
import com.calvaria.home.HomeActivity;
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

/** The dashboard's onboarding: an option chosen (kept, its event sent), its steps opening their screens, a step's info dialog, each step done through its screen shown done, the last one completing the onboarding. */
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
    static boolean received(String type, String option) {
        for (JsonElement e : AppTestSupport.storeList("runnel_events")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString()) && e.getAsJsonObject().toString().contains("\"" + option + "\"")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The dashboard of a member who has just registered: RegisterActivity keeps the onboarding shown
     * (show_onboarding) for a new member, and only then does the dashboard show its card and count
     * the follows and connections.
     */
    public static JobDashboardComponent newMembersDashboard(String email) {
        new ContextPreferences(RuntimeEnvironment.getApplication()).getUpdatePreferences().showOnboarding();
        return JobDashboardTest.dashboard(email);
    }

    /** The step row of the onboarding that shows the title. */
    public static OnboardingStepBinding step(View root, String title) {
        View view = AppTestSupport.withText(root, title);
        assertNotNull(title + " not among " + AppTestSupport.visibleTexts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
    }

    @Test
    public void choosingAnOptionShowsItsStepsWhichOpenTheirScreensAndSavedPreferencesShowTheirStepDone() {
        JobDashboardComponent dashboard = newMembersDashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Jobs");
        // the card offers the four options
        assertTrue(AppTestSupport.visibleTexts(root).toString(), AppTestSupport.visibleTexts(root).containsAll(java.util.Arrays.asList("Jobs", "Skills", "Network", "All")));
        AppTestSupport.tapText(root, "Jobs");

        AppTestSupport.awaitText(root, "Set your job preferences");
        assertEquals("jobs", new ContextPreferences(RuntimeEnvironment.getApplication()).getUpdatePreferences().getOnboardingOption());
        AppTestSupport.await("the option's event", () -> received("MobileOnboardingOptionChosen", "jobs"));

        AppTestSupport.tapText(step(root, "Set your job preferences").root, "Set your job preferences");
        JobSeekingPreferencesActivity preferences = AppTestSupport.follow(JobSeekingPreferencesActivity.class);

        // the follow-companies step's info: the followed companies dialog, whose search opens the company directory
        AppTestSupport.tapText(step(root, "Follow companies").root, "More info");
        DialogFragment[] shown = new DialogFragment[1];
        AppTestSupport.await("the followed companies dialog", () -> (shown[0] = (DialogFragment) dashboard.getChildFragmentManager()
                .findFragmentByTag("followed_companies_dialog")) != null && shown[0].getView() != null);
        AppTestSupport.tapText(shown[0].requireView(), "Find companies");
        AppTestSupport.follow(CompanyDirectoryActivity.class);

        // the preferences saved on their screen: the next dashboard shows the step done
        AppTestSupport.await("the member's preferences", () -> preferences.getBinding().getPreference() != null);
        preferences.getBinding().getHandler().onSave(preferences.getBinding().getPreference());
        AppTestSupport.await("the preferences saved", preferences::isFinishing);
        shownDone(dashboardFrom((HomeActivity) dashboard.requireActivity()), "Set your job preferences",
                OnboardingStep.JOB_SEEKING_PREFERENCES, "job_seeking_preferences");
    }

    /** The shown dialog fragment of the dashboard under the tag. */
    public static DialogFragment dialog(JobDashboardComponent dashboard, String tag) {
        DialogFragment[] shown = new DialogFragment[1];
        AppTestSupport.await(tag, () -> (shown[0] = (DialogFragment) dashboard.getChildFragmentManager()
                .findFragmentByTag(tag)) != null && shown[0].getView() != null);
        return shown[0];
    }

    /** The onboarding card's binding, around its step rows. */
    public static QuestionBindingBase card(View root, String stepTitle) {
        View view = step(root, stepTitle).root;
        while (!(DataBindingUtil.getBinding(view) instanceof QuestionBindingBase)) {
            view = (View) view.getParent();
        }
        return DataBindingUtil.getBinding(view);
    }

    @Test
    public void aCompanyFollowedFromTheDialogsDirectoryIsKept() {
        JobDashboardComponent dashboard = newMembersDashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Jobs");
        AppTestSupport.tapText(root, "Jobs");
        AppTestSupport.awaitText(root, "Follow companies");

        AppTestSupport.tapText(step(root, "Follow companies").root, "More info");
        AppTestSupport.tapText(dialog(dashboard, "followed_companies_dialog").requireView(), "Find companies");
        CompanyDirectoryActivity directory = AppTestSupport.follow(CompanyDirectoryActivity.class);
        View list = directory.getWindow().getDecorView();
        CompanyDirectoryTest.awaitTexts(list, "Bluepeak Energy");
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());
        AppTestSupport.tapText(CompanyDirectoryTest.row(list, "Bluepeak Energy"), "Follow");
        AppTestSupport.await("Bluepeak followed", () -> CompanyDirectoryTest.followed(1).contains(502L));

        // kept for the onboarding's dialog (the app records it once the server's answer is back)
        AppTestSupport.await("the follow kept", () -> preferences.getUpdatePreferences().getFollowedCompaniesCount() > 0);
        assertEquals(1, preferences.getUpdatePreferences().getFollowedCompaniesCount());
        assertEquals(Long.valueOf(502L), preferences.getUpdatePreferences().getFollowedCompanies(5).get(0).getFirst());
    }

    @Test
    public void theOptionsSheetChangesTheOptionTheMembersDialogOpensTheDirectoryAndSkipping() {
        // a phone touched from its start is in touch mode: no view takes focus, so the host does not scroll the dashboard to a card (taller now that its pictures have room)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        JobDashboardComponent dashboard = newMembersDashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Jobs");
        AppTestSupport.tapText(root, "Jobs");
        AppTestSupport.awaitText(root, "Set your job preferences");
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());

        // the card's Change option opens the options sheet (the code's onSkipClicked); choosing Network keeps it and shows its steps
        AppTestSupport.tapText(root, "Change option");
        View sheet = dialog(dashboard, "change_option_bottom_sheet").requireView();
        CompanyDirectoryTest.find(sheet, RecyclerView.class).scrollToPosition(2);
        AppTestSupport.awaitText(sheet, "Network");
        AppTestSupport.tapText(sheet, "Network");
        AppTestSupport.awaitText(root, "Connect with members");
        assertEquals("network", preferences.getUpdatePreferences().getOnboardingOption());

        // the connect step's info: the connected members dialog, whose Find members opens the member directory
        AppTestSupport.tapText(step(root, "Connect with members").root, "More info");
        AppTestSupport.tapText(dialog(dashboard, "connected_members_dialog").requireView(), "Find members");
        assertEquals("action.member_directory.open", AppTestSupport.follow(HomeActivity.class).getIntent().getAction());

        // the card's Skip these steps asks to skip (the code's onNextClicked); skipping sends the event and hides the onboarding
        AppTestSupport.tapText(root, "Skip these steps");
        AppTestSupport.tapText(dialog(dashboard, "skip_onboarding_dialog").requireView(), "Skip");
        AppTestSupport.await("the skip event", () -> received("MobileOnboardingSkipped", "network"));
        AppTestSupport.await("the onboarding hidden", () -> !preferences.getUpdatePreferences().shouldShowOnboarding());
    }

    @Test
    public void aMemberConnectedOnTheDashboardIsKeptForTheMembersDialog() {
        JobDashboardComponent dashboard = newMembersDashboard("alex.martin@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Connect");
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());

        // a suggested member's Connect sends the request; the member is kept for the connect step's dialog
        AppTestSupport.tapText(root, "Connect");
        AppTestSupport.await("the connection kept", () -> preferences.getUpdatePreferences().getConnectedMembersCount() == 1);
        AppTestSupport.awaitText(root, "Pending");
        String slug = preferences.getUpdatePreferences().getConnectedMembers(3).get(0).getFirst();
        for (JsonElement e : AppTestSupport.storeList("members")) {
            if (e.getAsJsonObject().has("slug") && slug.equals(e.getAsJsonObject().get("slug").getAsString())) {
                assertTrue(e.getAsJsonObject().getAsJsonArray("_connection_requests").contains(new JsonPrimitive(1)));
                return;
            }
        }
        throw new AssertionError("no member " + slug);
    }

    /** The view of the page Home shows now. */
    private static View page(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem());
        AppTestSupport.await("Home's page", () -> page.getView() != null);
        return page.getView();
    }

    /** Back to the dashboard as a user goes there from Home: the Jobs tab, then its search page's See the job dashboard row (jobDashboardIntent). */
    static JobDashboardComponent dashboardFrom(HomeActivity home) {
        home.findViewById(R.id.bottom_nav).findViewById(R.id.job_dashboard_tab).performClick();
        AppTestSupport.tapText(page(home), "See the job dashboard");
        HomeActivity next = AppTestSupport.follow(HomeActivity.class);
        JobDashboardComponent[] found = new JobDashboardComponent[1];
        AppTestSupport.await("the dashboard", () -> (found[0] = (JobDashboardComponent) next.getSupportFragmentManager()
                .findFragmentByTag("job_dashboard")) != null && found[0].getView() != null);
        return found[0];
    }

    /** Lets frames pass until the condition holds (the card's animations run on the frame clock, its delays in real time). */
    static void awaitFrames(String what, java.util.function.BooleanSupplier condition) {
        AppTestSupport.await(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** The step's row shows it done (its check, its title struck through in place of the pending one), its completion played, kept and logged. */
    static void shownDone(JobDashboardComponent dashboard, String title, OnboardingStep step, String tracked) {
        View root = dashboard.requireView();
        OnboardingPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication()).getUpdatePreferences();
        AppTestSupport.awaitText(root, title);
        awaitFrames(title + " shown done", () -> {
            OnboardingStepBinding row = step(root, title);
            return row.checkIcon.isShown() && row.titleView.isShown() && !row.titleAltView.isShown() && !row.actionIcon.isShown()
                    && preferences.hasActionBeenAnimated(step.name());
        });
        assertTrue(preferences.isActionDone(step.name()));
        assertTrue(AppTestSupport.analytics("complete_onboarding_action").toString(), AppTestSupport.analytics("complete_onboarding_action").stream()
                .anyMatch(m -> m.contains("action=" + tracked + ",") || m.contains("action=" + tracked + "}")));
    }

    @Test
    public void eachStepDoneThroughItsScreenIsShownDoneAndTheLastCompletesTheOnboarding() {
        JobDashboardComponent dashboard = newMembersDashboard("elise.garnier@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Skills");
        AppTestSupport.tapText(root, "Skills");
        AppTestSupport.awaitText(root, "Read an article");
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());

        // complete your profile: my profile, where a language spoken at its top level completes it with her city and experience
        AppTestSupport.tapText(step(root, "Complete your profile").root, "Complete your profile");
        MyProfileActivity profile = AppTestSupport.follow(MyProfileActivity.class);
        ProfileTestSupport.awaitText(profile, "Elise");
        EditLanguagesFragment editor = ProfileTestSupport.openEditor(profile, "frameFive", EditLanguagesFragment.class);
        RecyclerView rows = ProfileTestSupport.first(editor.requireView(), RecyclerView.class);
        AppTestSupport.await("the language row", () -> rows.getChildCount() > 0 && ProfileTestSupport.first(rows.getChildAt(0), AutoCompleteTextView.class) != null);
        ProfileTestSupport.choose(ProfileTestSupport.first(rows.getChildAt(0), AutoCompleteTextView.class), "French");
        ProfileTestSupport.first(rows.getChildAt(0), SeekBar.class).setProgress(5);
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());
        assertTrue(ProfileTestSupport.stored(1201).get("languages").toString().contains("\"level\":5"));
        dashboard = dashboardFrom((HomeActivity) dashboard.requireActivity());
        shownDone(dashboard, "Complete your profile", OnboardingStep.PROFILE_COMPLETION_SKILLS, "profile_completion");

        // read an article: the advice tab, an article
        AppTestSupport.tapText(step(dashboard.requireView(), "Read an article").root, "Read an article");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.awaitText(page(home), "Five ways to find an internship");
        AppTestSupport.tapText(page(home), "Five ways to find an internship");
        AppTestSupport.follow(AdviceActivity.class);
        dashboard = dashboardFrom(home);
        shownDone(dashboard, "Read an article", OnboardingStep.READ_ARTICLE, "read_article");

        // discover courses: the courses tab, a course's page
        AppTestSupport.tapText(step(dashboard.requireView(), "Discover courses").root, "Discover courses");
        home = AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.awaitText(page(home), "Corporate finance basics");
        AppTestSupport.tapText(page(home), "Corporate finance basics");
        AppTestSupport.follow(CourseActivity.class);
        dashboard = dashboardFrom(home);
        shownDone(dashboard, "Discover courses", OnboardingStep.DISCOVER_COURSES, "discover_courses");
        assertTrue(preferences.getUpdatePreferences().shouldShowOnboarding());

        // enrol in a course, the last step: a course's call to action (its inquiry form)
        AppTestSupport.tapText(step(dashboard.requireView(), "Enrol in a course").root, "Enrol in a course");
        home = AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.awaitText(page(home), "Corporate finance basics");
        AppTestSupport.tapText(page(home), "Corporate finance basics");
        CourseActivity course = AppTestSupport.follow(CourseActivity.class);
        AppTestSupport.awaitText(course.getWindow().getDecorView(), "Request information");
        AppTestSupport.tapText(course.getWindow().getDecorView(), "Request information");
        assertEquals(CourseInquiryActivity.class.getName(), shadowOf(course).getNextStartedActivityForResult().intent.getComponent().getClassName());
        dashboard = dashboardFrom(home);
        QuestionBindingBase card = card(dashboard.requireView(), "Enrol in a course");
        shownDone(dashboard, "Enrol in a course", OnboardingStep.ENROLL_COURSE, "enroll_course");

        // every step done: the completion is sent and logged, the onboarding hidden, its card closes, and the next dashboard has none
        AppTestSupport.await("the completion event", () -> received("MobileOnboardingCompleted", "skills"));
        awaitFrames("the completion logged", () -> !AppTestSupport.analytics("complete_onboarding").isEmpty());
        assertTrue(AppTestSupport.analytics("complete_onboarding").get(0), AppTestSupport.analytics("complete_onboarding").get(0).contains("onboarding_option=skills"));
        assertFalse(preferences.getUpdatePreferences().shouldShowOnboarding());
        awaitFrames("the card closed", () -> card.container.getLayoutParams().height == 0);
        JobDashboardComponent next = dashboardFrom(home);
        JobDashboardTest.shows(next, "Bluepeak Energy");
        assertNull(AppTestSupport.withText(next.requireView(), "Read an article"));
        assertNull(AppTestSupport.withText(next.requireView(), "Skills"));
    }

    @Test
    public void aMemberWhoSignsUpFromTheLauncherIsShownTheOnboarding() {
        HomeActivity home = PostRegistrationTest.signUp(SocialLandingTest.fromTheLauncher(), "Tove", "Lindahl", "tove.lindahl@example.org");
        assertEquals(20, PostRegistrationTest.member("tove.lindahl@example.org").get("completion").getAsInt());

        View root = dashboardFrom(home).requireView();
        AppTestSupport.awaitText(root, "Skills");
        assertTrue(AppTestSupport.visibleTexts(root).toString(), AppTestSupport.visibleTexts(root).containsAll(java.util.Arrays.asList("Jobs", "Skills", "Network", "All")));
    }
}
