package com.calvaria.feat_events;

import static org.junit.Assert.assertEquals;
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

/** An organization's event from its profile: details, answering, attendees. */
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

    /** Taps an answer and waits for the store and the page to hold the new one (null: none). */
    static void answer(EventsActivity event, String button, String expected) {
        AppTestSupport.tapText(event.getWindow().getDecorView(), button);
        AppTestSupport.await(expected + " in the store and on the page", () -> java.util.Objects.equals(expected, answer(19201, 1))
                && java.util.Objects.equals(expected, shown(event)));
    }

    /** The answer the event's page holds. */
    static String shown(EventsActivity event) {
        com.calvaria.model.state2.Resource<com.calvaria.model.attendee.Event> state =
                new androidx.lifecycle.ViewModelProvider(event).get(com.calvaria.feat_events.about.EventAboutViewModel.class).getState().getValue();
        com.calvaria.model.attendee.Event shown = state == null ? null : state.getData();
        com.calvaria.model.attendee.Attendee attendee = shown == null ? null : shown.getAttendee();
        return attendee == null ? null : attendee.getStatusCode().name();
    }

    /** The event's start and end as its page words them in the device's zone ("May 04 at 18:00 - May 04 at 21:00"). */
    static String dateLine(long eventId) throws java.text.ParseException {
        JsonObject event = AppTestSupport.storeItem("events", eventId);
        // the stub dates its events in UTC
        java.text.SimpleDateFormat sent = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
        sent.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        java.text.SimpleDateFormat shown = new java.text.SimpleDateFormat("MMMM dd 'at' HH:mm", java.util.Locale.getDefault());
        return shown.format(sent.parse(event.get("start_date").getAsString())) + " - " + shown.format(sent.parse(event.get("end_date").getAsString()));
    }

    public static EventsActivity openEvent() {
        OldOrganizationProfileActivity profile = OrganizationProfileTest.openProfile("Northwind Analytics");
        View root = profile.getWindow().getDecorView();
        OrganizationProfileTest.selectTab(profile, 0);
        CompanyDirectoryTest.awaitTexts(root, "Northwind Data Night");
        AppTestSupport.tapText(root, "Northwind Data Night");
        EventsActivity event = AppTestSupport.follow(EventsActivity.class);
        return event;
    }

    @Test
    public void answerTheEventAndSeeWhoIsGoing() throws Exception {
        EventsActivity event = openEvent();
        View root = event.getWindow().getDecorView();
        CompanyDirectoryTest.awaitTexts(root, "Northwind Data Night", "An evening with our data teams: talks, demos and a drink. Meet the people you could work with.",
                "12 Rue de la Paix, Paris", "Free", "Going", dateLine(19201));
        if (answer(19201, 1) != null) {
            // an answer left by another test in this run: the same answer again takes it back
            answer(event, "going".equals(answer(19201, 1)) ? "Going" : "Maybe", null);
        }
        answer(event, "Going", "going");
        // the same answer again takes it back
        answer(event, "Going", null);
        answer(event, "Maybe", "maybe_going");
        answer(event, "Going", "going");
        // the page marks the answer: the Going row's check shows
        View check = ((android.view.ViewGroup) AppTestSupport.withText(root, "Going").getParent()).getChildAt(0);
        assertEquals("Going's check", View.VISIBLE, check.getVisibility());

        // the count beside "attendees" opens its list, which holds as many as it says
        android.view.ViewGroup count = (android.view.ViewGroup) AppTestSupport.withText(root, "attendees").getParent();
        String said = ((android.widget.TextView) count.getChildAt(0)).getText().toString();
        AppTestSupport.tapText(root, "attendees");
        AttendeesActivity attendees = AppTestSupport.follow(AttendeesActivity.class);
        View list = attendees.getWindow().getDecorView();
        CompanyDirectoryTest.awaitTexts(list, "Lena Fischer", "Marco Ricci", "Alex Martin");
        assertFalse(AppTestSupport.visibleTexts(list).contains("Ines Morel"));
        int listed = 0;
        for (JsonElement e : AppTestSupport.storeList("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("first_name") && AppTestSupport.visibleTexts(list).contains(m.get("first_name").getAsString() + " " + m.get("last_name").getAsString())) {
                listed++;
            }
        }
        assertEquals(said + " attendees, the list shows " + listed, said, String.valueOf(listed));
    }
}
