/*
 * Opens a group conversation from the inbox tab, taps the toolbar title that joins the
 * participants' names, and checks that GroupDetailsActivity lists the other participants. Tapping
 * one of them opens MemberProfileActivity, and the test checks the slug it was given.
 */
package com.calvaria.inbox;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.inbox.conversation.ConversationActivity;
import com.calvaria.inbox.groupchat.GroupDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A group conversation's bar lists its participants; a participant opens their profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupDetailsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void groupParticipantsListedAndOpened() {
        // In the inbox a group row shows the first other participant followed by the count of the
        // rest.
        View inbox = InboxSteps.inboxTab("alex.martin@example.com", "Camille Durand, +1");
        AppTestSupport.tapText(inbox, "Camille Durand, +1");
        ConversationActivity conversation = AppTestSupport.follow(ConversationActivity.class);
        // Waits for a known message so the conversation has loaded before the title is tapped.
        InboxSteps.shows(() -> conversation.getWindow().getDecorView(), "Me too, see you both there!");

        // a tap on the bar's title, the participants' names, opens the group's details
        AppTestSupport.tapText(conversation.getWindow().getDecorView(), "Alex Martin, Camille Durand, Elena Fontaine");
        GroupDetailsActivity group = AppTestSupport.follow(GroupDetailsActivity.class);
        View screen = group.getWindow().getDecorView();
        InboxSteps.shows(() -> screen, "Camille Durand");
        InboxSteps.shows(() -> screen, "Elena Fontaine");

        AppTestSupport.tapText(screen, "Elena Fontaine");
        MemberProfileActivity profile = AppTestSupport.follow(MemberProfileActivity.class);
        // The profile screen is told which member to show by the slug extra, here the one derived
        // from the tapped name.
        assertEquals("elena-fontaine", profile.getIntent().getStringExtra("member_slug"));
    }
}
