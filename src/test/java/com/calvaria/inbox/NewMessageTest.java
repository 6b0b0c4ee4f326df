/*
 * Drives two messaging flows end to end under Robolectric against the test server: a member found
 * by an @ search gets a message with a file attached through the system chooser, and a job read
 * from the store is shared into a new message. Each test works the screens through taps, views
 * reached by reflection and faked activity results, then reads the store's conversations to check
 * what was sent. The server starts once for the class, so both tests share one store, and
 * conversations are told apart by their exact participant-id list.
 */
package com.calvaria.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.model.job.JobPreview;
import com.calvaria.home.HomeActivity;
import com.calvaria.inbox.conversation.ConversationActivity;
import com.calvaria.inbox.newmessage.NewMessageActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A new message to a member picked from the search, with a file, creates the conversation, which opens and which the inbox then lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewMessageTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before both tests, so whatever the first test stores is still there when the
        // second runs.
        AppTestSupport.startServer();
    }

    /** Types into the recipients' field as a keyboard would, a character at a time at the cursor. */
    static void type(EditText field, String text) {
        // Focus comes first so the field has a cursor and the mention logic treats the input as
        // typed.
        field.requestFocus();
        for (char c : text.toCharArray()) {
            // Each character is a separate insert, so the text watchers fire once per character,
            // as with a keyboard. A field without a cursor reports a selection start of -1, which
            // the max turns into 0, so typing starts at the front instead of throwing.
            field.getText().insert(Math.max(0, field.getSelectionStart()), String.valueOf(c));
        }
    }

    @Test
    public void newMessageCreatesTheConversation() throws Exception {
        View inbox = InboxSteps.inboxTab("priya.nair@example.com", "New message");
        AppTestSupport.tapText(inbox, "New message");
        NewMessageActivity newMessage = AppTestSupport.follow(NewMessageActivity.class);
        View screen = newMessage.getWindow().getDecorView();

        // The leading @ is what starts the member search, and "Nin" narrows it until the
        // suggestion the next line waits for appears.
        type(InboxSteps.bound(newMessage, "mentionsInput"), "@Nin");
        InboxSteps.shows(() -> screen, "Nina Petrova");
        AppTestSupport.tapText(screen, "Nina Petrova");
        InboxSteps.<EditText>bound(newMessage, "messageInput").setText("Hello Nina, could we talk about data engineering roles?");
        // with a recipient and words, Attach asks the system for a file, which goes with the message
        AppTestSupport.tapText(screen, "Attach");
        // A one-element array, because a lambda can't assign a local variable; the await's
        // condition stores the intent it pulls so the lines after it can use it.
        ShadowActivity.IntentForResult[] asked = {null};
        // getNextStartedActivityForResult removes the intent it returns, so the loop keeps pulling
        // until the latest one is the chooser.
        AppTestSupport.await("the file asked for", () -> (asked[0] = shadowOf(newMessage).getNextStartedActivityForResult()) != null
                && Intent.ACTION_CHOOSER.equals(asked[0].intent.getAction()));
        File file = new File(newMessage.getCacheDir(), "portfolio.pdf");
        // The file has to exist before the result is delivered, because the screen reads it by the
        // URI it is handed.
        Files.write(file.toPath(), "%PDF-1.4 portfolio".getBytes(StandardCharsets.US_ASCII));
        // Handing back the same intent that was started lets Robolectric match the request code,
        // as a real chooser result would.
        shadowOf(newMessage).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        RecyclerView picked = InboxSteps.bound(newMessage, "listView");
        // Exactly one item, the file just picked; this waits for the list to be shown and filled
        // before the name is checked.
        AppTestSupport.await("the file among the attachments", () -> picked.isShown() && picked.getAdapter().getItemCount() == 1);
        InboxSteps.shows(() -> screen, "portfolio.pdf");
        AppTestSupport.tapText(screen, "Send");

        ConversationActivity conversation = AppTestSupport.follow(ConversationActivity.class);
        // Opening the conversation and showing the sent text proves the send finished before the
        // store is read.
        InboxSteps.shows(() -> conversation.getWindow().getDecorView(), "Hello Nina, could we talk about data engineering roles?");
        JsonObject created = null;
        for (JsonElement e : AppTestSupport.storeList("conversations")) {
            // toString on the JSON array gives compact JSON, so the match below depends on the
            // ids' order and on having no spaces.
            String ids = e.getAsJsonObject().get("_participant_ids").toString();
            // There is no break, so if more than one conversation has this list, the last one in
            // the store wins.
            if (ids.equals("[2005,2003]")) {
                created = e.getAsJsonObject();
            }
        }
        assertNotNull(created);
        // The first message of the new conversation is the one just sent.
        JsonObject sent = created.getAsJsonArray("_messages").get(0).getAsJsonObject();
        assertEquals("Hello Nina, could we talk about data engineering roles?", sent.get("content").getAsString());
        assertEquals("portfolio.pdf", sent.getAsJsonArray("files").get(0).getAsJsonObject().get("name").getAsString());

        // the inbox, opened again (its link), lists the new conversation
        HomeActivity home = AppTestSupport.launch(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobsboard.example/inbox")).setPackage(newMessage.getPackageName()));
        // The inbox deep link is launched as a fresh Home, and it has to list the new conversation
        // under the recipient's name.
        InboxSteps.shows(() -> home.getWindow().getDecorView(), "Nina Petrova");
    }

    /** A job shared from its page (the share sheet's in-app message) goes with the message as a job message. */
    @Test
    public void sharedJobGoesWithTheMessage() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        // Reads job 1002 from the same store the server serves, so the preview matches what the
        // job's page would show.
        JsonObject stored = InboxSteps.stored("jobs", 1002);
        // Gson fills JobPreview by matching its field names to the stored JSON keys.
        JobPreview job = new Gson().fromJson(stored, JobPreview.class);
        // Opens the composer through the same Navigator intent the share sheet uses, with the job
        // already attached.
        NewMessageActivity newMessage = AppTestSupport.launch(NewMessageActivity.class,
                Navigator.newMessageWithJobPreviewIntent(RuntimeEnvironment.getApplication(), job));
        View screen = newMessage.getWindow().getDecorView();
        // The job's title showing confirms that the preview came through the intent before a
        // recipient is picked.
        InboxSteps.shows(() -> screen, "Junior Data Scientist");

        type(InboxSteps.bound(newMessage, "mentionsInput"), "@Omar");
        InboxSteps.shows(() -> screen, "Omar Haddad");
        AppTestSupport.tapText(screen, "Omar Haddad");
        InboxSteps.<EditText>bound(newMessage, "messageInput").setText("This one fits your profile.");
        AppTestSupport.tapText(screen, "Send");

        // Waiting for the conversation screen makes sure the send has finished before the store is
        // searched.
        AppTestSupport.follow(ConversationActivity.class);
        JsonObject sent = null;
        for (JsonElement e : AppTestSupport.storeList("conversations")) {
            // Matches the participant list exactly, in this order; the last match in the store is
            // kept.
            if (e.getAsJsonObject().get("_participant_ids").toString().equals("[1,2004]")) {
                sent = e.getAsJsonObject().getAsJsonArray("_messages").get(0).getAsJsonObject();
            }
        }
        assertNotNull(sent);
        // The shared job makes the first message a job message rather than plain text, and it
        // carries the job's id.
        assertEquals("job", sent.get("type").getAsString());
        assertEquals(1002, sent.getAsJsonObject("job").get("id").getAsLong());
    }
}
