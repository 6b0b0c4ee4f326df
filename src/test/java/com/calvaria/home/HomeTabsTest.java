package com.calvaria.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.ui.custom.view_pager.TitledFragmentPagerAdapter;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** After sign-in, each of Home's four tabs shows its first data from the stub server, and the drawer shows the member. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTabsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void tabsShowTheirFirstDataAndTheDrawerTheMember() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);

        showsOnTab(home, "Jobs", "Data Analyst Intern");
        showsOnTab(home, "Messages", "Great, would Thursday at 10:00 suit you?");
        showsOnTab(home, "Advice", "How to prepare your first job interview");
        showsOnTab(home, "Courses", "SQL for analysts");

        View drawer = openDrawer(home);
        assertTrue(AppTestSupport.visibleTexts(drawer).toString(), AppTestSupport.visibleTexts(drawer).contains("Hi Alex"));
    }

    /** Taps the toolbar's menu button and waits for the drawer to open; gives the drawer's view. */
    public static View openDrawer(HomeActivity home) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // the host draws no frames: the drawer's slide runs as a frame's draw would run it
        AppTestSupport.await("the drawer open", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        return drawer.getChildAt(1);
    }

    /** Taps the tab's word in the bottom navigation and waits for its page to show the text. */
    private static void showsOnTab(HomeActivity home, String tab, String text) {
        AppTestSupport.tapText(home.findViewById(R.id.bottom_nav), tab);
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem());
        try {
            AppTestSupport.await(text, () -> page.getView() != null && AppTestSupport.visibleTexts(page.getView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not among " + AppTestSupport.visibleTexts(page.getView()), e);
        }
    }
}
