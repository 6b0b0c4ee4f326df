/*
 * Reaches a post's details screen two ways: from the Comment button on Camille's post in the feed,
 * and from a post tap on an organisation's updates. The feed path first checks that the newest
 * three comments show with older ones folded away. It then expands the older comments and deletes
 * Alex's comment by a long press. The deletion is checked both on screen and in the stub server's
 * stored post.
 */
package com.calvaria.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_organization_profile.OrganizationProfileTest;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.model.news.News;
import com.calvaria.mainfeed.MainFeedTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A post's details, from its comment button in the feed (the post, its comments paged, deleting my comment) and from an organisation's updates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    @Test
    public void postShowsItsCommentsPagedAndMyCommentIsDeleted() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        AppTestSupport.tapText(MainFeedTest.row(feed, MainFeedTest.CAMILLE_POST), "Comment");
        // The post screen is started by the tap; follow returns that started activity.
        PostActivity post = AppTestSupport.follow(PostActivity.class);
        // the post and its three last comments, with older ones to see
        MainFeedTest.awaitTexts(post, "Camille Durand", "Just finished my first week at Northwind, the onboarding was great!",
                "So happy for you", "Glad to have you with us", "See you at lunch", "View previous comments");
        // Before expanding, the oldest comment must still be hidden.
        assertFalse(AppTestSupport.visibleTexts(post.getWindow().getDecorView()).contains("Congratulations Camille!"));
        View decor = post.getWindow().getDecorView();
        AppTestSupport.tapText(decor, "View previous comments");
        // Once the older comments are shown, the newest ones stay listed alongside them.
        MainFeedTest.awaitTexts(post, "Congratulations Camille!", "Welcome to the team", "So happy for you");

        // a long press on Alex's own comment deletes it
        TextView mine = AppTestSupport.withText(decor, "So happy for you");
        assertNotNull(mine);
        View row = mine;
        // Climbs from the comment's text to the list's item view, which takes the long press; the
        // text must lie inside a RecyclerView item.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Waits until no view shows the comment's text any more.
        AppTestSupport.await("the comment deleted", () -> AppTestSupport.withText(decor, "So happy for you") == null);
        // The stored post's _comments must also have lost the comment, so the server removed it,
        // not just the screen.
        assertFalse(MainFeedTest.stored(MainFeedTest.CAMILLE_POST).getAsJsonArray("_comments").toString().contains("So happy for you"));
        // Only the long-pressed comment goes; its neighbour stays.
        assertTrue(AppTestSupport.visibleTexts(decor).contains("See you at lunch"));
    }

    /** From an organisation's updates: a tap on a post's text opens its details (Navigator.postNewsIntent). */
    @Test
    public void organisationsPostOpensItsDetails() {
        OldOrganizationProfileActivity profile = OrganizationProfileTest.openProfile("Northwind Analytics");
        View root = profile.getWindow().getDecorView();
        String text = "We are opening a new data lab in Paris this spring!";
        CompanyDirectoryTest.awaitTexts(root, text);
        AppTestSupport.tapText(root, text);
        PostActivity post = AppTestSupport.follow(PostActivity.class);
        // The opened screen gets the post through its "news" extra, whose id must be that
        // organisation post's, 19401.
        assertEquals(19401, ((News) post.getIntent().getParcelableExtra("news")).getId());
        MainFeedTest.awaitTexts(post, "Northwind Analytics", text);
    }
}
