package com.calvaria.feat_member_directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_braze_links.BrazeLinksActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_member_directory.binding.FragmentMemberDirectoryConnectionRequestsBinding;
import com.calvaria.feat_job_dashboard.JobDashboardComponent;
import com.calvaria.feat_job_dashboard.JobDashboardTest;
import com.calvaria.feat_member_profile.MemberProfileTest;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.feat_onboarding.OnboardingTest;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The member directory over Home's Inbox tab: all members, the member's contacts, connecting, accepting and declining. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberDirectoryTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** The onboarding's "Connect with members" step (the Network option chosen) opens the directory on Home; gives Home. */
    private static HomeActivity directoryFromTheOnboarding(String email) {
        JobDashboardComponent dashboard = OnboardingTest.newMembersDashboard(email);
        View root = dashboard.requireView();
        AppTestSupport.awaitText(root, "Jobs");
        AppTestSupport.tapText(root, "Jobs");
        AppTestSupport.awaitText(root, "Set your job preferences");
        AppTestSupport.tapText(root, "Change option");
        View sheet = OnboardingTest.dialog(dashboard, "change_option_bottom_sheet").requireView();
        CompanyDirectoryTest.find(sheet, RecyclerView.class).scrollToPosition(2);
        AppTestSupport.awaitText(sheet, "Network");
        AppTestSupport.tapText(sheet, "Network");
        AppTestSupport.awaitText(root, "Connect with members");
        AppTestSupport.tapText(OnboardingTest.step(root, "Connect with members").getRoot(), "Connect with members");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        assertEquals("action.member_directory.open", home.getIntent().getAction());
        return home;
    }

    /** The job dashboard's suggested members: "See all members" opens the directory on Home; gives Home. */
    private static HomeActivity directoryFromTheDashboard(String email) {
        JobDashboardComponent dashboard = JobDashboardTest.dashboard(email);
        AppTestSupport.awaitText(dashboard.requireView(), "See all members");
        AppTestSupport.tapText(dashboard.requireView(), "See all members");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        assertEquals("action.member_directory.open", home.getIntent().getAction());
        return home;
    }

    private static ViewPager pager(HomeActivity home) {
        MemberDirectoryFragment[] found = new MemberDirectoryFragment[1];
        AppTestSupport.await("the directory", () -> (found[0] = (MemberDirectoryFragment) home.getSupportFragmentManager()
                .findFragmentByTag("member_directory")) != null && found[0].getView() != null);
        return found[0].requireView().findViewById(R.id.pager);
    }

    /** The row (member_directory_item_layout) of the page that shows the name, or null. */
    private static ViewGroup rowOf(View page, String name) {
        View view = AppTestSupport.withText(page, name);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (ViewGroup) view;
    }

    private static ViewGroup row(View page, String name) {
        AppTestSupport.awaitText(page, name);
        return rowOf(page, name);
    }

    /** Waits until the member's row, found anew as the list lays its rows out, shows the text (a changed row is replaced). */
    private static void rowShows(View page, String name, String text) {
        AppTestSupport.await(name + "'s row showing " + text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ViewGroup row = rowOf(page, name);
            return row != null && AppTestSupport.visibleTexts(row).contains(text);
        });
    }

    private static boolean has(long member, String field, long id) {
        JsonObject m = AppTestSupport.storeItem("members", member);
        return m.has(field) && m.getAsJsonArray(field).contains(new JsonPrimitive(id));
    }

    @Test
    public void directoryShowsAllMembersAndContactsAndConnectsAndAccepts() {
        ViewPager pager = pager(directoryFromTheDashboard("elena.fontaine@example.com"));
        View all = pager.getChildAt(0);
        View contacts = pager.getChildAt(1);

        // all members (members/search, first page by name) and the contacts (the network only)
        AppTestSupport.awaitText(all, "Aiko Sato");
        AppTestSupport.awaitText(all, "Elise Garnier");
        AppTestSupport.awaitText(contacts, "Alex Martin");
        AppTestSupport.awaitText(contacts, "Hugo Lambert");
        assertNotNull(AppTestSupport.withText(contacts, "Camille Durand"));
        assertTrue(AppTestSupport.visibleTexts(contacts).indexOf("Aiko Sato") < 0);

        // connect: the request is stored with the member; the row shows it pending (and no Accept: Elise sent no request)
        assertFalse(AppTestSupport.visibleTexts(row(all, "Elise Garnier")).contains("Accept"));
        AppTestSupport.tapText(row(all, "Elise Garnier"), "Connect");
        AppTestSupport.await("the request stored", () -> has(1201, "_connection_requests", 2001));
        rowShows(all, "Elise Garnier", "Pending");

        // Aiko's request to Elena accepted: connected both ways
        assertTrue(has(2001, "_connection_requests", 1909));
        assertTrue(AppTestSupport.visibleTexts(row(all, "Aiko Sato")).contains("Pending"));
        AppTestSupport.tapText(row(all, "Aiko Sato"), "Accept");
        AppTestSupport.await("the request accepted", () -> has(2001, "_connections", 1909) && has(1909, "_connections", 2001));
        assertFalse(has(2001, "_connection_requests", 1909));
        rowShows(all, "Aiko Sato", "Connected");
        assertFalse(AppTestSupport.visibleTexts(row(all, "Aiko Sato")).contains("Accept"));
    }

    @Test
    public void aRequestIsDeclinedFromItsRowAndAConnectionsRowOpensTheProfile() {
        ViewPager pager = pager(directoryFromTheDashboard("elena.fontaine@example.com"));
        View all = pager.getChildAt(0);
        View contacts = pager.getChildAt(1);

        // Chloe's request to Elena: her row offers Accept and Decline; Decline removes the request, the row offers Connect
        assertTrue(has(2001, "_connection_requests", 1905));
        assertTrue(AppTestSupport.visibleTexts(row(all, "Chloe Lambert")).contains("Accept"));
        AppTestSupport.tapText(row(all, "Chloe Lambert"), "Decline");
        AppTestSupport.await("the request declined", () -> !has(2001, "_connection_requests", 1905));
        assertFalse(has(2001, "_connections", 1905) || has(1905, "_connections", 2001));
        rowShows(all, "Chloe Lambert", "Connect");
        assertFalse(AppTestSupport.visibleTexts(row(all, "Chloe Lambert")).contains("Decline"));

        // a contact's row, on the contacts' page (swiped to): View profile opens the member's profile
        pager.setCurrentItem(1, false);
        AppTestSupport.awaitText(contacts, "View profile");
        AppTestSupport.tapText(row(contacts, "Alex Martin"), "View profile");
        Intent profile = AppTestSupport.follow(MemberProfileActivity.class).getIntent();
        assertEquals("alex-martin", profile.<com.calvaria.model.profile3.Member>getParcelableExtra("member").getSlug());
    }

    /** All members come twenty a page: scrolled to its end, the list loads its next pages, up to the last of the 45 other members. */
    @Test
    public void allMembersLoadTheirNextPagesAtTheListsEnd() {
        View all = pager(directoryFromTheDashboard("elena.fontaine@example.com")).getChildAt(0);
        AppTestSupport.awaitText(all, "Aiko Sato");
        RecyclerView list = CompanyDirectoryTest.find(all, RecyclerView.class);
        AppTestSupport.await("Yusuf Demir at the list's end", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppTestSupport.visibleTexts(all).contains("Yusuf Demir");
        });
        assertEquals(45, list.getAdapter().getItemCount());
    }

    /** Waits for the invite dialog over the directory; gives it. */
    private static androidx.fragment.app.DialogFragment invite(HomeActivity home) {
        MemberDirectoryFragment directory = (MemberDirectoryFragment) home.getSupportFragmentManager().findFragmentByTag("member_directory");
        AppTestSupport.await("the invite dialog", () -> directory.getChildFragmentManager().findFragmentByTag("invite_contacts_dialog") != null);
        return (androidx.fragment.app.DialogFragment) directory.getChildFragmentManager().findFragmentByTag("invite_contacts_dialog");
    }

    @Test
    public void searchOfAllMembersFindsTheNamesThatMatchAndOneThatFindsNobodyOffersTheInvite() {
        HomeActivity home = directoryFromTheOnboarding("elena.fontaine@example.com");
        ViewPager pager = pager(home);
        View all = pager.getChildAt(0);
        AppTestSupport.awaitText(all, "Camille Durand");
        CompanyDirectoryTest.search(all, "Sato");
        AppTestSupport.awaitText(all, "Hana Sato");
        AppTestSupport.await("the other members gone", () -> !AppTestSupport.visibleTexts(all).contains("Camille Durand"));
        assertTrue(AppTestSupport.visibleTexts(all).contains("Aiko Sato"));

        // a name that matches nobody: the list is gone; Invite friends opens the invite
        CompanyDirectoryTest.search(all, "Nobody");
        AppTestSupport.await("the empty result", () -> CompanyDirectoryTest.find(all, RecyclerView.class) == null);
        assertFalse(AppTestSupport.visibleTexts(all).contains("Aiko Sato"));
        AppTestSupport.awaitText(all, "Invite friends");
        AppTestSupport.tapText(all, "Invite friends");
        androidx.fragment.app.DialogFragment dialog = invite(home);
        AppTestSupport.tapText(dialog.requireView(), "Cancel");
        AppTestSupport.await("the invite closed", () -> !dialog.isAdded());

        // the contacts' page (swiped to): its search finds nobody either, and its Invite friends opens the invite too
        pager.setCurrentItem(1, false);
        View contacts = pager.getChildAt(1);
        AppTestSupport.awaitText(contacts, "Alex Martin");
        CompanyDirectoryTest.search(contacts, "Nobody");
        AppTestSupport.awaitText(contacts, "Invite friends");
        assertFalse(AppTestSupport.visibleTexts(contacts).contains("Alex Martin"));
        AppTestSupport.tapText(contacts, "Invite friends");
        invite(home);
    }

    @Test
    public void connectionRequestsPageListsTheRequestsToAnswerAcceptsThemAndInvites() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        // a tracked link to /connections, as the requests' e-mails carry
        AppTestSupport.launch(BrazeLinksActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.careers.example/l/requests-1"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        ViewPager pager = pager(home);
        assertEquals(2, pager.getCurrentItem());
        View requests = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(pager.getChildAt(i)) instanceof FragmentMemberDirectoryConnectionRequestsBinding) {
                requests = pager.getChildAt(i);
            }
        }
        // the requests sent to Alex (Omar, Tomas); not his own to Priya, nor members with none
        View page = requests;
        AppTestSupport.awaitText(page, "Omar Haddad");
        AppTestSupport.awaitText(page, "Tomas Novak");
        List<String> shown = AppTestSupport.visibleTexts(page);
        assertFalse(shown.toString(), shown.contains("Priya Nair") || shown.contains("Aiko Sato"));

        // accepted from the page: connected both ways
        AppTestSupport.tapText(row(page, "Omar Haddad"), "Accept");
        AppTestSupport.await("the request accepted", () -> has(1, "_connections", 2004) && has(2004, "_connections", 1));
        assertFalse(has(1, "_connection_requests", 2004));
        rowShows(page, "Omar Haddad", "Connected");

        // its invite card opens the invite dialog
        AppTestSupport.tapText(page, "Invite");
        invite(home);

        // declined through Tomas's profile (his member link; his dimmed row's "Pending" takes no tap): the request is gone
        View profile = MemberProfileTest.openLink("tomas-novak").getWindow().getDecorView();
        MemberProfileTest.tap(profile, "Cancel request");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await("the request declined", () -> !has(1, "_connection_requests", 2006));
        assertFalse(has(1, "_connections", 2006));
    }
}
