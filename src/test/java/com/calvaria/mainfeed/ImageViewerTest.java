package com.calvaria.mainfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** H9: a post's pictures open Home's full-screen viewer, with the post over them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ImageViewerTest {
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
        AppTestSupport.await("the viewer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog viewer = ShadowDialog.getLatestDialog();
        List<String> texts = AppTestSupport.visibleTexts(viewer.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Camille Durand"));
        // drawn once after it came, as a screen is drawn, the picture is whole, not a fade-in's first frame (alpha 0, black)
        View decor = viewer.getWindow().getDecorView();
        SimpleDraweeView picture = ProfileTestSupport.first(decor, SimpleDraweeView.class);
        AppTestSupport.await("the viewer's picture", () -> picture.getHierarchy().hasImage());
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        FadeDrawable fade = (FadeDrawable) ((ForwardingDrawable) picture.getTopLevelDrawable()).getDrawable();
        assertEquals("the picture is still fading in", FadeDrawable.TRANSITION_NONE, fade.getTransitionState());
    }

    /** The slide that the section's slider shows: its pager's page standing at the pager's scroll position. */
    public static View shownSlide(ViewGroup section) {
        ViewGroup pager = ProfileTestSupport.first(section, ViewPagerEx.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("the post's slider shows no slide (" + pager.getChildCount() + " pages)");
    }
}
