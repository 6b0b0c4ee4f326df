package com.calvaria.feat_organization_profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_company_directory.CompanyDirectoryActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E2: an organization's profile from the directory: its tabs, follow and unfollow, message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrganizationProfileTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Alex opens the directory, searches the company and taps it. */
    public static OldOrganizationProfileActivity openProfile(String name) {
        CompanyDirectoryActivity directory = CompanyDirectoryTest.openDirectory("alex.martin@example.com", "secret123");
        View root = directory.getWindow().getDecorView();
        CompanyDirectoryTest.search(root, name);
        CompanyDirectoryTest.awaitTexts(root, name);
        CompanyDirectoryTest.tap(root, name);
        OldOrganizationProfileActivity profile = AppTestSupport.follow(OldOrganizationProfileActivity.class);
        CompanyDirectoryTest.awaitTexts(profile.getWindow().getDecorView(), name);
        return profile;
    }

    public static void selectTab(OldOrganizationProfileActivity profile, int position) {
        TabLayout tabs = profile.findViewById(R.id.tab_layout);
        tabs.getTabAt(position).select();
    }

    @Test
    public void profileTabsFollowAndMessage() {
        OldOrganizationProfileActivity profile = openProfile("Northwind Analytics");
        View root = profile.getWindow().getDecorView();
        // the updates tab comes first when the organization has posts
        CompanyDirectoryTest.awaitTexts(root, "12 followers", "Following", "We are opening a new data lab in Paris this spring!");

        selectTab(profile, 1);
        CompanyDirectoryTest.awaitTexts(root, "3 open jobs", "Data Analyst Intern", "Junior Data Scientist", "Business Intelligence Intern");

        CompanyDirectoryTest.tap(root, "Following");
        AppTestSupport.await("unfollowed in the store", () -> !CompanyDirectoryTest.followed(1).contains(501L));
        CompanyDirectoryTest.awaitTexts(root, "Follow");
        CompanyDirectoryTest.tap(root, "Follow");
        AppTestSupport.await("followed in the store", () -> CompanyDirectoryTest.followed(1).contains(501L));
        CompanyDirectoryTest.awaitTexts(root, "Following");

        CompanyDirectoryTest.tap(root, "Message");
        Intent message = AppTestSupport.nextStarted();
        assertEquals("com.calvaria.inbox.conversation.ConversationActivity", message.getComponent().getClassName());
    }
}
