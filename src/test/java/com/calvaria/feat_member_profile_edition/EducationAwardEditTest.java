/*
 * Tests the education and award editors opened from my profile. Each test fills the form through
 * the editor's binding, or through fields looked up by name, and taps Save. It then checks both
 * the stored record, read with ProfileTestSupport.stored, and the text my profile shows. The
 * education test also launches the degrees chooser from the intent the editor started and relays
 * that chooser's result back by hand. The failing-save tests check that each field's message shows
 * and that the stored JSON text is unchanged. pickMonth and collect drive the month pickers, and
 * ExperienceEditTest calls them as well.
 */
package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.core.filter.ChooseFiltersActivity;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.awards.AwardsFragment;
import com.calvaria.feat_member_profile_edition.binding.ProfileEditionFormBinding;
import com.calvaria.feat_member_profile_edition.education.EditEducationFragment;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** An education (a school of the list, its student id and one of its degrees, the dates) and an award, each saved and listed; the education's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EducationAwardEditTest {

    /**
     * Runs once, so every test in the class uses the same started server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void educationAtASchoolOfTheListIsSavedAndListed() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        EditEducationFragment editor = ProfileTestSupport.openEditor(profile, "frameEight", EditEducationFragment.class);
        Activity edit = editor.requireActivity();
        // In this form, countryInput takes the school, stateInput the student id and phoneInput
        // the degree text; zipInput and addressInput open the start and end month pickers.
        ProfileEditionFormBinding form = ProfileTestSupport.field(editor, "binding");
        form.countryInput.setText("Nordic");
        // The school is picked from the suggestions the typed letters bring up, not just typed, so
        // the saved school carries the id 1651 that is checked at the end.
        ProfileTestSupport.choose(form.countryInput, "Nordic Institute of Technology");
        // the school keeps student ids: its student id and one of its own degrees are asked for
        AppTestSupport.await("the student id field", form.stateLayout::isShown);
        form.stateInput.setText("NIT-2041");
        // Moving focus to phoneInput starts the degrees chooser for result. The next line only
        // peeks, which leaves the request queued for getNextStartedActivityForResult.
        form.phoneInput.requestFocus();
        AppTestSupport.await("the degrees list", () -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult degrees = shadowOf(edit).getNextStartedActivityForResult();
        // Robolectric does not start the requested activity by itself, so the chooser is launched
        // here from the request's intent, and its result is relayed by hand below.
        ChooseFiltersActivity chooser = AppTestSupport.launch(ChooseFiltersActivity.class, degrees.intent);
        View list = chooser.getWindow().getDecorView();
        AppTestSupport.await("the school's degrees", () -> AppTestSupport.withText(list, "Master of Science") != null);
        AppTestSupport.tapText(list, "Master of Science");
        AppTestSupport.tapText(list, "Apply");
        // Waiting for isFinishing means Apply has run, so the result code and intent read from the
        // chooser's shadow are the ones it set.
        AppTestSupport.await("the chosen degree", chooser::isFinishing);
        shadowOf(edit).receiveResult(degrees.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ProfileTestSupport.awaitText(editor.requireView(), "Master of Science");

        // The start and end dates go through the month pickers that the two date fields open on
        // focus, tagged start_date_picker and end_date_picker.
        pickMonth(editor, form.zipInput, "start_date_picker", 9, 2016);
        pickMonth(editor, form.addressInput, "end_date_picker", 6, 2019);
        ProfileTestSupport.saveAndReturn(profile, edit);

        com.google.gson.JsonArray educations = ProfileTestSupport.stored(1601).getAsJsonArray("educations");
        // The new education is taken as the last entry of the array, which relies on the save
        // appending. Its school id, its degree id msc and its external_reference show that the
        // chosen values were sent, not typed text.
        JsonObject education = educations.get(educations.size() - 1).getAsJsonObject();
        assertEquals(1651, education.getAsJsonObject("school").get("id").getAsLong());
        assertEquals("msc", education.getAsJsonObject("school_degree").get("id").getAsString());
        assertEquals("NIT-2041", education.get("external_reference").getAsString());
        ProfileTestSupport.awaitText(profile, "Nordic Institute of Technology");
        ProfileTestSupport.awaitText(profile, "Master of Science");
    }

    /** A school that is not in the list needs its city and dates: saving without them shows the fields' messages and stores nothing. */
    @Test
    public void newSchoolWithoutCityOrDatesIsNotSaved() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        EditEducationFragment editor = ProfileTestSupport.openEditor(profile, "frameEight", EditEducationFragment.class);
        ProfileEditionFormBinding form = ProfileTestSupport.field(editor, "binding");
        // The educations are kept as JSON text before the attempt, so any change to them, added or
        // edited, fails the final assertion.
        String before = ProfileTestSupport.stored(1601).get("educations").toString();
        // Typed and not chosen from the suggestions, this name is a school outside the list.
        form.countryInput.setText("Open Study Center");
        ProfileTestSupport.tapSave(editor.requireActivity());

        // Both messages are awaited after the single Save: one for the missing city, one for the
        // missing start date.
        ProfileTestSupport.awaitText(editor.requireView(), "Please choose a location");
        ProfileTestSupport.awaitText(editor.requireView(), "Please choose a start date");
        assertEquals(before, ProfileTestSupport.stored(1601).get("educations").toString());
    }

    @Test
    public void awardIsSavedAndListed() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        AwardsFragment editor = ProfileTestSupport.openEditor(profile, "frameThirteen", AwardsFragment.class);
        // The award form's binding type is not imported here, so its EditText fields are reached
        // by name through field.
        Object form = ProfileTestSupport.field(editor, "binding");
        ProfileTestSupport.<android.widget.EditText>field(form, "awardNameInput").setText("First prize");
        ProfileTestSupport.<android.widget.EditText>field(form, "competitionNameInput").setText("Nordic Data Challenge");
        ProfileTestSupport.<android.widget.EditText>field(form, "competitionYearInput").setText("2021");
        // The place field is found by id, focused, then typed into, so that the suggestions for
        // Stock load before choose picks Stockholm.
        AutoCompleteTextView place = editor.requireView().findViewById(R.id.competition_location_input);
        place.requestFocus();
        place.setText("Stock");
        ProfileTestSupport.choose(place, "Stockholm, Sweden");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        String awards = ProfileTestSupport.stored(1601).get("awards").toString();
        // The awards are checked in their JSON text: the award name as its key and value, and the
        // place by its id place-stockholm.
        assertTrue(awards, awards.contains("\"award\":\"First prize\"") && awards.contains("place-stockholm"));
        ProfileTestSupport.awaitText(profile, "First prize");
    }

    /** The edit button of a listed education opens that education; saved, it is changed in place. */
    @Test
    public void tappedEducationIsEditedInPlace() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        // The education rows sit in my profile's interestsList, and the view named editButton in a
        // row opens that education in the editor.
        EditEducationFragment editor = ProfileTestSupport.openRowEditor(profile.getBinding().interestsList, "editButton", EditEducationFragment.class);
        ProfileEditionFormBinding form = ProfileTestSupport.field(editor, "binding");
        // The form opens filled with the listed entry; the degree text shows that the right entry
        // was opened.
        assertEquals("Master in data science", form.phoneInput.getText().toString());
        form.phoneInput.setText("Master in business analytics");

        // the same entry changed, none added
        ProfileTestSupport.saveInPlace(profile, editor.requireActivity(), 1601, "educations", "degree", "Master in business analytics");
    }

    /** The edit button of a listed award opens that award; saved, it is changed in place and keeps its year. */
    @Test
    public void tappedAwardIsEditedInPlace() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        // The award rows sit in certificatesList, and their edit control is the view named
        // addIcon.
        AwardsFragment editor = ProfileTestSupport.openRowEditor(profile.getBinding().certificatesList, "addIcon", AwardsFragment.class);
        android.widget.EditText award = ProfileTestSupport.field(ProfileTestSupport.field(editor, "binding"), "awardNameInput");
        assertEquals("Best demo", award.getText().toString());
        award.setText("First prize");

        // the same entry changed, none added
        ProfileTestSupport.saveInPlace(profile, editor.requireActivity(), 1604, "awards", "award", "First prize");
        // 2022 is the year already stored for that award and is never typed here, so seeing it
        // shows the year was kept through the edit.
        ProfileTestSupport.awaitText(profile, "2022");
    }

    /** A listed award whose place is taken away asks for a place on Save; the stored award keeps its own. */
    @Test
    public void awardWithItsPlaceTakenAwayAsksForOne() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        AwardsFragment editor = ProfileTestSupport.openRowEditor(profile.getBinding().certificatesList, "addIcon", AwardsFragment.class);
        AutoCompleteTextView place = editor.requireView().findViewById(R.id.competition_location_input);
        assertEquals("Berlin, Germany", place.getText().toString());
        place.setText("");
        ProfileTestSupport.tapSave(editor.requireActivity());

        // Save is refused with the field's message while the field is empty.
        ProfileTestSupport.awaitText(editor.requireView(), "Please choose a location");
        // The stored award still holds place-berlin, so the refused save changed nothing in the
        // record.
        assertTrue(ProfileTestSupport.stored(1604).get("awards").toString().contains("place-berlin"));
    }

    /** Focuses a date field and picks a month and year in the month picker it opens. */
    public static void pickMonth(androidx.fragment.app.Fragment editor, View field, String tag, int month, int year) {
        // Focus on the field is what opens the picker.
        field.requestFocus();
        AppTestSupport.await("the month picker " + tag, () -> editor.getParentFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment picker = (DialogFragment) editor.getParentFragmentManager().findFragmentByTag(tag);
        // The dialog fragment exists before its view does, so the view is awaited before its
        // pickers are collected.
        AppTestSupport.await("the month picker shown", () -> picker.getView() != null);
        java.util.List<NumberPicker> pickers = new java.util.ArrayList<>();
        collect(picker.getView(), pickers);
        // The first NumberPicker in depth-first view order is taken as the month and the second as
        // the year, so this depends on that order in the picker's layout.
        pickers.get(0).setValue(month);
        pickers.get(1).setValue(year);
        AppTestSupport.tapText(picker.getView(), "Confirm");
        // The wait passes on a removed dialog (null) as well as on a hidden one.
        AppTestSupport.await("the month set", () -> picker.getDialog() == null || !picker.getDialog().isShowing());
    }

    /**
     * Walks the view tree depth-first in child order. It adds each NumberPicker found and does not
     * descend into it, so the views inside a picker are never collected.
     */
    private static void collect(View view, java.util.List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
