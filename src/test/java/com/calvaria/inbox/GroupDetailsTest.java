package com.calvaria.inbox;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.inbox.conversation.ConversationActivity;
import com.calvaria.inbox.groupchat.GroupDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** I4: a group conversation's bar lists its participants; a participant opens their profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupDetailsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void groupParticipantsListedAndOpened() {
        View inbox = InboxSteps.inboxTab("alex.martin@example.com", "Camille Durand, +1");
        InboxSteps.row(inbox, "Camille Durand, +1").performClick();
        ConversationActivity conversation = AppTestSupport.follow(ConversationActivity.class);
        InboxSteps.shows(() -> conversation.getWindow().getDecorView(), "Me too, see you both there!");

        conversation.findViewById(R.id.toolbar).performClick();
        GroupDetailsActivity group = AppTestSupport.follow(GroupDetailsActivity.class);
        View screen = group.getWindow().getDecorView();
        InboxSteps.shows(() -> screen, "Camille Durand");
        InboxSteps.shows(() -> screen, "Lea Fontaine");

        InboxSteps.row(screen, "Lea Fontaine").performClick();
        MemberProfileActivity profile = AppTestSupport.follow(MemberProfileActivity.class);
        assertEquals("lea-fontaine", profile.getIntent().getStringExtra("member_slug"));
    }
}
