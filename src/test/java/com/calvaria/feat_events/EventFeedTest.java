package com.calvaria.feat_events;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.input.event_feed.EventFeedInputActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E8: an event's feed: its posts, and writing one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EventFeedTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    static JsonObject post(long eventId, String content) {
        for (JsonElement e : AppTestSupport.storeList("news")) {
            JsonObject n = e.getAsJsonObject();
            if (n.has("_event_id") && n.get("_event_id").getAsLong() == eventId && content.equals(n.get("content").getAsString())) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void readTheFeedAndPost() {
        EventsActivity event = EventTest.openEvent();
        View root = event.getWindow().getDecorView();
        // one who goes writes in the feed
        CompanyDirectoryTest.awaitTexts(root, "Northwind Data Night", "Going");
        if (!"going".equals(EventTest.answer(19201, 1))) {
            CompanyDirectoryTest.tap(root, "Going");
            AppTestSupport.await("going in the store", () -> "going".equals(EventTest.answer(19201, 1)));
        }
        TabLayout tabs = event.findViewById(R.id.tabs);
        AppTestSupport.await("the tabs", () -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        CompanyDirectoryTest.awaitTexts(root, "Lena Fischer", "Looking forward to the demos.");

        AppTestSupport.await("the write button", () -> CompanyDirectoryTest.find(root, FloatingActionButton.class) != null);
        CompanyDirectoryTest.find(root, FloatingActionButton.class).performClick();
        EventFeedInputActivity input = AppTestSupport.follow(EventFeedInputActivity.class);
        View form = input.getWindow().getDecorView();
        CompanyDirectoryTest.find(form, EditText.class).setText("Can't wait, I'll bring a colleague.");
        CompanyDirectoryTest.tap(form, "Post");
        AppTestSupport.await("the post in the store", () -> post(19201, "Can't wait, I'll bring a colleague.") != null);
        assertTrue(post(19201, "Can't wait, I'll bring a colleague.").get("_owner_id").getAsLong() == 1);
        AppTestSupport.await("the composer closed", input::isFinishing);
    }
}
