/*
 * Walks the member registration funnel under Robolectric, with the server started once for the
 * class. After each Next it checks registration_step and the field that step posted, both read
 * with AuthStore.memberField. The first test goes through languages and the place picker, adds two
 * experiences and retitles one, then adds, edits and deletes an education before ending at home.
 * It then checks the stored entries and my profile. The second test skips from the experiences
 * step. Entry editors are launched by hand from the intent the funnel started, and their results
 * are sent back to the funnel; both are parcelled first.
 */
package com.calvaria.feat_member_registration_funnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.core.location.LocationActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.EducationAwardEditTest;
import com.calvaria.feat_member_profile_edition.LocationEditTest;
import com.calvaria.feat_member_profile_edition.binding.ProfileEditionFormBinding;
import com.calvaria.feat_member_profile_edition.education.EditEducationFragment;
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment;
import com.calvaria.feat_member_registration_funnel.experiences_educations.MemberRegistrationEditExperienceEducationActivity;
import com.calvaria.feat_sign_up.AuthStore;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A member whose registration isn't done goes through the funnel's steps, each posted, and may skip the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RegistrationFunnelTest {
    /**
     * The member the first test signs in as; every stored field it checks is read back under this
     * email.
     */
    private static final String EMAIL = "tomas.berg@example.com";

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void eachStepIsPostedAndTheLastOneEndsAtHome() {
        // Sign-in leads to home and then to the funnel, so both are followed in that order before
        // the first step can be read.
        SignInTest.signIn(EMAIL, "secret123");
        AppTestSupport.follow(HomeActivity.class);
        MemberRegistrationFunnelActivity funnel = AppTestSupport.follow(MemberRegistrationFunnelActivity.class);
        View root = funnel.getWindow().getDecorView();
        assertTrue(AppTestSupport.visibleTexts(root).contains("Which languages do you speak?"));
        // languages: the device's language (English), from the stub's list, is offered first
        AppTestSupport.await("languages", () -> AppTestSupport.withText(root, "Next") != null);
        AppTestSupport.tapText(root, "Next");
        AppTestSupport.await("personal information step", () -> AppTestSupport.visibleTexts(root).contains("Where do you live?"));
        // registration_step must read i after the languages step, ed after the place step and done
        // at the end; the codes are compared as stored.
        assertEquals("i", AuthStore.memberField(EMAIL, "registration_step"));
        String stored = AuthStore.memberField(EMAIL, "languages");
        // String.valueOf keeps the message readable if the field is null; the stored entry is
        // English at level 2.
        assertTrue("store: " + stored, String.valueOf(stored).contains("\"key\":\"en\",\"name\":\"English\",\"level\":2"));

        // personal information: the place, from the place picker
        AppTestSupport.tapText(root, "Choose where you live");
        // The funnel is the opener here, so it receives the picker's result in place of the
        // profile editor used in the location tests.
        LocationEditTest.pickPlace(AppTestSupport.follow(LocationActivity.class), "Stock", "Stockholm, Sweden", funnel);
        AppTestSupport.awaitText(root, "Stockholm, Sweden");
        AppTestSupport.tapText(root, "Next");
        AppTestSupport.awaitText(root, "Where have you worked?");
        assertEquals("ed", AuthStore.memberField(EMAIL, "registration_step"));
        stored = AuthStore.memberField(EMAIL, "location");
        assertTrue("store: " + stored, stored.contains("\"place_id\":\"place-stockholm\""));

        // experiences and educations: two experiences added through the entry editor, then the first one retitled
        AppTestSupport.tapText(root, "Where have you worked?");
        // Each call fills and saves a new entry in the editor the funnel started; the second call
        // follows a tap on Add another experience.
        addExperience(funnel, "Logistics trainee", "Blue", "Bluepeak Energy", "Berl", "Berlin, Germany");
        AppTestSupport.tapText(root, "Add another experience");
        addExperience(funnel, "Warehouse lead", "Blue", "Bluepeak Energy", "Stock", "Stockholm, Sweden");
        stored = AuthStore.memberField(EMAIL, "experiences");
        assertTrue("store: " + stored, stored.contains("Logistics trainee") && stored.contains("Warehouse lead"));

        // A tap on a row's title opens that entry's editor, and saving replaces the entry, so the
        // old title must vanish from both the rows and the store.
        AppTestSupport.tapText(root, "Logistics trainee");
        MemberRegistrationEditExperienceEducationActivity edit = openEditor();
        ExperienceEditFragment editor = ProfileTestSupport.editorOf(edit, ExperienceEditFragment.class);
        // The title goes into the form's mSummaryInput, just as addExperience types it.
        ProfileTestSupport.<EditText>field(ProfileTestSupport.field(editor, "binding"), "mSummaryInput").setText("Logistics coordinator");
        save(funnel, edit);
        AppTestSupport.awaitText(root, "Logistics coordinator");
        assertTrue(AppTestSupport.visibleTexts(root).contains("Warehouse lead"));
        assertTrue(AppTestSupport.visibleTexts(root).toString(), !AppTestSupport.visibleTexts(root).contains("Logistics trainee"));
        stored = AuthStore.memberField(EMAIL, "experiences");
        assertTrue("store: " + stored, stored.contains("Logistics coordinator") && stored.contains("Warehouse lead") && !stored.contains("Logistics trainee"));

        // an education added, edited by a finger on its school, then deleted by its words
        AppTestSupport.tapText(root, "Where did you study?");
        edit = openEditor();
        EditEducationFragment school = ProfileTestSupport.editorOf(edit, EditEducationFragment.class);
        ProfileEditionFormBinding form = ProfileTestSupport.field(school, "binding");
        // The school goes into countryInput, picked from its suggestions, and the degree into
        // phoneInput; zipInput and addressInput open the start and end month pickers.
        form.countryInput.setText("Ecole");
        ProfileTestSupport.choose(form.countryInput, "Ecole Superieure de Gestion");
        form.phoneInput.setText("Master in Supply Chain Management");
        // The study runs from month 9 of 2016 to month 6 of 2018, each set through its own tagged
        // picker.
        EducationAwardEditTest.pickMonth(school, form.zipInput, "start_date_picker", 9, 2016);
        EducationAwardEditTest.pickMonth(school, form.addressInput, "end_date_picker", 6, 2018);
        save(funnel, edit);
        AppTestSupport.awaitText(root, "Ecole Superieure de Gestion");
        AppTestSupport.tapText(root, "Ecole Superieure de Gestion");
        edit = openEditor();
        // A tap on the school reopens the same education, and the editor must title itself Edit
        // education.
        AppTestSupport.awaitText(edit.getWindow().getDecorView(), "Edit education");
        form = ProfileTestSupport.field(ProfileTestSupport.editorOf(edit, EditEducationFragment.class), "binding");
        form.phoneInput.setText("Master in Logistics");
        save(funnel, edit);
        AppTestSupport.awaitText(root, "Master in Logistics");
        // Deleting the only education brings back the empty prompt, while the experiences'
        // department still shows.
        AppTestSupport.tapText(root, "Delete this education");
        AppTestSupport.awaitText(root, "Where did you study?");
        assertNotNull(AppTestSupport.withText(root, "Data & Analytics"));
        AppTestSupport.tapText(root, "Next");

        // the member's entries are the rows the steps showed
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // At home the step reads done, and educations is an empty JSON array because the single
        // education was deleted.
        assertEquals("done", AuthStore.memberField(EMAIL, "registration_step"));
        assertEquals("[]", AuthStore.memberField(EMAIL, "educations"));
        List<String> titles = new ArrayList<>();
        // Titles are read in stored order, so the retitled first experience must still come first
        // and the trainee title must be gone.
        JsonParser.parseString(AuthStore.memberField(EMAIL, "experiences")).getAsJsonArray().forEach(e -> titles.add(e.getAsJsonObject().get("title").getAsString()));
        assertEquals(List.of("Logistics coordinator", "Warehouse lead"), titles);
        // my profile names each experience's department as the steps' rows did
        View profile = ProfileTestSupport.openMyProfile(home, "Tomas").getWindow().getDecorView();
        ProfileTestSupport.awaitText(profile, "Warehouse lead");
        assertNotNull("department not among " + AppTestSupport.visibleTexts(profile), AppTestSupport.withText(profile, "Data & Analytics"));
    }

    @Test
    public void skippingEndsTheRegistration() {
        // a member whose funnel stopped at the experiences and educations step
        SignInTest.signIn("sam.okafor@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        MemberRegistrationFunnelActivity funnel = AppTestSupport.follow(MemberRegistrationFunnelActivity.class);
        View root = funnel.getWindow().getDecorView();
        AppTestSupport.awaitText(root, "Where have you worked?");

        AppTestSupport.tapText(root, "Skip");
        // The skip dialog is a DialogFragment found by its tag; it may show after the tap returns,
        // hence the wait.
        AppTestSupport.await("skip dialog", () -> funnel.getSupportFragmentManager().findFragmentByTag("skip_register_dialog") != null);
        DialogFragment skip = (DialogFragment) funnel.getSupportFragmentManager().findFragmentByTag("skip_register_dialog");
        // Confirming the skip must lead home and mark the registration done.
        AppTestSupport.tapText(skip.requireView(), "Skip for now");
        AppTestSupport.follow(HomeActivity.class);
        assertEquals("done", AuthStore.memberField("sam.okafor@example.com", "registration_step"));
    }

    /** Fills a new experience in the entry editor the funnel opened (title, company, department, place, start month, public) and saves it. */
    private static void addExperience(MemberRegistrationFunnelActivity funnel, String title, String companyTyped, String companyName, String cityTyped, String cityName) {
        MemberRegistrationEditExperienceEducationActivity edit = openEditor();
        ExperienceEditFragment editor = ProfileTestSupport.editorOf(edit, ExperienceEditFragment.class);
        // Every form field is reached by name through ProfileTestSupport.field, so renaming a
        // field in the binding breaks this helper.
        Object form = ProfileTestSupport.field(editor, "binding");
        ProfileTestSupport.<EditText>field(form, "mSummaryInput").setText(title);
        AutoCompleteTextView company = ProfileTestSupport.field(form, "mNameInput");
        company.setText(companyTyped);
        ProfileTestSupport.choose(company, companyName);
        AutoCompleteTextView department = ProfileTestSupport.field(form, "mLocationInput");
        // Nothing is typed into the department input; focusing it is enough for choose to find
        // Data & Analytics, the value the home checks expect.
        department.requestFocus();
        ProfileTestSupport.choose(department, "Data & Analytics");
        // The city goes into mIndustryInput, where the typed prefix brings the place suggestion
        // that choose picks.
        AutoCompleteTextView city = ProfileTestSupport.field(form, "mIndustryInput");
        city.setText(cityTyped);
        ProfileTestSupport.choose(city, cityName);
        // Focusing mTitleInput is what brings up the start month picker, which is then awaited
        // under its tag.
        ProfileTestSupport.<View>field(form, "mTitleInput").requestFocus();
        AppTestSupport.await("the month picker", () -> editor.getParentFragmentManager().findFragmentByTag("start_date_picker") != null);
        DialogFragment month = (DialogFragment) editor.getParentFragmentManager().findFragmentByTag("start_date_picker");
        AppTestSupport.await("the month picker shown", () -> month.getView() != null);
        List<NumberPicker> pickers = new ArrayList<>();
        // The pickers are gathered in tree order; the first is taken as the month and the second
        // as the year, so 9 and 2023 land on them as set below.
        collect(month.getView(), pickers);
        pickers.get(0).setValue(9);
        pickers.get(1).setValue(2023);
        AppTestSupport.tapText(month.getView(), "Confirm");
        // Any one of the three states counts as the month dialog having closed after Confirm.
        AppTestSupport.await("the start month set", () -> month.isRemoving() || month.getDialog() == null || !month.getDialog().isShowing());
        ProfileTestSupport.<android.widget.CompoundButton>field(form, "mPublicSwitch").setChecked(true);
        save(funnel, edit);
        AppTestSupport.awaitText(funnel.getWindow().getDecorView(), title);
    }

    /** Taps the editor's Save and hands its result, parcelled as Android does between activities, back to the funnel. */
    private static void save(MemberRegistrationFunnelActivity funnel, MemberRegistrationEditExperienceEducationActivity edit) {
        AppTestSupport.awaitText(edit.getWindow().getDecorView(), "Save");
        AppTestSupport.tapText(edit.getWindow().getDecorView(), "Save");
        // The editor is polled until it finishes; if it never does, the failure message lists the
        // texts still shown.
        AppTestSupport.await("the editor closing " + AppTestSupport.visibleTexts(edit.getWindow().getDecorView()), edit::isFinishing);
        // The result intent is parcelled before delivery, so the funnel reads its extras as they
        // would arrive between real activities.
        shadowOf(funnel).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), AppTestSupport.parcelled(shadowOf(edit).getResultIntent()));
    }

    /** The entry editor the funnel started, opened with its intent parcelled as Android does between activities. */
    private static MemberRegistrationEditExperienceEducationActivity openEditor() {
        // The intent the funnel started for the editor is looked up and parcelled, so the editor
        // reads its extras after the same round trip.
        return AppTestSupport.launch(MemberRegistrationEditExperienceEducationActivity.class,
                AppTestSupport.parcelled(AppTestSupport.started(MemberRegistrationEditExperienceEducationActivity.class)));
    }

    /**
     * Walks the view tree depth-first in child order, adding each NumberPicker found without
     * looking inside it.
     */
    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
