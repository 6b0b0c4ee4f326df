/*
 * Opens the feed, taps likes on Camille's post and follows to the likes screen. It then waits for
 * both likers' names and checks that a member who didn't like the post is not listed.
 */
package com.calvaria.likes;

import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.mainfeed.MainFeedTest;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A post's likes count opens the members who liked it, read from the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LikesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        // Closes the screens each test opened, so the next test starts without leftover
        // activities.
        AppTestSupport.closeAll();
    }

    @Test
    public void likesCountShowsWhoLikedThePost() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        AppTestSupport.tapText(MainFeedTest.row(feed, MainFeedTest.CAMILLE_POST), "likes");
        LikesActivity likes = AppTestSupport.follow(LikesActivity.class);
        MainFeedTest.awaitTexts(likes, "Sam Okafor", "Jonas Weber");
        // Checked only after the likers are shown, so the list has loaded when the absence is
        // asserted.
        assertFalse(AppTestSupport.visibleTexts(likes.getWindow().getDecorView()).contains("Recruiting Northwind"));
    }
}
