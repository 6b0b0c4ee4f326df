package com.calvaria.feat_career_preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_career_preferences.availability_durations.JobSeekingPreferencesAvailabilityDurationsActivity;
import com.calvaria.feat_career_preferences.job_types.JobSeekingPreferencesJobTypesActivity;
import com.calvaria.feat_career_preferences.departments.JobSeekingPreferencesDepartmentsActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_suggested_jobs.JobScreens;
import com.calvaria.home.HomeActivity;
import com.google.android.material.button.MaterialButton;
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

/** D14: career preferences: the departments picker's choice comes back, saving posts editor/status, and a new visit shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class JobSeekingPreferencesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    private static JobSeekingPreferencesActivity open() {
        JobSeekingPreferencesActivity screen = AppTestSupport.launch(JobSeekingPreferencesActivity.class,
                Navigator.INSTANCE.jobSeekingPreferencesIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.await("the member's preferences", () -> screen.getBinding().getPreference() != null);
        return screen;
    }

    private static MaterialButton button(View view) {
        if (view instanceof MaterialButton && view.isShown()) {
            return (MaterialButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaterialButton found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ids of the departments of the member's career preferences in the server's store. */
    private static List<String> storedDepartments(long memberId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement member : AppTestSupport.storeList("members")) {
            JsonObject m = member.getAsJsonObject();
            if (m.get("id").getAsLong() == memberId) {
                m.getAsJsonObject("job_seeking_preferences").getAsJsonArray("departments")
                        .forEach(d -> ids.add(d.getAsJsonObject().get("id").getAsString()));
            }
        }
        return ids;
    }

    @Test
    public void pickedDepartmentIsSavedAndShownAgain() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        JobSeekingPreferencesActivity screen = open();
        screen.getBinding().getHandler().onDepartmentsClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(JobSeekingPreferencesDepartmentsActivity.class.getName(), picker.intent.getComponent().getClassName());

        JobSeekingPreferencesDepartmentsActivity departments = AppTestSupport.launch(JobSeekingPreferencesDepartmentsActivity.class, picker.intent);
        JobScreens.shows(departments, "Engineering", "Finance");
        View engineering = AppTestSupport.withText(departments.getWindow().getDecorView(), "Engineering");
        while (!engineering.hasOnClickListeners()) {
            engineering = (View) engineering.getParent();
        }
        engineering.performClick();
        button(departments.getWindow().getDecorView()).performClick();
        assertTrue(departments.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(departments).getResultCode());

        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(departments).getResultIntent());
        JobScreens.shows(screen, "Engineering");

        screen.getBinding().getHandler().onSave(screen.getBinding().getPreference());
        AppTestSupport.await("the preferences saved", screen::isFinishing);
        assertEquals(List.of("3"), storedDepartments(1));

        JobScreens.shows(open(), "Engineering");
    }

    /** The given list's ids of the member's career preferences in the server's store. */
    private static List<String> stored(long memberId, String list) {
        List<String> ids = new ArrayList<>();
        for (JsonElement member : AppTestSupport.storeList("members")) {
            JsonObject m = member.getAsJsonObject();
            if (m.get("id").getAsLong() == memberId) {
                m.getAsJsonObject("job_seeking_preferences").getAsJsonArray(list)
                        .forEach(d -> ids.add(d.getAsJsonObject().get("id").getAsString()));
            }
        }
        return ids;
    }

    @Test
    public void pickedJobTypeIsSavedAndShownAgain() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        JobSeekingPreferencesActivity screen = open();
        screen.getBinding().getHandler().onJobTypesClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(JobSeekingPreferencesJobTypesActivity.class.getName(), picker.intent.getComponent().getClassName());

        JobSeekingPreferencesJobTypesActivity jobTypes = AppTestSupport.launch(JobSeekingPreferencesJobTypesActivity.class, picker.intent);
        JobScreens.shows(jobTypes, "Internship", "Graduate program");
        View graduate = AppTestSupport.withText(jobTypes.getWindow().getDecorView(), "Graduate program");
        while (!graduate.hasOnClickListeners()) {
            graduate = (View) graduate.getParent();
        }
        graduate.performClick();
        button(jobTypes.getWindow().getDecorView()).performClick();
        assertTrue(jobTypes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(jobTypes).getResultCode());

        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(jobTypes).getResultIntent());
        JobScreens.shows(screen, "Graduate program");

        screen.getBinding().getHandler().onSave(screen.getBinding().getPreference());
        AppTestSupport.await("the preferences saved", screen::isFinishing);
        assertTrue(stored(1, "job_types").toString(), stored(1, "job_types").contains("2"));

        JobScreens.shows(open(), "Graduate program");
    }

    @Test
    public void pickedAvailabilityIsSavedAndShownAgain() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);

        JobSeekingPreferencesActivity screen = open();
        screen.getBinding().getHandler().onAvailabilityClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(JobSeekingPreferencesAvailabilityDurationsActivity.class.getName(), picker.intent.getComponent().getClassName());

        JobSeekingPreferencesAvailabilityDurationsActivity availability = AppTestSupport.launch(JobSeekingPreferencesAvailabilityDurationsActivity.class, picker.intent);
        JobScreens.shows(availability, "1 to 3 months", "4 to 6 months");
        View duration = AppTestSupport.withText(availability.getWindow().getDecorView(), "4 to 6 months");
        while (!duration.hasOnClickListeners()) {
            duration = (View) duration.getParent();
        }
        duration.performClick();
        button(availability.getWindow().getDecorView()).performClick();
        assertTrue(availability.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(availability).getResultCode());

        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(availability).getResultIntent());
        JobScreens.shows(screen, "4 to 6 months");

        screen.getBinding().getHandler().onSave(screen.getBinding().getPreference());
        AppTestSupport.await("the preferences saved", screen::isFinishing);
        assertTrue(stored(1, "durations").toString(), stored(1, "durations").contains("2"));

        JobScreens.shows(open(), "4 to 6 months");
    }
}
