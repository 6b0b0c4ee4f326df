/*
 * Signs members in, opens their career preferences screen and drives each picker it starts for a
 * result. Because Robolectric does not pass results between activities launched on their own,
 * picker() records the start request and saveAndReturn() feeds the picker's result back to the
 * screen with that request. The tests then save, read the member's record back from the server's
 * store, and open a fresh screen to check that the saved choices show again. A last test checks
 * that a fourth location is turned down with a toast.
 */
package com.calvaria.feat_career_preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_career_preferences.availability_durations.JobSeekingPreferencesAvailabilityDurationsActivity;
import com.calvaria.feat_career_preferences.departments.JobSeekingPreferencesDepartmentsActivity;
import com.calvaria.feat_career_preferences.job_types.JobSeekingPreferencesJobTypesActivity;
import com.calvaria.feat_career_preferences.locations.JobSeekingPreferencesLocationsActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_suggested_jobs.JobScreens;
import com.calvaria.home.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Career preferences: each picker's choice comes back (departments; availability and start date, locations, job
 * types), saving posts editor/status, and a new visit shows it; the three-location limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class JobSeekingPreferencesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * The screen is built from the intent the app's Navigator makes. It is handed back only once
     * its binding holds a loaded preference, so callers never tap an empty screen.
     */
    private static JobSeekingPreferencesActivity open() {
        JobSeekingPreferencesActivity screen = AppTestSupport.launch(JobSeekingPreferencesActivity.class,
                Navigator.INSTANCE.jobSeekingPreferencesIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.await("the member's preferences", () -> screen.getBinding().getPreference() != null);
        return screen;
    }

    /** Opens the screen and switches job seeking on (the sections take taps only then). */
    private static JobSeekingPreferencesActivity openSeeking() {
        JobSeekingPreferencesActivity screen = open();
        // The tap toggles job seeking, so openSeeking expects a member who is not yet seeking. The
        // screen it returns keeps the switch on, as the locations step later asserts.
        AppTestSupport.tapText(root(screen), "I'm looking for a job");
        return screen;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The ids of the departments of the member's career preferences in the server's store. */
    private static List<String> storedDepartments(long memberId) {
        List<String> ids = new ArrayList<>();
        // Scans every stored member for the matching id. A missing id gives an empty list rather
        // than a failure.
        for (JsonElement member : AppTestSupport.storeList("members")) {
            JsonObject m = member.getAsJsonObject();
            if (m.get("id").getAsLong() == memberId) {
                // Each department is an object, and only its id is kept, as a string. For example,
                // Engineering alone gives ["3"].
                m.getAsJsonObject("job_seeking_preferences").getAsJsonArray("departments")
                        .forEach(d -> ids.add(d.getAsJsonObject().get("id").getAsString()));
            }
        }
        return ids;
    }

    /** The member's career preferences as the server's store holds them. */
    private static JsonObject storedPreferences(long memberId) {
        // Unlike storedDepartments, this reads the member straight by id, and the caller picks
        // fields out of the returned object.
        return AppTestSupport.storeItem("members", memberId).getAsJsonObject("job_seeking_preferences");
    }

    /** The values of one field of each item of a list of the stored preferences. */
    private static List<String> stored(JsonObject preferences, String list, String field) {
        List<String> values = new ArrayList<>();
        // Keeps list order, so assertions on several values also check their order, such as
        // place-lyon before place-marseille.
        preferences.getAsJsonArray(list).forEach(e -> values.add(e.getAsJsonObject().get(field).getAsString()));
        return values;
    }

    /** Brings up the picker the screen started for a result. */
    private static <T extends Activity> T picker(JobSeekingPreferencesActivity screen, Class<T> type, Intent[] request) {
        // Takes the next activity the screen started for a result and fails if it is not the
        // expected picker class.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // request is a one-slot out-parameter. It hands the start intent back to the test, which
        // later passes it to saveAndReturn so the result is matched to the right request.
        request[0] = started.intent;
        // The picker is launched from the very intent the screen built, so any extras the screen
        // put in it, such as current choices, reach the picker.
        return AppTestSupport.launch(type, started.intent);
    }

    /** The picker's save button: its choice goes back to the screen. */
    private static void saveAndReturn(Activity picker, JobSeekingPreferencesActivity screen, Intent request) {
        AppTestSupport.tapText(root(picker), "Save");
        assertTrue(picker.isFinishing());
        // Save must both finish the picker and set RESULT_OK. Otherwise the screen would not take
        // the choice.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Delivers the picker's result intent to the screen as if the picker had returned, matched
        // by the original request intent.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Types into the locations picker's search and picks the place it suggests. */
    private static void pickPlace(JobSeekingPreferencesLocationsActivity locations, String input, String place) {
        // Setting the text starts the place search. The suggestion must show in the results before
        // it can be tapped.
        locations.getBinding().searchInput.setText(input);
        JobScreens.shows(locations.getBinding().results, place);
        AppTestSupport.tapText(locations.getBinding().results, place);
    }

    @Test
    public void pickedDepartmentIsSavedAndShownAgain() {
        // Alex is member 1 in the store, as the storedDepartments(1) check below relies on.
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        JobSeekingPreferencesActivity screen = openSeeking();
        AppTestSupport.tapText(root(screen), "Departments");
        // The same request lookup that picker() wraps, written out here step by step.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(JobSeekingPreferencesDepartmentsActivity.class.getName(), picker.intent.getComponent().getClassName());

        JobSeekingPreferencesDepartmentsActivity departments = AppTestSupport.launch(JobSeekingPreferencesDepartmentsActivity.class, picker.intent);
        JobScreens.shows(departments, "Engineering", "Finance");
        AppTestSupport.tapText(root(departments), "Engineering");
        AppTestSupport.tapText(root(departments), "Save");
        assertTrue(departments.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(departments).getResultCode());

        // Without this hand-over, the screen would never show Engineering, since Robolectric does
        // not return the picker's result by itself.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(departments).getResultIntent());
        JobScreens.shows(screen, "Engineering");

        AppTestSupport.tapText(root(screen), "Save");
        // The save is done once the screen closes itself. Only then is the store read.
        AppTestSupport.await("the preferences saved", screen::isFinishing);
        // The store holds Engineering under id "3", so one picked department gives ["3"].
        assertEquals(List.of("3"), storedDepartments(1));

        // A new screen loads from the server, so Engineering showing here proves it was saved
        // rather than kept in memory.
        JobScreens.shows(open(), "Engineering");
    }

    @Test
    public void departmentsTickedBeforeTheScreenTurnsAreKept() {
        SignInTest.signIn("robin.lefevre@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        JobSeekingPreferencesActivity screen = openSeeking();
        Intent[] request = new Intent[1];
        AppTestSupport.tapText(root(screen), "Departments");
        JobSeekingPreferencesDepartmentsActivity departments = picker(screen, JobSeekingPreferencesDepartmentsActivity.class, request);
        JobScreens.shows(departments, "Engineering", "Finance");
        AppTestSupport.tapText(root(departments), "Finance");
        // the device turns: the screen is made again, its departments come from the kept view model
        departments = AppTestSupport.recreate(departments);
        JobScreens.shows(departments, "Engineering", "Finance");
        saveAndReturn(departments, screen, request[0]);
        JobScreens.shows(screen, "Finance");
    }

    @Test
    public void availabilityLocationsAndJobTypesAreSavedAndShownAgain() {
        SignInTest.signIn("elise.garnier@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        JobSeekingPreferencesActivity screen = openSeeking();
        Intent[] request = new Intent[1];

        // two locations from the places service
        AppTestSupport.tapText(root(screen), "Locations");
        JobSeekingPreferencesLocationsActivity locations = picker(screen, JobSeekingPreferencesLocationsActivity.class, request);
        pickPlace(locations, "lyo", "Lyon, France");
        pickPlace(locations, "marse", "Marseille, France");
        // The picked places are listed in the order they were picked.
        JobScreens.shows(locations.getBinding().suggestions, "Lyon, France", "Marseille, France");
        saveAndReturn(locations, screen, request[0]);
        JobScreens.shows(screen, "Lyon", "Marseille");
        // Returning from a picker must not reset the job seeking switch turned on by openSeeking.
        assertTrue("the job seeking switch stays on", screen.getBinding().notificationSwitch.isChecked());

        // availability: a duration and a start date from the date picker
        AppTestSupport.tapText(root(screen), "Availability");
        JobSeekingPreferencesAvailabilityDurationsActivity availability = picker(screen, JobSeekingPreferencesAvailabilityDurationsActivity.class, request);
        JobScreens.shows(availability, "1 to 3 months", "Permanent");
        AppTestSupport.tapText(root(availability), "4 to 6 months");
        // Choosing a start date opens a DatePickerDialog, which is the latest dialog read next.
        AppTestSupport.tapText(root(availability), "From today");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2027, 0, 15) is 15 January 2027 and shows as
        // "2027-01-15".
        date.updateDate(2027, 0, 15);
        // Clicking the positive button fires the dialog's date-set callback, as a user pressing OK
        // would.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JobScreens.shows(availability, "2027-01-15");
        saveAndReturn(availability, screen, request[0]);
        JobScreens.shows(screen, "4 to 6 months", "2027-01-15");

        // a job type
        AppTestSupport.tapText(root(screen), "Job types");
        JobSeekingPreferencesJobTypesActivity jobTypes = picker(screen, JobSeekingPreferencesJobTypesActivity.class, request);
        JobScreens.shows(jobTypes, "Internship", "Graduate program");
        AppTestSupport.tapText(root(jobTypes), "Full-time job");
        saveAndReturn(jobTypes, screen, request[0]);
        JobScreens.shows(screen, "Full-time job");

        AppTestSupport.tapText(root(screen), "Save");
        AppTestSupport.await("the preferences saved", screen::isFinishing);
        // Elise is member 1201 in the store.
        JsonObject saved = storedPreferences(1201);
        assertTrue(saved.get("is_job_seeking").getAsBoolean());
        // "4 to 6 months" is stored as duration id "2". The durations list holds only that one
        // entry.
        assertEquals(List.of("2"), stored(saved, "durations", "id"));
        assertEquals("2027-01-15", saved.get("start_date").getAsString());
        // Locations are stored by the place ids the places service gave for Lyon and Marseille, in
        // the order they were picked.
        assertEquals(List.of("place-lyon", "place-marseille"), stored(saved, "locations", "place_id"));
        assertEquals(List.of("3"), stored(saved, "job_types", "id"));

        // A fresh screen must show every saved choice: duration, start date, both cities and the
        // job type.
        JobScreens.shows(open(), "4 to 6 months", "2027-01-15", "Lyon", "Marseille", "Full-time job");
    }

    @Test
    public void aFourthLocationIsRefusedWithTheLimitMessage() {
        SignInTest.signIn("hugo.bernard@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        JobSeekingPreferencesActivity screen = openSeeking();
        AppTestSupport.tapText(root(screen), "Locations");
        JobSeekingPreferencesLocationsActivity locations = picker(screen, JobSeekingPreferencesLocationsActivity.class, new Intent[1]);
        pickPlace(locations, "lyo", "Lyon, France");
        pickPlace(locations, "marse", "Marseille, France");
        pickPlace(locations, "lond", "London, United Kingdom");

        pickPlace(locations, "stock", "Stockholm, Sweden");
        // The fourth pick only brings up the limit toast. It must be the sole toast shown so far.
        assertEquals(List.of("Where do you want to work? Pick up to 3 locations"), AppTestSupport.toastTexts());
        List<String> picked = JobScreens.shows(locations.getBinding().suggestions, "Lyon, France", "Marseille, France", "London, United Kingdom");
        // The picked titles are the failure message, so a fourth entry would be named if the count
        // were not 3.
        assertEquals(picked.toString(), 3, locations.getBinding().suggestions.getAdapter().getItemCount());
    }
}
