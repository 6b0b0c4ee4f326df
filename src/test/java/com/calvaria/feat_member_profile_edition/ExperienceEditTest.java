package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_job_application.JobApplicationTest;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An experience added from my profile: company search, department and city lists, the month picker; saved and listed. The location check offering the current job's place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ExperienceEditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void newExperienceIsSavedAndListed() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        addJob(profile, "Analytics engineer", "Blue", "Bluepeak Energy", "Berl", "Berlin, Germany", 2020, null, "Ran the grid load forecasts.");

        String experiences = ProfileTestSupport.stored(1601).get("experiences").toString();
        assertTrue(experiences, experiences.contains("Bluepeak Energy") && experiences.contains("\"description\":\"Ran the grid load forecasts.\""));
        ProfileTestSupport.awaitText(profile, "Analytics engineer");
        ProfileTestSupport.awaitText(profile, "March 2020 - now");
        ProfileTestSupport.awaitText(profile, "Ran the grid load forecasts.");
    }

    /** The edit button of a listed experience opens that experience; saved, it is changed in place. */
    @Test
    public void tappedExperienceIsEditedInPlace() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        ExperienceEditFragment editor = ProfileTestSupport.openRowEditor(profile.getBinding().experienceList, "expandContainer", ExperienceEditFragment.class);
        android.widget.EditText title = ProfileTestSupport.field(ProfileTestSupport.field(editor, "binding"), "mSummaryInput");
        assertEquals("Data engineer", title.getText().toString());
        assertEquals("Pipelines and dashboards.", ProfileTestSupport.<android.widget.EditText>field(ProfileTestSupport.field(editor, "binding"), "mEmailInput").getText().toString());
        title.setText("Lead data engineer");

        // the same entry changed, none added
        ProfileTestSupport.saveInPlace(profile, editor.requireActivity(), 1601, "experiences", "title", "Lead data engineer");
        assertTrue(ProfileTestSupport.stored(1601).get("experiences").toString().contains("\"description\":\"Pipelines and dashboards.\""));
    }

    /** A description of more lines than the row's three is listed folded under Show more, which unfolds it and gives Show less. */
    @Test
    public void longDescriptionUnfoldsFromShowMore() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("lea.hoffmann@example.com", "Lea");
        String description = "Built the ingestion pipelines of the sales dashboards.\n"
                + "Moved the nightly batch jobs to streaming.\n"
                + "Wrote the data quality checks.\n"
                + "Trained two junior engineers.";
        addJob(profile, "Data analyst", "Blue", "Bluepeak Energy", "Berl", "Berlin, Germany", 2019, 2021, description);
        ProfileTestSupport.awaitText(profile, description);

        android.view.View list = profile.getBinding().experienceList;
        ProfileTestSupport.awaitText(list, "Show more");
        assertNull(AppTestSupport.withText(list, "Show less"));
        AppTestSupport.tapText(list, "Show more");
        ProfileTestSupport.awaitText(list, "Show less");
        assertNull(AppTestSupport.withText(list, "Show more"));
    }

    /** Save with the fields empty: the title's, the city's and the start date's errors stand under their own fields. */
    @Test
    public void emptySaveShowsEachErrorUnderItsOwnField() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        ExperienceEditFragment editor = ProfileTestSupport.openEditor(profile, "frameFour", ExperienceEditFragment.class);
        ProfileTestSupport.tapSave(editor.requireActivity());

        android.view.View form = editor.requireView();
        AppTestSupport.await("Please enter a job title under Job title", () -> AppTestSupport.withText(JobApplicationTest.labelled(form, "Job title"), "Please enter a job title") != null);
        assertNotNull(AppTestSupport.withText(JobApplicationTest.labelled(form, "City"), "Please choose a location"));
        assertNotNull(AppTestSupport.withText(JobApplicationTest.labelled(form, "Start date"), "Please choose a start date"));
    }

    /** A company typed that the server did not know keeps its name on the experience's next save. */
    @Test
    public void newCompanyKeepsItsNameOnTheNextSave() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        addCurrentJobInBerlin(profile, "Robotics engineer", "Kestrel Robotics", null, 2021);

        // saved again through its edit button: the company is sent by its id
        ExperienceEditFragment edit = ProfileTestSupport.openRowEditor(profile.getBinding().experienceList, "expandContainer", ExperienceEditFragment.class);
        ProfileTestSupport.<android.widget.EditText>field(ProfileTestSupport.field(edit, "binding"), "mSummaryInput").setText("Senior robotics engineer");
        ProfileTestSupport.saveAndReturn(profile, edit.requireActivity());

        String experiences = ProfileTestSupport.stored(1604).get("experiences").toString();
        assertTrue(experiences, experiences.contains("\"name\":\"Kestrel Robotics\""));
        ProfileTestSupport.awaitText(profile, "Senior robotics engineer");
        ProfileTestSupport.awaitText(profile, "Kestrel Robotics");
    }

    /**
     * After adding a current job in Berlin, my profile's location check offers its place; confirmed, it is the member's
     * location, the check says so and goes. Here rather than in LocationEditTest: Karim, the one member without a location,
     * keeps none there for the check's edit choice.
     */
    @Test
    public void locationCheckConfirmsTheCurrentJobsPlace() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        addCurrentJobInBerlin(profile, "Robotics engineer", "Kestrel Robotics", null, 2021);
        ProfileTestSupport.awaitText(profile, "Robotics engineer");
        confirmInLocationCheck(profile, "Berlin, Germany");

        assertEquals("place-berlin", ProfileTestSupport.stored(1604).getAsJsonObject("location").get("place_id").getAsString());
        AppTestSupport.await("the location check gone", () -> !ProfileTestSupport.shows(profile.getWindow().getDecorView(), "Where are you based?"));
    }

    /** Opens my profile's location check from its banner's words, ticks the offered place by its words, confirms, and sees the check's answer. */
    static void confirmInLocationCheck(MyProfileActivity profile, String place) {
        android.view.View dialog = ProfileTestSupport.openLocationCheck(profile);
        ProfileTestSupport.awaitText(dialog, place);
        AppTestSupport.tapText(dialog, place);
        assertTrue(place + " ticked", ((android.widget.CompoundButton) AppTestSupport.withText(dialog, place)).isChecked());
        AppTestSupport.tapText(dialog, "Confirm");
        AppTestSupport.await("the location updated", () -> profile.getSupportFragmentManager().findFragmentByTag("current_location_updated") != null);
        ProfileTestSupport.awaitText(profile.getSupportFragmentManager().findFragmentByTag("current_location_updated").requireView(), "Your location is updated.");
    }

    /**
     * Adds a current job in Finance, in Berlin, since March of the start year, from my profile: the company typed, then its
     * suggestion chosen, or with none (a company the server does not know) kept as typed.
     */
    static void addCurrentJobInBerlin(MyProfileActivity profile, String title, String company, String suggestion, int startYear) {
        addJob(profile, title, company, suggestion, "Berl", "Berlin, Germany", startYear, null, null);
    }

    /**
     * Adds a job in Finance from my profile, in the city chosen among those the typed letters find, since March of the start
     * year: current (its switch on) when there is no end year, else ended in June of the end year; a description typed when given.
     */
    static void addJob(MyProfileActivity profile, String title, String company, String suggestion, String cityTyped, String city, int startYear, Integer endYear, String description) {
        // a first job comes through the empty experience section's control, a later one through the listed section's
        String add = profile.getBinding().getProfile().getExperiences().isEmpty() ? "frameThree" : "frameFour";
        ExperienceEditFragment editor = ProfileTestSupport.openEditor(profile, add, ExperienceEditFragment.class);
        Object form = ProfileTestSupport.field(editor, "binding");
        ProfileTestSupport.<android.widget.EditText>field(form, "mSummaryInput").setText(title);
        android.widget.AutoCompleteTextView companyField = ProfileTestSupport.field(form, "mNameInput");
        companyField.setText(company);
        if (suggestion != null) {
            ProfileTestSupport.choose(companyField, suggestion);
        }
        android.widget.AutoCompleteTextView department = ProfileTestSupport.field(form, "mLocationInput");
        department.requestFocus();
        ProfileTestSupport.choose(department, "Finance");
        android.widget.AutoCompleteTextView cityField = ProfileTestSupport.field(form, "mIndustryInput");
        cityField.setText(cityTyped);
        ProfileTestSupport.choose(cityField, city);
        // the start month, through the month picker the start field opens
        EducationAwardEditTest.pickMonth(editor, ProfileTestSupport.field(form, "mTitleInput"), "start_date_picker", 3, startYear);
        if (endYear == null) {
            ProfileTestSupport.<android.widget.CompoundButton>field(form, "mPublicSwitch").setChecked(true);
        } else {
            EducationAwardEditTest.pickMonth(editor, ProfileTestSupport.field(form, "mHeadlineInput"), "end_date_picker", 6, endYear);
        }
        if (description != null) {
            android.widget.EditText field = ProfileTestSupport.field(form, "mEmailInput");
            assertEquals("Description", String.valueOf(field.getHint()));
            field.setText(description);
        }
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());
    }
}
