/*
 * Robolectric tests of a post's actions sheet in the feed. openActions taps a row's "Actions"
 * control, then awaitSheet polls Home's fragment manager until the "system_actions_bottom_sheet"
 * fragment has a view whose DELETE row has a click listener. The delete tests follow the sheet to
 * an AlertDialog and confirm or cancel it. They then check both the feed adapter's list, through
 * inFeed, and the stub server's store. The share test uses ShareTest's share sheet instead,
 * because the header's actions are hidden on another member's post.
 */
package com.calvaria.postactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feed.adapter.FeedAdapter;
import com.calvaria.home.HomeActivity;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.mainfeed.MainFeedTest;
import com.calvaria.model.news.News;
import com.calvaria.sharehosco.ShareCalvariaActivity;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A post's actions (Home's actions sheet, through the bus): my post's delete after its confirmation; another member's post shared in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostActionsTest {
    /** The delete row of the sheet (post_system_actions_bottom_sheet_layout: edit, delete, share). */
    public static final int DELETE = 2;

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    /** Opens my post's actions sheet from its row's action button; gives the sheet's rows. */
    public static ViewGroup openActions(HomeActivity home, MainFeedActivity feed, long newsId) {
        // The sheet is a fragment of Home, not of the feed activity, so awaitSheet searches Home's
        // fragment manager rather than the feed's.
        AppTestSupport.tapText(MainFeedTest.row(feed, newsId), "Actions");
        return awaitSheet(home);
    }

    private static ViewGroup awaitSheet(HomeActivity home) {
        DialogFragment[] sheet = {null};
        MainFeedTest.awaitFrames("the actions sheet", () -> {
            sheet[0] = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("system_actions_bottom_sheet");
            // Waiting for the listener as well as the view matters: a tap on the delete row before
            // its listener is bound would do nothing. awaitFrames advances the main looper 16 ms
            // on each poll, so the bindings get to run.
            return sheet[0] != null && sheet[0].getView() != null && ((ViewGroup) sheet[0].getView()).getChildAt(DELETE).hasOnClickListeners();
        });
        return (ViewGroup) sheet[0].getView();
    }

    /**
     * Scans the adapter's current list and returns true on the first matching id, or false when
     * the post is absent or the list is empty.
     */
    private static boolean inFeed(MainFeedActivity feed, long id) {
        RecyclerView list = feed.findViewById(R.id.news_rv);
        for (News news : ((FeedAdapter) list.getAdapter()).getNews()) {
            if (news.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void myPostIsDeletedAfterTheConfirmation() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        HomeActivity home = MainFeedTest.home;
        ViewGroup sheet = openActions(home, feed, MainFeedTest.MY_POST);
        // The layout also has a share row after delete, but on my own post only Edit and Delete
        // are among the visible texts.
        assertEquals(List.of("Edit", "Delete"), AppTestSupport.visibleTexts(sheet));
        AppTestSupport.tapText(sheet, "Delete");
        // getLatestDialog returns the most recently created dialog. Both its type and isShowing
        // are awaited before its positive button is pressed.
        AppTestSupport.await("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal from the adapter is awaited first. stored then returns null once the server has
        // deleted the post.
        AppTestSupport.await("the post gone from the feed", () -> !inFeed(feed, MainFeedTest.MY_POST));
        assertNull(MainFeedTest.stored(MainFeedTest.MY_POST));
    }

    @Test
    public void cancellingTheConfirmationKeepsThePost() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        ViewGroup sheet = openActions(MainFeedTest.home, feed, MainFeedTest.MY_POST);
        AppTestSupport.tapText(sheet, "Delete");
        AppTestSupport.await("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling only closes the dialog. The stored post and the feed row must both remain;
        // the double negative asserts that the post is still in the feed.
        AppTestSupport.await("the dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(MainFeedTest.stored(MainFeedTest.MY_POST));
        assertFalse(!inFeed(feed, MainFeedTest.MY_POST));
    }

    @Test
    public void anotherMembersPostOffersItsShareInTheApp() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        ViewGroup post = MainFeedTest.row(feed, MainFeedTest.CAMILLE_POST);
        // the header's actions are my own posts' (NewsfeedItemBindingImpl shows them on a post of mine only): its share is the footer's
        assertFalse(post.findViewById(R.id.news_header_actions).isShown());
        // This sheet comes from the row's footer Share control. "Share in the app" starts
        // ShareCalvariaActivity for a result from the feed activity, so the check below peeks at
        // the feed's started-for-result queue.
        ViewGroup sheet = com.calvaria.sharehosco.ShareTest.openShareSheet(feed);
        AppTestSupport.tapText(sheet, "Share in the app");
        AppTestSupport.await("the repost screen asked for", () -> shadowOf(feed).peekNextStartedActivityForResult() != null);
        assertEquals(ShareCalvariaActivity.class.getName(), shadowOf(feed).peekNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
