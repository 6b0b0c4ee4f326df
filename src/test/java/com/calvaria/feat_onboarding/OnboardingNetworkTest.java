package com.calvaria.feat_onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_job_dashboard.JobDashboardComponent;
import com.calvaria.feat_onboarding.binding.OnboardingStepBinding;
import com.calvaria.home.HomeActivity;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.model.onboarding.OnboardingStep;
import com.calvaria.preferences.ContextPreferences;
import com.calvaria.preferences.OnboardingPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The network option's steps that count (five companies followed, three members connected)
 * shown done only at their counts, and the news feed read completing the option. A class of its
 * own: the steps' done flags live in the process (OnboardingStep), and this member's complete
 * profile marks the profile steps of every option.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OnboardingNetworkTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** Follows the company from its row of the directory; waits until the onboarding has counted it. */
    private static void follow(View list, String company, int count) {
        OnboardingPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication()).getUpdatePreferences();
        OnboardingTest.awaitFrames("the companies", () -> rows(list) != null);
        // the list's last rows come into view as it scrolls
        OnboardingTest.awaitFrames(company, () -> {
            if (AppTestSupport.withText(list, company) != null) {
                return true;
            }
            rows(list).scrollToPosition(rows(list).getAdapter().getItemCount() - 1);
            return false;
        });
        AppTestSupport.tapText(CompanyDirectoryTest.row(list, company), "Follow");
        AppTestSupport.await(company + " counted", () -> preferences.getFollowedCompaniesCount() == count);
    }

    /** The directory's list of companies. */
    private static RecyclerView rows(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null && ((RecyclerView) root).getAdapter().getItemCount() > 3) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = rows(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void followsAndConnectionsMakeTheirStepsDoneOnlyAtTheirCountsAndTheNewsFeedCompletesTheNetworkOption() {
        JobDashboardComponent dashboard = OnboardingTest.newMembersDashboard("nora.lindqvist@example.com");
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Skills");
        AppTestSupport.tapText(root, "Skills");
        AppTestSupport.awaitText(root, "Read an article");
        // the options sheet (the card's Change option) chooses Network
        AppTestSupport.tapText(root, "Change option");
        View sheet = OnboardingTest.dialog(dashboard, "change_option_bottom_sheet").requireView();
        CompanyDirectoryTest.find(sheet, RecyclerView.class).scrollToPosition(2);
        AppTestSupport.awaitText(sheet, "Network");
        AppTestSupport.tapText(sheet, "Network");
        OnboardingPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication()).getUpdatePreferences();
        // her profile, complete already (city, a language at its top level, an experience), shows its step done as it loads
        OnboardingTest.shownDone(dashboard, "Complete your profile", OnboardingStep.PROFILE_COMPLETION_NETWORK, "profile_completion");

        // three suggested members connected on the dashboard, each from its card's button
        AppTestSupport.awaitText(root, "Connect");
        View view = AppTestSupport.withText(root, "Connect");
        while (!(view.getParent() instanceof RecyclerView && ((RecyclerView) view.getParent()).getLayoutManager().canScrollHorizontally())) {
            view = (View) view.getParent();
        }
        RecyclerView suggested = (RecyclerView) view.getParent();
        for (int i = 0; i < 3; i++) {
            int position = i;
            suggested.scrollToPosition(position);
            OnboardingTest.awaitFrames("suggested member " + position, () -> suggested.findViewHolderForAdapterPosition(position) != null);
            AppTestSupport.tapText(suggested.findViewHolderForAdapterPosition(position).itemView, "Connect");
            AppTestSupport.await("connection " + (position + 1) + " kept", () -> preferences.getConnectedMembersCount() == position + 1);
        }

        // the follow-companies step's screen, the company directory: four companies are not enough
        AppTestSupport.tapText(OnboardingTest.step(root, "Follow companies").root, "Follow companies");
        View list = AppTestSupport.follow(CompanyDirectoryActivity.class).getWindow().getDecorView();
        follow(list, "Bluepeak Energy", 1);
        follow(list, "Corbel Foods", 2);
        follow(list, "Harbor & Finch", 3);
        follow(list, "Lindenfeld Robotics", 4);
        assertEquals(4, CompanyDirectoryTest.followed(1601).size());
        JobDashboardComponent again = OnboardingTest.dashboardFrom((HomeActivity) dashboard.requireActivity());
        OnboardingTest.shownDone(again, "Connect with members", OnboardingStep.CONNECT_MEMBERS, "connect_members");
        OnboardingStepBinding companies = OnboardingTest.step(again.requireView(), "Follow companies");
        assertTrue(companies.titleAltView.isShown());
        assertFalse(companies.checkIcon.isShown());
        assertFalse(preferences.isActionDone(OnboardingStep.FOLLOW_COMPANIES_NETWORK.name()));

        // a fifth company, and the news feed read: every step done completes the network option
        AppTestSupport.tapText(OnboardingTest.step(again.requireView(), "Follow companies").root, "Follow companies");
        follow(AppTestSupport.follow(CompanyDirectoryActivity.class).getWindow().getDecorView(), "Northwind Analytics", 5);
        AppTestSupport.tapText(OnboardingTest.step(again.requireView(), "Read your news feed").root, "Read your news feed");
        AppTestSupport.follow(MainFeedActivity.class);
        JobDashboardComponent last = OnboardingTest.dashboardFrom((HomeActivity) again.requireActivity());
        OnboardingTest.shownDone(last, "Follow companies", OnboardingStep.FOLLOW_COMPANIES_NETWORK, "follow_companies");
        OnboardingTest.shownDone(last, "Read your news feed", OnboardingStep.NEWSFEED, "check_newsfeed");
        AppTestSupport.await("the completion event", () -> OnboardingTest.received("MobileOnboardingCompleted", "network"));
        assertFalse(preferences.shouldShowOnboarding());
    }
}
