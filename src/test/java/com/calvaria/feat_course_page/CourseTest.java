/*
 * Checks a course's page opened from a card on Home's courses tab: its details and suggestions,
 * saving a suggested job, and sending an inquiry through a form the page starts for a result. Both
 * tests enter through CourseDashboardTest.coursesTab. They then read back what the server's store
 * holds through AppTestSupport.storeItem and storeList, instead of relying on the screen alone.
 * texts and CourseDashboardTestFind both walk a view tree recursively: the first collects every
 * TextView's text, and the second returns the first shown view of a type.
 */
package com.calvaria.feat_course_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvaria.jobsearch.JobCards;
import com.calvaria.AppTestSupport;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_course_dashboard.CourseDashboardTest;
import com.calvaria.feat_course_page.course_inquiry.CourseInquiryActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A course's page from a course card or its link, its suggestions, and an inquiry about it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CourseTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void aCourseShowsItsDetailsProviderAndSuggestionsAndSavesASuggestedJob() {
        View tab = CourseDashboardTest.coursesTab();
        AppTestSupport.tapText(tab, "Python for data analysis");
        CourseActivity course = AppTestSupport.follow(CourseActivity.class);
        View screen = course.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "1200 followers");
        AppTestSupport.awaitText(screen, "Data Analyst Intern");
        // the suggested courses come in their own answer
        CompanyDirectoryTest.awaitTexts(screen, "Python for data analysis", "Open Skills Academy", "20 hours", "English",
                "Online courses for students", "SQL for analysts", "Financial modelling in Excel", "Northwind Analytics");

        // the suggested job's save button
        JobCards.save(screen, "Data Analyst Intern");
        // The save is checked in the store, not on screen: member 1's _saved_jobs must come to
        // include job 1001.
        AppTestSupport.await("the job saved", () -> savedJobs(1).contains(1001L));
    }

    /**
     * Reads a member's saved job ids from the store. A member with no _saved_jobs field gives an
     * empty list instead of throwing, so the check above stays false until the save arrives.
     */
    static List<Long> savedJobs(long memberId) {
        List<Long> ids = new java.util.ArrayList<>();
        JsonObject member = AppTestSupport.storeItem("members", memberId);
        if (member.has("_saved_jobs")) {
            member.getAsJsonArray("_saved_jobs").forEach(e -> ids.add(e.getAsLong()));
        }
        return ids;
    }

    @Test
    public void anInquiryAboutACourseIsSentAndAnEmptyOneRefused() {
        View tab = CourseDashboardTest.coursesTab();
        AppTestSupport.tapText(tab, "Corporate finance basics");
        CourseActivity course = AppTestSupport.follow(CourseActivity.class);
        View screen = course.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "Request information");
        AppTestSupport.tapText(screen, "Request information");
        // The page starts the inquiry form for a result, so the test takes the recorded intent
        // from the course's shadow and launches the form itself with it. The assertNotNull makes a
        // missing start fail here, with a clear message.
        ShadowActivity.IntentForResult forResult = shadowOf(course).getNextStartedActivityForResult();
        assertNotNull(forResult);
        CourseInquiryActivity inquiry = AppTestSupport.launch(CourseInquiryActivity.class, forResult.intent);
        View form = inquiry.getWindow().getDecorView();
        // Sending with no message must be refused, and the latest toast's texts must include the
        // generic error string.
        AppTestSupport.tapText(form, "Send");
        AppTestSupport.await("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).toString(),
                texts(ShadowToast.getLatestToast().getView()).contains(inquiry.getString(com.calvaria.ui.StringRes.genericError)));
        // The count is taken after the refusal, so the check below needs exactly one new record,
        // the valid one. For example, with 4 stored before, the new inquiry is the one at index 4.
        int before = AppTestSupport.storeList("courseInquiries").size();

        EditText message = CourseDashboardTestFind.find(form, EditText.class);
        message.setText("Is there an evening class in Lyon?");
        AppTestSupport.tapText(form, "Send");
        AppTestSupport.await("the inquiry stored", () -> AppTestSupport.storeList("courseInquiries").size() == before + 1);
        JsonObject stored = AppTestSupport.storeList("courseInquiries").get(before).getAsJsonObject();
        assertEquals("Is there an evening class in Lyon?", stored.get("member_message").getAsString());
        // The stored inquiry must point at the course tapped above, whose id in the store is 403.
        assertEquals(403, stored.get("course_id").getAsLong());
        // This wait ends only once a second has passed from here, because its condition reads the
        // clock and no app state.
        long end = System.currentTimeMillis() + 1000;
        AppTestSupport.await("settle", () -> System.currentTimeMillis() > end);
    }

    /** The texts of a view not on screen (a toast's). */
    static List<String> texts(View view) {
        List<String> found = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            found.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    static final class CourseDashboardTestFind {
        /**
         * Depth first, returns the first view of the requested type that isShown, or null when
         * nothing in the tree qualifies. The shown form's EditText is reached this way.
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
    }
}
