package com.calvaria.mainfeed;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.calvaria.AppTestSupport;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** H9: a post's pictures open Home's full-screen viewer, with the post over them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ImageViewerTest {
    private static final long PICTURE_POST = 7006;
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
        // The post's two pictures stand in the section's slider, which nothing fills (its pager takes a finger's
        // touch, so the section's own click is reached by no touch): the section is clicked
        ((ViewGroup) row.getChildAt(PICTURES)).getChildAt(0).performClick();
        AppTestSupport.await("the viewer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog viewer = ShadowDialog.getLatestDialog();
        List<String> texts = AppTestSupport.visibleTexts(viewer.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Camille Durand"));
    }
}
