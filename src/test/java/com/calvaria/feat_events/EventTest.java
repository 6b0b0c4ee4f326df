package com.calvaria.feat_events;

import static org.junit.Assert.assertFalse;

import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_events.attendees.AttendeesActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_organization_profile.OrganizationProfileTest;
import com.calvaria.feat_organization_profile.old.OldOrganizationProfileActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E7: an organization's event from its profile: details, answering, attendees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EventTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Alex's answer to the event in the store, or null. */
    public static String answer(long eventId, long memberId) {
        for (JsonElement e : AppTestSupport.storeItem("events", eventId).getAsJsonArray("_attendees")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("member").getAsLong() == memberId) {
                return record.get("status").getAsString();
            }
        }
        return null;
    }

    public static EventsActivity openEvent() {
        OldOrganizationProfileActivity profile = OrganizationProfileTest.openProfile("Northwind Analytics");
        View root = profile.getWindow().getDecorView();
        OrganizationProfileTest.selectTab(profile, 0);
        CompanyDirectoryTest.awaitTexts(root, "Northwind Data Night");
        CompanyDirectoryTest.tap(root, "Northwind Data Night");
        EventsActivity event = AppTestSupport.follow(EventsActivity.class);
        return event;
    }

    @Test
    public void answerTheEventAndSeeWhoIsGoing() {
        EventsActivity event = openEvent();
        View root = event.getWindow().getDecorView();
        CompanyDirectoryTest.awaitTexts(root, "Northwind Data Night", "An evening with our data teams: talks, demos and a drink. Meet the people you could work with.",
                "12 Rue de la Paix, Paris", "Free", "Going");
        CompanyDirectoryTest.tap(root, "Going");
        AppTestSupport.await("going in the store", () -> "going".equals(answer(19201, 1)));
        // the same answer again takes it back
        CompanyDirectoryTest.tap(root, "Going");
        AppTestSupport.await("no answer in the store", () -> answer(19201, 1) == null);
        CompanyDirectoryTest.tap(root, "Maybe");
        AppTestSupport.await("maybe in the store", () -> "maybe_going".equals(answer(19201, 1)));
        CompanyDirectoryTest.tap(root, "Going");
        AppTestSupport.await("going in the store", () -> "going".equals(answer(19201, 1)));

        CompanyDirectoryTest.tap(root, "Who is going");
        AttendeesActivity attendees = AppTestSupport.follow(AttendeesActivity.class);
        View list = attendees.getWindow().getDecorView();
        CompanyDirectoryTest.awaitTexts(list, "Lena Fischer", "Marco Ricci", "Alex Martin");
        assertFalse(AppTestSupport.visibleTexts(list).contains("Ines Morel"));
    }
}
