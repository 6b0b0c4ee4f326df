/*
 * Checks Home's courses tab for a signed-in member: what its first page lists, and that scrolling
 * loads the next page. coursesTab clicks the bottom navigation's courses entry and finds the
 * fragment the view pager currently shows through its TitledFragmentPagerAdapter. It returns that
 * page's view once a known course title appears there. Other test classes reuse it as their way
 * into the courses tab.
 */
package com.calvaria.feat_course_dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.ui.custom.view_pager.TitledFragmentPagerAdapter;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home's courses tab: the promoted courses, popular searches and all courses, page after page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CourseDashboardTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Signs in and opens Home's courses tab once its courses are in. */
    public static View coursesTab(HomeActivity home) {
        home.findViewById(R.id.bottom_nav).findViewById(R.id.courses_tab).performClick();
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment page = ((TitledFragmentPagerAdapter) pager.getAdapter()).getFragmentAt(pager.getCurrentItem());
        // The fragment's view can still be null right after the click, and the next two lines
        // dereference it, so this condition guards them.
        AppTestSupport.await("the courses tab", () -> page.getView() != null);
        AppTestSupport.awaitText(page.getView(), "Financial modelling in Excel");
        return page.getView();
    }

    /**
     * The no-argument form signs in with fixed credentials, follows the launch into HomeActivity,
     * and hands that activity to the overload above.
     */
    public static View coursesTab() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        return coursesTab(AppTestSupport.follow(HomeActivity.class));
    }

    @Test
    public void coursesTabShowsPromotedCoursesPopularSearchesAndPagesThroughAllCourses() {
        View tab = coursesTab();
        List<String> texts = AppTestSupport.visibleTexts(tab);
        assertTrue(texts.toString(), texts.containsAll(List.of("SQL for analysts", "Popular searches", "Culinary lessons",
                "Masters in hospitality", "Business trainings", "All courses", "Python for data analysis", "Lyon Business Institute",
                "Brand strategy")));
        // This title would only appear past the first page, so its absence shows that a single
        // page is loaded at this point.
        assertFalse("a page holds 15 courses", texts.contains("Web development bootcamp"));

        NestedScrollView scroll = tab.findViewById(R.id.course_dashboard_content_scroll);
        AppTestSupport.await("the next page of courses", () -> {
            // Each evaluation scrolls to the full measured height of the scroll view's only child,
            // which is the end of the content, and that loads the next page. A title from that
            // page ends the wait.
            scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
            return AppTestSupport.withText(tab, "Negotiation skills") != null;
        });
    }
}
