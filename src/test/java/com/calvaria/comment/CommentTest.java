/*
 * Tests commenting on a post end to end. The feed's Comment tap starts the comment screen for a
 * result, and the test launches that screen from a parcelled copy of the started intent. It types
 * text with a mention picked from the search suggestions, then sends. It then checks the post's
 * stored comment and feeds the comment screen's result back to the feed against the original
 * request, expecting the row to show the comment; on failure, the message adds what the feed's
 * adapter holds for that post.
 */
package com.calvaria.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.binding.CommentFormBinding;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.mainfeed.MainFeedTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Commenting a post with no comments yet, from its comment button, with a mention picked from the search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentTest {
    /**
     * Post id used both to find the post's feed row and to read the stored post after sending.
     */
    private static final long SAM_POST = 7004;

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        AppTestSupport.closeAll();
    }

    @Test
    public void commentWithAMentionIsStoredAndShownInTheFeed() {
        MainFeedActivity feed = MainFeedTest.openFeed();
        AppTestSupport.tapText(MainFeedTest.row(feed, SAM_POST), "Comment");
        // Kept so receiveResult can later answer this same request; peek reads the started intent
        // without taking it off the shadow's queue.
        Intent request = shadowOf(feed).peekNextStartedActivityForResult().intent;
        // The system hands the screen a parcelled copy of its extras (the host here would pass the
        // feed's own post object, which the screen's result changes in place).
        CommentActivity comment = AppTestSupport.launch(CommentActivity.class, AppTestSupport.parcelled(AppTestSupport.started(CommentActivity.class)));
        CommentFormBinding form = comment.getBinding();
        MentionsEditText input = form.commentInput;
        input.requestFocus();
        input.setText("Count me in ");
        input.setSelection(input.getText().length());
        // Inserting at the cursor, after moving it to the end, makes the mention an edit just
        // before the selection, as typing it would.
        input.getText().insert(input.getSelectionStart(), "@Cam");
        RecyclerView suggestions = form.replies;
        // Both conditions are needed: a count above zero can come before the list has bound row 0,
        // and the tap below looks for the name among laid-out views.
        AppTestSupport.await("Camille among the suggestions", () -> suggestions.getAdapter().getItemCount() > 0
                && suggestions.findViewHolderForAdapterPosition(0) != null);
        AppTestSupport.tapText(suggestions, "Camille Durand");
        input.getText().append(" see you there");
        AppTestSupport.tapText(comment.getWindow().getDecorView(), "Send");
        AppTestSupport.await("the comment sent", comment::isFinishing);

        JsonArray comments = MainFeedTest.stored(SAM_POST).getAsJsonArray("_comments");
        JsonObject stored = comments.get(comments.size() - 1).getAsJsonObject();
        // The picked mention is stored in content as the display name, joining "Count me in ",
        // "Camille Durand" and " see you there", while its profile id (2) sits under mentions.
        assertEquals("Count me in Camille Durand see you there", stored.get("content").getAsString());
        assertEquals(2, stored.getAsJsonArray("mentions").get(0).getAsJsonObject().getAsJsonObject("profile").get("id").getAsInt());

        // the feed takes the result: the post now shows its comment
        shadowOf(feed).receiveResult(request, Activity.RESULT_OK, shadowOf(comment).getResultIntent());
        try {
            MainFeedTest.awaitFrames("the comment in the feed", () -> AppTestSupport.visibleTexts(MainFeedTest.row(feed, SAM_POST)).contains("Alex Martin"));
        } catch (AssertionError e) {
            com.calvaria.feed.adapter.FeedAdapter adapter = (com.calvaria.feed.adapter.FeedAdapter) ((RecyclerView) feed.findViewById(com.calvaria.R.id.news_rv)).getAdapter();
            StringBuilder state = new StringBuilder();
            for (com.calvaria.model.news.News n : adapter.getNews()) {
                if (n.getId() == SAM_POST) {
                    state.append(n.getCommentCount()).append(" ").append(n.getComments());
                }
            }
            // Rethrows with the row's visible texts plus the adapter's comment count and comments
            // for the post, keeping the original failure as the cause.
            throw new AssertionError(AppTestSupport.visibleTexts(MainFeedTest.row(feed, SAM_POST)) + " " + state, e);
        }
    }
}
