package com.calvaria.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_braze_links.BrazeLinksActivity;
import com.calvaria.feat_inbox.inbox.InboxActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.inbox.conversation.ConversationActivity;
import com.calvaria.utils.AppUtils;
import com.calvaria.utils.DateHelper;
import com.calvaria.utils.MessageDateHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A conversation opened from the inbox shows its messages; a text and a file sent are shown and stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConversationTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void conversationShowsMessagesAndSendsTextAndFile() throws Exception {
        View inbox = InboxSteps.inboxTab("alex.martin@example.com", "Elena Fontaine");
        AppTestSupport.tapText(inbox, "Elena Fontaine");
        ConversationActivity conversation = AppTestSupport.follow(ConversationActivity.class);
        View screen = conversation.getWindow().getDecorView();
        InboxSteps.shows(() -> screen, "Hi Alex, I saw your talk on dashboards at the meetup.");
        // the messages loaded, no loading message beside them
        assertFalse(AppTestSupport.visibleTexts(screen).toString(), AppTestSupport.visibleTexts(screen).contains("Loading messages…"));

        EditText input = InboxSteps.bound(conversation, "messageInput");
        input.setText("Here are the slides, enjoy!");
        AppTestSupport.tapText(screen, "Send");
        InboxSteps.shows(() -> screen, "Here are the slides, enjoy!");
        AppTestSupport.await("the message stored", () -> lastMessage(27001).get("content").getAsString().equals("Here are the slides, enjoy!"));

        // a file: the attach button asks the system for one, the answer is attached and sent
        AppTestSupport.tapText(screen, "Attach");
        ShadowActivity.IntentForResult pick = shadowOf(conversation).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File file = new File(conversation.getCacheDir(), "slides.pdf");
        Files.write(file.toPath(), "%PDF-1.4 slides".getBytes(StandardCharsets.US_ASCII));
        shadowOf(conversation).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        androidx.recyclerview.widget.RecyclerView picked = InboxSteps.bound(conversation, "recyclerView");
        AppTestSupport.await("the file among the attachments", () -> picked.isShown() && picked.getAdapter().getItemCount() == 1);
        InboxSteps.shows(() -> screen, "slides.pdf");
        // Send takes typed words only (the binding enables it on the input's text): the file goes with a word
        input.setText("The slides");
        AppTestSupport.tapText(screen, "Send");
        AppTestSupport.await("the file stored", () -> lastMessage(27001).getAsJsonArray("files").size() == 1);
        JsonObject sent = lastMessage(27001).getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("slides.pdf", sent.get("name").getAsString());
        assertEquals(15, sent.get("_size").getAsInt());
    }

    /** The conversations' link with no conversation's id after it (as an e-mail about unread messages carries) opens the inbox. */
    @Test
    public void conversationsLinkWithoutAnIdOpensTheInbox() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.launch(BrazeLinksActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.careers.example/l/inbox-1"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        InboxActivity inbox = AppTestSupport.follow(InboxActivity.class);
        InboxSteps.shows(() -> inbox.getWindow().getDecorView(), "Elena Fontaine");
    }

    /** A conversation the server doesn't have (a stale link or push): the screen shows its error state, and nothing to send into. */
    @Test
    public void unknownConversationShowsTheErrorState() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        ConversationActivity conversation = AppTestSupport.launch(ConversationActivity.class,
                Navigator.conversationByIdIntent(RuntimeEnvironment.getApplication(), 99999L));
        View screen = conversation.getWindow().getDecorView();
        String error = conversation.getString(R.string.online_status);
        try {
            AppTestSupport.await("the error state", () -> AppTestSupport.visibleTexts(screen).contains(error));
        } catch (AssertionError e) {
            throw new AssertionError(AppTestSupport.visibleTexts(screen).toString(), e);
        }
        assertFalse(InboxSteps.<View>bound(conversation, "sendButton").isShown());
    }

    /** A conversation's link (a tracked one, as messages' e-mails and pushes carry) opens the inbox and, over it, that conversation. */
    @Test
    public void conversationLinkOpensTheConversation() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.launch(BrazeLinksActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.careers.example/l/msg-27001"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        ConversationActivity conversation = AppTestSupport.follow(ConversationActivity.class);
        InboxSteps.shows(() -> conversation.getWindow().getDecorView(), "Hi Alex, I saw your talk on dashboards at the meetup.");
    }

    /** Messages of the same day of the year in two years are two days (a date between them); one of years ago is not "Today" but its date. */
    @Test
    public void messagesOfAnotherYearAreAnotherDay() {
        assertFalse(MessageDateHelper.INSTANCE.isSameDay("2023-03-01", "2024-02-29"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -4);
        String date = DateHelper.INSTANCE.getInputFormatter().format(day.getTime());
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", AppUtils.INSTANCE.getAcceptedLocale()).format(day.getTime()),
                MessageDateHelper.INSTANCE.getRelativeDateLabel(RuntimeEnvironment.getApplication(), date));
    }

    static JsonObject lastMessage(long conversationId) {
        JsonObject conversation = InboxSteps.stored("conversations", conversationId);
        assertNotNull(conversation);
        JsonElement last = null;
        for (JsonElement m : conversation.getAsJsonArray("_messages")) {
            last = m;
        }
        assertTrue(last != null);
        return last.getAsJsonObject();
    }
}
