/*
 * Opens an organization's profile, follows its follower count to FollowersActivity, and checks
 * that the list loads its second page by scrolling. The fixed screen qualifiers give a known
 * number of rows on screen, which the scroll positions rely on. It ends by tapping a follower and
 * checking that the member profile opens with that follower's slug.
 */
package com.calvaria.followers;


import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.feat_organization_profile.OrganizationProfileTest;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An organization's followers, a page at a time, from its profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FollowersTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void followersLoadPageByPage() {
        OldOrganizationProfileActivity profile = OrganizationProfileTest.openProfile("Northwind Analytics");
        // The count label only appears once the profile's data has loaded, so the test waits for
        // it before tapping.
        CompanyDirectoryTest.awaitTexts(profile.getWindow().getDecorView(), "12 followers");
        AppTestSupport.tapText(profile.getWindow().getDecorView(), "12 followers");
        FollowersActivity followers = AppTestSupport.follow(FollowersActivity.class);
        View root = followers.getWindow().getDecorView();
        CompanyDirectoryTest.awaitTexts(root, "Alex Martin", "Lena Fischer");
        // the second page comes as the list nears its end (as soon as it lays out its tenth row)
        RecyclerView list = CompanyDirectoryTest.find(root, RecyclerView.class);
        // Position 9 is the tenth row, the one whose layout asks for the next page.
        list.scrollToPosition(9);
        // Twelve profiles in the adapter matches the "12 followers" label, meaning the second page
        // has been appended.
        AppTestSupport.await("the second page", () -> followers.getAdapter().getProfiles().size() == 12);
        // Scrolls to the last of the twelve so that the rows of the second page are laid out and
        // visible.
        list.scrollToPosition(11);
        CompanyDirectoryTest.awaitTexts(root, "Hugo Petit", "Sara Costa");

        // a finger on a follower's name opens the member's profile
        AppTestSupport.tapText(root, "Sara Costa");
        MemberProfileActivity member = AppTestSupport.follow(MemberProfileActivity.class);
        // The profile screen receives the member by slug, taken from the row that was tapped.
        assertEquals("sara-costa", member.getIntent().getStringExtra("member_slug"));
    }
}
