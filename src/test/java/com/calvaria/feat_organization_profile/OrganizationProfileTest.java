/*
 * Robolectric tests that drive the organization profile screen against a test server started once
 * for the class. openProfile goes through the company directory as Alex: it searches one company,
 * waits until the list shows that company's row and none of the others, taps the row, and returns
 * the profile activity it started. selectTab waits for the profile's three tabs and then taps one.
 * The tests use these helpers to check the follow state in the server's store, the message
 * button's intent, the news list after the screen is recreated, company deep links including an
 * unknown one, and the full member list.
 */
package com.calvaria.feat_organization_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_company_directory.CompanyDirectoryActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesActivity;
import com.calvaria.feat_organization_profile.related_employees.RelatedEmployeesAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An organization's profile from the directory: its tabs, follow and unfollow, message; the people working there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrganizationProfileTest {

    /**
     * JUnit runs this once before any test in the class, and every test here talks to that server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Alex opens the directory, searches the company and taps it. */
    public static OldOrganizationProfileActivity openProfile(String name) {
        // The directory is opened with Alex's credentials, so the follow and member checks below
        // are made from Alex's side.
        CompanyDirectoryActivity directory = CompanyDirectoryTest.openDirectory("alex.martin@example.com", "secret123");
        View root = directory.getWindow().getDecorView();
        CompanyDirectoryTest.search(root, name);
        // the search's answer replaces the list: the company's row alone (the search field holds its name too)
        java.util.List<String> others = new java.util.ArrayList<>(java.util.Arrays.asList(
                "Bluepeak Energy", "Corbel Foods", "Harbor & Finch", "Lindenfeld Robotics", "Northwind Analytics", "Northwind Labs"));
        // The searched name is dropped so that it is not required to be absent. A name missing
        // from the list removes nothing, and then all six must be absent. For "Northwind
        // Analytics", five names remain, including "Northwind Labs", which shares its first word.
        others.remove(name);
        // Checking only that the name is present would pass on the unfiltered list, which already
        // contains it. Requiring every other company to be gone proves that the search's answer
        // has arrived.
        AppTestSupport.await("the search's answer", () -> {
            // The list is looked up again on each poll and may still be null before the directory
            // builds it.
            androidx.recyclerview.widget.RecyclerView list = CompanyDirectoryTest.find(root, androidx.recyclerview.widget.RecyclerView.class);
            return list != null && AppTestSupport.visibleTexts(list).contains(name)
                    && others.stream().noneMatch(AppTestSupport.visibleTexts(list)::contains);
        });
        // The tap is limited to the list so that it lands on the row and not on the search field,
        // which carries the same text.
        AppTestSupport.tapText(CompanyDirectoryTest.find(root, androidx.recyclerview.widget.RecyclerView.class), name);
        // follow picks up the activity that the tap started and fails the test if it is another
        // class.
        OldOrganizationProfileActivity profile = AppTestSupport.follow(OldOrganizationProfileActivity.class);
        // Waiting for the name means the profile's data has loaded before the caller reads
        // anything else.
        CompanyDirectoryTest.awaitTexts(profile.getWindow().getDecorView(), name);
        return profile;
    }

    /**
     * position counts from 0, and the shown tests use 0 for the info tab and 1 for the jobs tab.
     * The profile must be open, or the three-tab wait never succeeds.
     */
    public static void selectTab(OldOrganizationProfileActivity profile, int position) {
        TabLayout tabs = profile.findViewById(R.id.tab_layout);
        // the tabs come with the loaded profile
        AppTestSupport.await("the profile's tabs", () -> tabs.getTabCount() == 3);
        // the tabs show their pictures only (no page titles): the tab is touched at its middle
        AppTestSupport.tap(tabs.getTabAt(position).view, "tab " + position);
        // The pager is passed to AppTestSupport.slide after the tap, before the caller reads the
        // page's texts.
        AppTestSupport.slide(profile.findViewById(R.id.view_pager));
    }

    @Test
    public void profileTabsFollowAndMessage() {
        OldOrganizationProfileActivity profile = openProfile("Northwind Analytics");
        View root = profile.getWindow().getDecorView();
        // the updates tab comes first when the organization has posts
        CompanyDirectoryTest.awaitTexts(root, "12 followers", "Following", "We are opening a new data lab in Paris this spring!");

        // Tab 1 carries the jobs, so the job count and titles must appear after selecting it.
        selectTab(profile, 1);
        CompanyDirectoryTest.awaitTexts(root, "3 open jobs", "Data Analyst Intern", "Junior Data Scientist", "Business Intelligence Intern");

        AppTestSupport.tapText(root, "Following");
        // The tap's effect is checked in the server's store and not only on the button: id 501
        // must leave the list that followed(1) returns.
        AppTestSupport.await("unfollowed in the store", () -> !CompanyDirectoryTest.followed(1).contains(501L));
        // Waiting for the new label before tapping it makes sure the second tap hits "Follow" and
        // not the old "Following".
        CompanyDirectoryTest.awaitTexts(root, "Follow");
        AppTestSupport.tapText(root, "Follow");
        AppTestSupport.await("followed in the store", () -> CompanyDirectoryTest.followed(1).contains(501L));
        CompanyDirectoryTest.awaitTexts(root, "Following");

        AppTestSupport.tapText(root, "Message");
        // nextStarted hands back the next intent the app started, which here must be the one from
        // the Message tap.
        Intent message = AppTestSupport.nextStarted();
        // The target is compared by class name as a string, so the inbox class does not need to be
        // imported.
        assertEquals("com.calvaria.inbox.conversation.ConversationActivity", message.getComponent().getClassName());
    }

    /** The updates tab made anew with its screen (a rotation) lists its posts for the new screen, not the destroyed one. */
    @Test
    public void updatesTabAfterARotationWorksForTheNewScreen() {
        OldOrganizationProfileActivity profile = openProfile("Northwind Analytics");
        CompanyDirectoryTest.awaitTexts(profile.getWindow().getDecorView(), "We are opening a new data lab in Paris this spring!");

        // recreate returns the new activity instance, and the old one is the destroyed screen that
        // the adapter must no longer point at.
        OldOrganizationProfileActivity turned = AppTestSupport.recreate(profile);
        CompanyDirectoryTest.awaitTexts(turned.getWindow().getDecorView(), "We are opening a new data lab in Paris this spring!");
        // The loop keeps the last news fragment found. If none exists, news stays null and the
        // adapter lookup fails the test with a NullPointerException.
        com.calvaria.feat_organization_profile.old.news.OrganizationNewsFragment news = null;
        for (androidx.fragment.app.Fragment fragment : turned.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.calvaria.feat_organization_profile.old.news.OrganizationNewsFragment) {
                news = (com.calvaria.feat_organization_profile.old.news.OrganizationNewsFragment) fragment;
            }
        }
        com.calvaria.feat_newsfeed.NewsFeedAdapter adapter = (com.calvaria.feat_newsfeed.NewsFeedAdapter) news.getRecyclerView().getAdapter();
        // An adapter still holding the destroyed activity as its context fails this equality
        // check.
        assertEquals(turned, adapter.getContext());
    }

    /** The company link (/company/<slug>) opens the profile over the directory; an unknown company shows the error state. */
    @Test
    public void companyLinkOpensTheProfileOrItsError() {
        com.calvaria.feat_sign_up.SignInTest.signIn("alex.martin@example.com", "secret123");
        // Home has to be reached first, because the redirector starts the profile from a live
        // activity.
        com.calvaria.home.HomeActivity home = AppTestSupport.follow(com.calvaria.home.HomeActivity.class);
        com.calvaria.core.deeplink.LinkRedirector.INSTANCE.redirect(home, android.net.Uri.parse("https://www.calvaria.com/company/harbor-finch"), true);
        OldOrganizationProfileActivity profile = AppTestSupport.follow(OldOrganizationProfileActivity.class);
        // "2 open jobs" and "Follow" can only appear once the linked company's profile has loaded.
        CompanyDirectoryTest.awaitTexts(profile.getWindow().getDecorView(), "Harbor & Finch", "Follow", "2 open jobs");

        // The second link starts from the same Home, so the profile that follow returns is the new
        // one for the unknown slug.
        com.calvaria.core.deeplink.LinkRedirector.INSTANCE.redirect(home, android.net.Uri.parse("https://www.calvaria.com/company/no-such-company"), true);
        OldOrganizationProfileActivity missing = AppTestSupport.follow(OldOrganizationProfileActivity.class);
        View root = missing.getWindow().getDecorView();
        // The pager is fetched before the wait so that the same view is checked once the error
        // arrives.
        View pager = missing.findViewById(R.id.view_pager);
        // The wait watches the view model's resource, because an error state has no fixed text to
        // wait for. A null value means that no answer has been posted yet.
        AppTestSupport.await("the error state", () -> missing.getViewModel().getProfile().getValue() != null
                && missing.getViewModel().getProfile().getValue().getStatus() == com.calvaria.model.state2.ResourceStatus.ERROR);
        // In the error state the pager is not shown, and the company name from the earlier profile
        // must not appear either.
        assertFalse(pager.isShown());
        assertFalse(AppTestSupport.visibleTexts(root).contains("Harbor & Finch"));
    }

    /** The info tab shows three of the nine members working there; "+6 members" opens them all. */
    @Test
    public void seeAllTheMembersWorkingThere() {
        OldOrganizationProfileActivity profile = openProfile("Northwind Analytics");
        View root = profile.getWindow().getDecorView();
        // Tab 0 is the info tab, where the three members and the "+6 members" link appear.
        selectTab(profile, 0);
        CompanyDirectoryTest.awaitTexts(root, "+6 members");
        AppTestSupport.tapText(root, "+6 members");
        RelatedEmployeesActivity people = AppTestSupport.follow(RelatedEmployeesActivity.class);
        View list = people.getWindow().getDecorView();
        // Only three names are awaited, because the list may not lay out every row on screen.
        CompanyDirectoryTest.awaitTexts(list, "Lena Fischer", "Nina Petrova", "Karim Nasser");
        RelatedEmployeesAdapter adapter = (RelatedEmployeesAdapter) CompanyDirectoryTest.find(list, androidx.recyclerview.widget.RecyclerView.class).getAdapter();
        // The adapter's count covers rows that are not on screen: 3 shown plus 6 more gives 9.
        assertEquals(9, adapter.getMembers().size());
        // the one who asks is not among them
        assertFalse(AppTestSupport.visibleTexts(list).contains("Alex Martin"));
    }
}
