package com.calvaria.sharehosco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.mainfeed.ImageViewerTest;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.mainfeed.MainFeedTest;
import com.calvaria.post.PostActivity;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sharing a post from its share button (Home's share sheet): repost in the app, stored and shown; the system's share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShareTest {
    /** The sheet's last option (share_bottom_sheet_layout: repost in the app, send in a message, Facebook, LinkedIn, more). */
    private static final int MORE = 6;
    /** The feed row's share section (news_item's seventh type container, after the header and the text). */
    private static final int SHARED_POST = 7;
    private static final String PICTURE_POST_WORDS = "Great talk today about careers in consulting, photos from the stage";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    public static ViewGroup openShareSheet(MainFeedActivity feed) {
        return openShareSheet(feed, MainFeedTest.CAMILLE_POST);
    }

    private static ViewGroup openShareSheet(MainFeedActivity feed, long newsId) {
        AppTestSupport.tapText(MainFeedTest.row(feed, newsId), "Share");
        DialogFragment[] sheet = {null};
        MainFeedTest.awaitFrames("the share sheet", () -> {
            sheet[0] = (DialogFragment) MainFeedTest.home.getSupportFragmentManager().findFragmentByTag("share_bottom_sheet");
            return sheet[0] != null && sheet[0].getView() != null
                    && ((ViewGroup) sheet[0].getView()).getChildAt(MORE).hasOnClickListeners();
        });
        return (ViewGroup) sheet[0].getView();
    }

    @Test
    public void repostInTheAppIsStoredAndShownFirst() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        ViewGroup sheet = openShareSheet(feed, ImageViewerTest.PICTURE_POST);
        // Home's sheet offers the repost to a signed-in member, not the message (nor LinkedIn, whose app isn't installed)
        assertEquals(List.of("Share in the app", "Facebook", "More"), AppTestSupport.visibleTexts(sheet));
        AppTestSupport.tapText(sheet, "Share in the app");
        AppTestSupport.await("the repost screen asked for", () -> shadowOf(feed).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(feed).peekNextStartedActivityForResult().intent;
        ShareCalvariaActivity share = AppTestSupport.follow(ShareCalvariaActivity.class);
        // the shared post's author, words and pictures stand under the field
        AppTestSupport.awaitText(share.getWindow().getDecorView(), PICTURE_POST_WORDS);
        AppTestSupport.awaitText(share.getWindow().getDecorView(), "Camille Durand");
        assertTrue("the first picture shown", ImageViewerTest.shownSlide(share.getBinding().imageSlider).isShown());
        share.getBinding().commentInput.setText("Great news from Camille");
        AppTestSupport.tapText(share.getWindow().getDecorView(), "Share");
        AppTestSupport.await("the repost sent", share::isFinishing);

        JsonArray news = AppTestSupport.storeList("news");
        JsonObject stored = news.get(news.size() - 1).getAsJsonObject();
        assertEquals("share", stored.get("type").getAsString());
        assertEquals(1, stored.get("_owner_id").getAsLong());
        assertEquals(ImageViewerTest.PICTURE_POST, stored.get("_parent_id").getAsLong());
        assertEquals("Great news from Camille", stored.get("content").getAsString());

        shadowOf(feed).receiveResult(request, Activity.RESULT_OK, shadowOf(share).getResultIntent());
        AppTestSupport.await("the repost first in the feed", () -> MainFeedTest.texts(feed).contains("Great news from Camille"));
        // its row shows the shared post in its share section: its author, words and pictures under the repost's words
        ViewGroup row = MainFeedTest.row(feed, stored.get("id").getAsLong());
        List<String> texts = AppTestSupport.visibleTexts(row);
        assertTrue(texts.toString(), texts.containsAll(List.of("Great news from Camille", "Camille Durand", PICTURE_POST_WORDS)));
        assertTrue("the shared post's first picture shown", ImageViewerTest.shownSlide((ViewGroup) row.getChildAt(SHARED_POST)).isShown());

        // a finger on the repost's words opens its page, which shows the shared post's words and its first picture too
        AppTestSupport.tapText(row, "Great news from Camille");
        PostActivity post = AppTestSupport.follow(PostActivity.class);
        MainFeedTest.awaitTexts(post, "Great news from Camille", "Camille Durand", PICTURE_POST_WORDS);
        ViewGroup shared = (ViewGroup) AppTestSupport.withText(post.getWindow().getDecorView(), PICTURE_POST_WORDS).getParent();
        // the host draws no frames: the slider's scroll to its slide runs as a frame's draw would run it
        ViewPagerEx pager = ProfileTestSupport.first(shared, ViewPagerEx.class);
        MainFeedTest.awaitFrames("the shared post's slider at its slide", () -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        assertTrue("the shared post's first picture shown on the repost's page", ImageViewerTest.shownSlide(shared).isShown());
    }

    @Test
    public void moreSendsThePostsLinkToTheSystemsShare() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        AppTestSupport.tapText(openShareSheet(feed), "More");
        MainFeedTest.awaitFrames("the share", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent send = null;
        for (Intent i; (i = AppTestSupport.nextStarted()) != null; ) {
            send = i;
        }
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.careers.example/news/7001", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
