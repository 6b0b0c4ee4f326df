package com.calvaria.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_braze_links.BrazeLinksActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app coming to the front from a link, then going to the background, reach the tracking events service with the member's campaign and place. */
@RunWith(RobolectricTestRunner.class)
public class AppTrackingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** The last event of the type that the events service received, or null. */
    private static JsonObject received(String type) {
        JsonObject last = null;
        for (JsonElement e : AppTestSupport.storeList("runnel_events")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    @Test
    public void openFromALinkThenBackgroundAreSent() {
        Context app = RuntimeEnvironment.getApplication();
        // the place found on an earlier open, kept for the session
        app.getSharedPreferences("session_preferences", Context.MODE_PRIVATE).edit()
                .putFloat("runnel_location_latitude", 48.85f).putFloat("runnel_location_longitude", 2.35f)
                .putFloat("runnel_location_accuracy", 20f).putString("runnel_location_city", "Lyon")
                .putString("runnel_location_country", "France").commit();
        int before = AppTestSupport.storeList("runnel_events").size();
        // the process lifecycle starts from its provider, as on a device
        Robolectric.setupContentProvider(InitializationProvider.class, "com.calvaria.androidx-startup");
        String link = "https://www.careers.example/l/wk42-company?utm_source=newsletter&utm_medium=email&utm_campaign=autumn_fair";
        ActivityController<BrazeLinksActivity> screen = Robolectric.buildActivity(BrazeLinksActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();

        AppTestSupport.await("the app-opened event", () -> AppTestSupport.storeList("runnel_events").size() > before);
        JsonObject opened = received("AppOpened");
        assertEquals(link, opened.getAsJsonObject("object").get("referrer").getAsString());
        assertEquals("autumn_fair", opened.getAsJsonObject("object").get("utm_campaign").getAsString());
        assertEquals("Lyon", opened.getAsJsonObject("actor").getAsJsonObject("location").get("city").getAsString());

        screen.pause().stop();
        AppTestSupport.await("the app-backgrounded event", () -> {
            // the process lifecycle reports the background a moment after the last screen stops
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return received("AppBackgrounded") != null;
        });
        assertEquals("feat_braze_links.BrazeLinksActivity", received("AppBackgrounded").getAsJsonObject("object").get("ref").getAsString());
    }
}
