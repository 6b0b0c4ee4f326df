/*
 * Drives course search from Home's courses tab and checks how the results screen reacts to a
 * keyword, a course type and a discipline filter. searchFor is the shared entry: it types the
 * keyword, submits it with Enter, and returns the results activity once the expected count text
 * shows. Choosing a course type leads to a new results activity. The filters screen is started for
 * a result, and its answer is fed back into the same results activity through JobSearchTest's
 * helpers. find and onScreen inspect the view tree: the first finds the first shown view of a
 * type, and the second tells whether a text is visible at its full height.
 */
package com.calvaria.feat_course_search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_course_dashboard.CourseDashboardTest;
import com.calvaria.feat_course_search.course_type.CourseSearchCourseTypeActivity;
import com.calvaria.feat_course_search.filters.CourseSearchFiltersActivity;
import com.calvaria.feat_course_search.keyword.CourseSearchKeywordActivity;
import com.calvaria.feat_course_search.result.CourseSearchResultActivity;
import com.calvaria.jobsearch.JobSearchTest;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Course search from Home's courses tab: a keyword, a course type and the filters each change the results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CourseSearchTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Depth-first search for the first shown view of the given type, or null if there is none. The
     * keyword field and the results list are both located this way.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From Home's courses tab, searches the keyword and gives the results screen once it shows its count. */
    static CourseSearchResultActivity searchFor(String text, String count) {
        View tab = CourseDashboardTest.coursesTab();
        AppTestSupport.tapText(tab, "Search for a course");
        CourseSearchKeywordActivity keyword = AppTestSupport.follow(CourseSearchKeywordActivity.class);
        EditText input = find(keyword.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        // Only a key-down Enter event is sent. The search is submitted from the keyboard, with no
        // button tap.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        CourseSearchResultActivity results = AppTestSupport.follow(CourseSearchResultActivity.class);
        // The count argument is the ready signal: a search with no hits passes its empty-state
        // text here instead of a count line.
        AppTestSupport.awaitText(results.getWindow().getDecorView(), count);
        return results;
    }

    @Test
    public void keywordAndCourseTypeEachChangeTheResults() {
        // With the keyword lyon there are 9 results, and SQL for analysts must not be among them.
        CourseSearchResultActivity results = searchFor("lyon", "Results: 9");
        View screen = results.getWindow().getDecorView();
        List<String> texts = AppTestSupport.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("lyon", "All course types", "Corporate finance basics", "MSc in Digital Marketing")));
        assertFalse(texts.toString(), texts.contains("SQL for analysts"));

        AppTestSupport.tapText(screen, "All course types");
        CourseSearchCourseTypeActivity types = AppTestSupport.follow(CourseSearchCourseTypeActivity.class);
        View typeScreen = types.getWindow().getDecorView();
        // every type the server sends shows
        AppTestSupport.awaitText(typeScreen, "Short course");
        AppTestSupport.awaitText(typeScreen, "Degree program");
        AppTestSupport.tapText(typeScreen, "Short course");
        // Picking a type leads to a new results activity, not the earlier one. The count drops
        // from 9 to 7 while the keyword stays on screen.
        CourseSearchResultActivity typed = AppTestSupport.follow(CourseSearchResultActivity.class);
        View typedScreen = typed.getWindow().getDecorView();
        AppTestSupport.awaitText(typedScreen, "Results: 7");
        assertTrue(AppTestSupport.visibleTexts(typedScreen).containsAll(List.of("lyon", "Short course")));
        // the rows give their pictures room: the list is scrolled to the workshop, as a finger would
        androidx.recyclerview.widget.RecyclerView list = find(typedScreen, androidx.recyclerview.widget.RecyclerView.class);
        // Each evaluation scrolls the list a further 200 pixels before reading the visible texts,
        // so the workshop counts only once it has been scrolled into view.
        AppTestSupport.await("Pastry workshop among the results", () -> {
            list.scrollBy(0, 200);
            return AppTestSupport.visibleTexts(typedScreen).contains("Pastry workshop");
        });
        // A result from the search without a type must be gone once Short course is chosen.
        assertFalse(AppTestSupport.visibleTexts(typedScreen).contains("MSc in Digital Marketing"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        View screen = searchFor("nowhere to be found", "No course matches your search.").getWindow().getDecorView();
        // The empty state replaces the count line, so Results: 0 must not show next to it.
        assertFalse(AppTestSupport.visibleTexts(screen).contains("Results: 0"));
    }

    /** Whether the text shows whole on the screen, not below its bottom edge. */
    private static boolean onScreen(View root, String text) {
        // A missing text gives false. Otherwise the visible rectangle must be as tall as the view,
        // so a 48 px row with only 40 px visible counts as off screen.
        View view = AppTestSupport.withText(root, text);
        android.graphics.Rect shown = new android.graphics.Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    @Test
    public void aDisciplineChosenInTheFiltersChangesTheResults() {
        CourseSearchResultActivity results = searchFor("lyon", "Results: 9");
        View screen = results.getWindow().getDecorView();
        AppTestSupport.tapText(screen, "Filters");
        // The filters screen is started for a result. The test takes the started intent and
        // launches the filters with results as its caller, so the choice can be returned to this
        // same results screen.
        Intent request = JobSearchTest.started(CourseSearchFiltersActivity.class);
        CourseSearchFiltersActivity filters = JobSearchTest.launchForResult(CourseSearchFiltersActivity.class, request, results);
        View filterScreen = filters.getWindow().getDecorView();
        // the disciplines (course categories) and the levels (course types)
        AppTestSupport.awaitText(filterScreen, "Hospitality");
        AppTestSupport.awaitText(filterScreen, "Short course");
        AppTestSupport.tapText(filterScreen, "Finance");
        AppTestSupport.tapText(filterScreen, "Apply");

        // Passes the filters' result back to the results activity, as the system would do when the
        // filters screen finishes.
        JobSearchTest.returnResult(filters, results, request);
        // Adding the Finance discipline to the lyon keyword narrows the 9 results down to 2.
        AppTestSupport.awaitText(screen, "Results: 2");
        List<String> texts = AppTestSupport.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("lyon", "Corporate finance basics", "Accounting fundamentals")));
        assertFalse(texts.toString(), texts.contains("Pastry workshop"));
        // the count line takes the height of its text: both results show under it, on the screen
        assertTrue(onScreen(screen, "Corporate finance basics") && onScreen(screen, "Accounting fundamentals"));
    }
}
