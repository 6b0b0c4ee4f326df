/*
 * Opens the feed, finds the picture post's row and taps the slide its slider is showing. It then
 * waits for the latest dialog to be showing and checks that the dialog carries the post author's
 * name. shownSlide is public so other tests can find a slider's current page the same way.
 */
package com.calvaria.mainfeed;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A post's pictures open Home's full-screen viewer, with the post over them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ImageViewerTest {
    /**
     * The stub server's post that has pictures.
     */
    public static final long PICTURE_POST = 7006;
    /** The row's picture section (news_item's fifth type container, after the header and the text). */
    private static final int PICTURES = 5;

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    @Test
    public void picturesOpenTheViewerWithThePost() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        ViewGroup row = MainFeedTest.row(feed, PICTURE_POST);
        AppTestSupport.tap(shownSlide((ViewGroup) row.getChildAt(PICTURES)), "the post's first picture");
        // The latest dialog is null until one is created, so the null check comes before
        // isShowing.
        AppTestSupport.await("the viewer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog viewer = ShadowDialog.getLatestDialog();
        List<String> texts = AppTestSupport.visibleTexts(viewer.getWindow().getDecorView());
        // The list of texts is the failure message, showing what the viewer held instead.
        assertTrue(texts.toString(), texts.contains("Camille Durand"));
    }

    /** The slide that the section's slider shows: its pager's page standing at the pager's scroll position. */
    public static View shownSlide(ViewGroup section) {
        ViewGroup pager = ProfileTestSupport.first(section, ViewPagerEx.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is the shown one when its left edge equals the pager's scroll offset; at
            // scrollX 0, the page whose left is 0 is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // No page lines up with the scroll offset, so the error reports how many pages the pager
        // held.
        throw new AssertionError("the post's slider shows no slide (" + pager.getChildCount() + " pages)");
    }
}
