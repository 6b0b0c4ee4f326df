/*
 * Exercises an event's feed tab: reading its posts, writing and deleting one's own post (also
 * after the activity is recreated), reloading an emptied feed, and liking a post. openFeed reaches
 * the event through EventTest.openEvent and makes sure member 1's stored answer is going. It then
 * selects the Feed tab, and the other helpers and tests work from there. post looks a post up in
 * the store's news by event id and content. row finds that post's row on screen through the feed
 * fragment's RecyclerView and its NewsFeedAdapter.
 */
package com.calvaria.feat_events;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_events.feed.EventFeedFragment;
import com.calvaria.feat_newsfeed.NewsFeedAdapter;
import com.calvaria.mainfeed.MainFeedTest;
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

/** An event's feed: its posts, writing one and deleting it, liking one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EventFeedTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Returns the first stored news item that matches both the event id and the exact content, or
     * null. Deletions are confirmed by this null, so test posts use content that no other post in
     * the event shares.
     */
    static JsonObject post(long eventId, String content) {
        for (JsonElement e : AppTestSupport.storeList("news")) {
            JsonObject n = e.getAsJsonObject();
            if (n.has("_event_id") && n.get("_event_id").getAsLong() == eventId && content.equals(n.get("content").getAsString())) {
                return n;
            }
        }
        return null;
    }

    /** Alex (going) opens the event's feed tab. */
    static EventsActivity openFeed() {
        EventsActivity event = EventTest.openEvent();
        View root = event.getWindow().getDecorView();
        // one who goes writes in the feed
        CompanyDirectoryTest.awaitTexts(root, "Northwind Data Night", "Going");
        // Going is tapped only when the store doesn't already hold that answer, because tapping
        // the same answer again takes it back, as EventTest shows.
        if (!"going".equals(EventTest.answer(19201, 1))) {
            AppTestSupport.tapText(root, "Going");
            AppTestSupport.await("going in the store", () -> "going".equals(EventTest.answer(19201, 1)));
        }
        TabLayout tabs = event.findViewById(R.id.tabs);
        // The Feed tab is tapped only after the layout holds both tabs.
        AppTestSupport.await("the tabs", () -> tabs.getTabCount() == 2);
        AppTestSupport.tapText(tabs, "Feed");
        AppTestSupport.slide(event.findViewById(R.id.pager));
        CompanyDirectoryTest.awaitTexts(root, "Lena Fischer", "Looking forward to the demos.");
        return event;
    }

    /** The sections (news_item: header, text, footer, comments) of the feed's row that shows the post. */
    static ViewGroup row(EventsActivity event, String content) {
        RecyclerView list = null;
        // The loop keeps the last EventFeedFragment it meets. That fragment's RecyclerView is the
        // feed searched below.
        for (Fragment fragment : event.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventFeedFragment) {
                list = CompanyDirectoryTest.find(fragment.getView(), RecyclerView.class);
            }
        }
        RecyclerView feed = list;
        NewsFeedAdapter adapter = (NewsFeedAdapter) feed.getAdapter();
        // The lambdas write their results into one-element arrays, because captured locals must be
        // effectively final.
        int[] position = {-1};
        AppTestSupport.await(content + " in the feed", () -> {
            for (int i = 0; i < adapter.getNews().size(); i++) {
                if (content.equals(adapter.getNews().get(i).getContent())) {
                    // Adapter positions count header rows before the news. For example, a post at
                    // index 3 behind one header sits at position 4. If several posts match, the
                    // last one wins.
                    position[0] = i + adapter.getHeaderCount();
                }
            }
            return position[0] >= 0;
        });
        // Scrolling first lets the RecyclerView lay out that position.
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the next
        // wait lasts until the row exists.
        feed.scrollToPosition(position[0]);
        View[] row = {null};
        AppTestSupport.await("the row of " + content, () -> {
            RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(position[0]);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        // The row's first child is the layout that holds the header, text, footer and comments
        // sections, where Actions and Like are searched.
        return (ViewGroup) ((ViewGroup) row[0]).getChildAt(0);
    }

    /** Writes a post on the event's feed through its composer; back on the event, the new post heads its feed. */
    private static void writePost(EventsActivity event, String text) {
        View root = event.getWindow().getDecorView();
        // The write button must exist before New post is tapped. The post is then confirmed in the
        // store under event 19201.
        AppTestSupport.await("the write button", () -> CompanyDirectoryTest.find(root, FloatingActionButton.class) != null);
        AppTestSupport.tapText(root, "New post");
        EventFeedInputActivity input = AppTestSupport.follow(EventFeedInputActivity.class);
        View form = input.getWindow().getDecorView();
        CompanyDirectoryTest.find(form, EditText.class).setText(text);
        AppTestSupport.tapText(form, "Post");
        AppTestSupport.await("the post in the store", () -> post(19201, text) != null);
        // The event activity gets the composer's result only when the test passes it on: the
        // result code and intent are read from the composer's shadow and delivered to the event.
        AppTestSupport.await("the composer closed", input::isFinishing);
        shadowOf(event).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        CompanyDirectoryTest.awaitTexts(root, text);
    }

    @Test
    public void readTheFeedPostAndDeleteMyPost() {
        EventsActivity event = openFeed();
        View root = event.getWindow().getDecorView();

        writePost(event, "Can't wait, I'll bring a colleague.");
        assertTrue(post(19201, "Can't wait, I'll bring a colleague.").get("_owner_id").getAsLong() == 1);
        CompanyDirectoryTest.awaitTexts(root, "Looking forward to the demos.");

        // my post's actions: delete
        AppTestSupport.tapText(row(event, "Can't wait, I'll bring a colleague."), "Actions");
        // Idling the main looper runs the pending work from the tap, so the actions sheet's
        // fragment can be found by its tag, news_actions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment sheet = event.getSupportFragmentManager().findFragmentByTag("news_actions");
        AppTestSupport.tapText(sheet.getView(), "Delete");
        AppTestSupport.await("the post gone from the store", () -> post(19201, "Can't wait, I'll bring a colleague.") == null);
        AppTestSupport.await("the post gone from the feed", () -> !AppTestSupport.visibleTexts(root).contains("Can't wait, I'll bring a colleague."));
        CompanyDirectoryTest.awaitTexts(root, "Looking forward to the demos.");
    }

    @Test
    public void myPostsActionsStillDeleteItAfterARotation() {
        EventsActivity event = openFeed();
        writePost(event, "Slides are ready for the night.");

        AppTestSupport.tapText(row(event, "Slides are ready for the night."), "Actions");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the device turns with the sheet open: the screen and its sheet are made anew
        EventsActivity turned = AppTestSupport.recreate(event);
        Fragment sheet = turned.getSupportFragmentManager().findFragmentByTag("news_actions");
        AppTestSupport.await("the sheet made anew", () -> sheet.getView() != null);
        AppTestSupport.tapText(sheet.getView(), "Delete");
        AppTestSupport.await("the post gone from the store", () -> post(19201, "Slides are ready for the night.") == null);
    }

    @Test
    public void retryReloadsTheFeed() {
        EventsActivity event = openFeed();
        ViewGroup feed = null;
        for (Fragment fragment : event.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventFeedFragment) {
                feed = (ViewGroup) fragment.getView();
            }
        }
        // the feed as a failed first load leaves it: no posts
        NewsFeedAdapter adapter = (NewsFeedAdapter) CompanyDirectoryTest.find(feed, RecyclerView.class).getAdapter();
        // The adapter is emptied by hand to match what a failed first load leaves. Then every
        // direct child of the fragment's root that has a click listener is clicked, which reaches
        // the retry control without naming its id.
        adapter.setNews(new java.util.ArrayList<>());
        AppTestSupport.await("the feed emptied", () -> !AppTestSupport.visibleTexts(event.getWindow().getDecorView()).contains("Looking forward to the demos."));
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildAt(i).hasOnClickListeners()) {
                feed.getChildAt(i).performClick();
            }
        }
        // The known post showing again means the feed was loaded again.
        CompanyDirectoryTest.awaitTexts(event.getWindow().getDecorView(), "Looking forward to the demos.");
    }

    @Test
    public void likeAPost() {
        EventsActivity event = openFeed();
        AppTestSupport.tapText(row(event, "Looking forward to the demos."), "Like");
        // Post 19412's _likes must read exactly [1], meaning member 1 alone. The counter check
        // looks the row up again on each evaluation, so it reads the row currently bound to that
        // post.
        AppTestSupport.await("the like stored", () -> AppTestSupport.storeItem("news", 19412).getAsJsonArray("_likes").toString().equals("[1]"));
        AppTestSupport.await("the like counted", () -> "1".contentEquals(MainFeedTest.likesCount(row(event, "Looking forward to the demos.")).getText()));
    }
}
