package com.calvaria.feat_course_search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_course_dashboard.CourseDashboardTest;
import com.calvaria.feat_course_search.course_type.CourseSearchCourseTypeActivity;
import com.calvaria.feat_course_search.keyword.CourseSearchKeywordActivity;
import com.calvaria.feat_course_search.result.CourseSearchResultActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** K5: course search from Home's courses tab: a keyword, then a course type each change the results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CourseSearchTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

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

    @Test
    public void keywordAndCourseTypeEachChangeTheResults() {
        View tab = CourseDashboardTest.coursesTab();
        AppTestSupport.tapText(tab, "Search for a course");
        CourseSearchKeywordActivity keyword = AppTestSupport.follow(CourseSearchKeywordActivity.class);
        EditText input = find(keyword.getWindow().getDecorView(), EditText.class);
        input.setText("lyon");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        CourseSearchResultActivity results = AppTestSupport.follow(CourseSearchResultActivity.class);
        View screen = results.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "9 results");
        List<String> texts = AppTestSupport.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("lyon", "All course types", "Corporate finance basics", "MSc in Digital Marketing")));
        assertFalse(texts.toString(), texts.contains("SQL for analysts"));

        AppTestSupport.tapText(screen, "All course types");
        CourseSearchCourseTypeActivity types = AppTestSupport.follow(CourseSearchCourseTypeActivity.class);
        View typeScreen = types.getWindow().getDecorView();
        AppTestSupport.awaitText(typeScreen, "Short course");
        AppTestSupport.tapText(typeScreen, "Short course");
        CourseSearchResultActivity typed = AppTestSupport.follow(CourseSearchResultActivity.class);
        View typedScreen = typed.getWindow().getDecorView();
        AppTestSupport.awaitText(typedScreen, "7 results");
        assertTrue(AppTestSupport.visibleTexts(typedScreen).containsAll(List.of("lyon", "Short course", "Pastry workshop")));
        assertFalse(AppTestSupport.visibleTexts(typedScreen).contains("MSc in Digital Marketing"));
    }
}
