package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The location check's Confirm stores the place it offered. A class of its own: Karim's jobs start empty (the store starts afresh for each class). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LocationCheckConfirmTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * An ended job in Paris listed before the current job in Berlin; the check offers Berlin, the current
     * job's place, and its Confirm stores Berlin, not the first listed job's Paris.
     */
    @Test
    public void locationCheckConfirmStoresTheOfferedPlaceWhenAnEndedJobIsListedFirst() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        ExperienceEditTest.addJob(profile, "Logistics trainee", "Lumen Freight", null, "Par", "Paris, France", 2015, 2018, null);
        ExperienceEditTest.addCurrentJobInBerlin(profile, "Robotics engineer", "Kestrel Robotics", null, 2021);
        ProfileTestSupport.awaitText(profile, "Robotics engineer");
        String experiences = ProfileTestSupport.stored(1604).get("experiences").toString();
        assertTrue(experiences, experiences.indexOf("place-paris") < experiences.indexOf("place-berlin"));
        ExperienceEditTest.confirmInLocationCheck(profile, "Berlin, Germany");

        assertEquals("place-berlin", ProfileTestSupport.stored(1604).getAsJsonObject("location").get("place_id").getAsString());
    }
}
