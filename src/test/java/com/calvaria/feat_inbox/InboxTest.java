package com.calvaria.feat_inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.inbox.InboxSteps;
import com.calvaria.inbox.newmessage.NewMessageActivity;
import com.calvaria.utils.AppUtils;
import com.calvaria.utils.DateHelper;

import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home's inbox tab lists the member's conversations, with the button that writes a new one; a long press deletes one, on the server too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InboxTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void inboxListsConversationsAndDeletesOne() {
        View inbox = InboxSteps.inboxTab("alex.martin@example.com", "Marco Ferri");
        assertTrue(AppTestSupport.visibleTexts(inbox).toString(), AppTestSupport.visibleTexts(inbox).contains("That would be great, could you send them here?"));
        // beside the conversations, the button that writes a new message
        AppTestSupport.tapText(inbox, "New message");
        assertEquals(NewMessageActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        InboxSteps.row(inbox, "Marco Ferri").performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppTestSupport.await("Marco's conversation gone", () -> AppTestSupport.withText(inbox, "Marco Ferri") == null);
        // the row leaves the list as the request goes; the store follows when it arrives
        AppTestSupport.await("Alex out of the stored conversation",
                () -> !InboxSteps.stored("conversations", 27003).getAsJsonArray("_participant_ids").contains(new JsonPrimitive(1)));
    }

    /** A member whose profile is not full and who has no conversation gets the empty state, whose button writes a new message. */
    @Test
    public void emptyInboxOffersANewMessage() {
        View inbox = InboxSteps.inboxTab("priya.nair@example.com", "New message");
        AppTestSupport.tapText(inbox, "New message");
        assertEquals(NewMessageActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    /** The inbox asks for the next page of conversations when its end is reached. */
    @Test
    public void inboxPagesItsConversations() {
        View inbox = InboxSteps.inboxTab("elena.fontaine@example.com", "Hugo Lambert");
        RecyclerView list = InboxSteps.first(inbox, RecyclerView.class);
        AppTestSupport.await("the first page", () -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        AppTestSupport.await("the second page", () -> list.getAdapter().getItemCount() == 17);
        list.scrollToPosition(16);
        InboxSteps.shows(() -> inbox, "Tomas Novak");
    }

    /** A conversation whose last message is of the same day some years ago is dated with its year, not given as a time of day. */
    @Test
    public void aLastMessageOfAnotherYearShowsItsDate() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.YEAR, -4);
        String sent = DateHelper.INSTANCE.getFormatter("yyyy-MM-dd'T'HH:mm:ssZZZZ").format(day.getTime());
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", AppUtils.INSTANCE.getAcceptedLocale()).format(day.getTime()),
                DateHelper.INSTANCE.formatLocalTimestamp(sent));
    }
}
