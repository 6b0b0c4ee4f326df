package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.languages.EditLanguagesFragment;
import com.calvaria.feat_member_profile_edition.personal_information.EditPersonalInformationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A language from the languages list, a nationality from the nationalities list, the birth date and driving licence: each saved and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LanguagesPersonalInformationEditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void languageFromTheListIsSavedAndShown() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        EditLanguagesFragment editor = ProfileTestSupport.openEditor(profile, "sectionThree", EditLanguagesFragment.class);
        RecyclerView rows = ProfileTestSupport.first(editor.requireView(), RecyclerView.class);
        AppTestSupport.await("the language rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        // the last row adds a language: a new empty row, chosen from the languages list, at a level
        AppTestSupport.tapText(rows.getChildAt(2), "Add");
        AppTestSupport.await("the new row", () -> rows.getChildCount() == 3 && rows.getAdapter().getItemCount() == 3
                && ProfileTestSupport.first(rows.getChildAt(2), AutoCompleteTextView.class) != null);
        View row = rows.getChildAt(2);
        ProfileTestSupport.choose(ProfileTestSupport.first(row, AutoCompleteTextView.class), "French");
        // a finger drags the level's slider to a quarter of the bar: the second of the five levels
        dragLevel(rows.getChildAt(2), 0.25f);
        ProfileTestSupport.awaitText(rows.getChildAt(2), "Intermediate");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        assertEquals(2, storedLevel("French"));
        shownLevel(profile, "French", "2/5");
    }

    /**
     * The saved languages show in "Edit languages" by name and level; a finger on one opens it, and its
     * new level is saved and shown.
     */
    @Test
    public void savedLanguageIsShownOpenedAndChanged() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        EditLanguagesFragment editor = ProfileTestSupport.openEditor(profile, "sectionThree", EditLanguagesFragment.class);
        RecyclerView rows = ProfileTestSupport.first(editor.requireView(), RecyclerView.class);
        AppTestSupport.awaitText(rows, "Swedish");
        AppTestSupport.awaitText(rows, "English");

        int position = rows.getChildAdapterPosition(rows.findContainingItemView(AppTestSupport.withText(rows, "English")));
        AppTestSupport.tapText(rows, "English");
        // the row opens for editing: its language in the field, its level on the slider
        AppTestSupport.await("English opened", () -> {
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
            AutoCompleteTextView name = row == null ? null : ProfileTestSupport.first(row.itemView, AutoCompleteTextView.class);
            return name != null && name.isShown() && "English".equals(name.getText().toString());
        });
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        ProfileTestSupport.awaitText(row, "Expert");
        // a finger drags the slider from its level to the bar's middle: the third of the five levels
        dragLevel(row, 0.5f);
        ProfileTestSupport.awaitText(row, "Advanced");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        assertEquals(3, storedLevel("English"));
        shownLevel(profile, "English", "3/5");
    }

    /** Drags the row's level slider as a finger does: from its thumb to a fraction of the bar's width. */
    private static void dragLevel(View row, float to) {
        SeekBar bar = ProfileTestSupport.first(row, SeekBar.class);
        float thumb = (bar.getPaddingLeft() - bar.getThumbOffset() + bar.getThumb().getBounds().exactCenterX()) / bar.getWidth();
        AppTestSupport.drag(bar, thumb, to, "the level's slider");
    }

    /** The level the store holds for Nora's language of that name. */
    private static int storedLevel(String name) {
        for (com.google.gson.JsonElement language : ProfileTestSupport.stored(1601).getAsJsonArray("languages")) {
            if (name.equals(language.getAsJsonObject().get("name").getAsString())) {
                return language.getAsJsonObject().get("level").getAsInt();
            }
        }
        throw new AssertionError(name + " not stored: " + ProfileTestSupport.stored(1601).get("languages"));
    }

    /** My profile's row of that language shows the level. */
    private static void shownLevel(MyProfileActivity profile, String name, String level) {
        ProfileTestSupport.awaitText(profile, name);
        View row = (View) AppTestSupport.withText(profile.getWindow().getDecorView(), name).getParent();
        ProfileTestSupport.awaitText(row, level);
    }

    @Test
    public void nationalityIsSavedAndShown() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        EditPersonalInformationFragment editor = ProfileTestSupport.openEditor(profile, "sectionFive", EditPersonalInformationFragment.class);
        ProfileTestSupport.choose(editor.requireView().findViewById(R.id.first_autocomplete), "German");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        assertTrue(ProfileTestSupport.stored(1601).get("nationalities").toString().contains("\"name\":\"German\""));
        // my profile, loaded again, opens the editor with the saved nationality
        AppTestSupport.await("my profile loaded again", () -> profile.getBinding().getProfile().getNationalities().toString().contains("German"));
        EditPersonalInformationFragment again = ProfileTestSupport.openEditor(profile, "sectionFive", EditPersonalInformationFragment.class);
        ProfileTestSupport.awaitText(again.requireView(), "German");
    }

    /** The birth date from the date picker and the driving licence switch, saved and shown on my profile. */
    @Test
    public void birthDateAndDrivingLicenceAreSavedAndShown() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        EditPersonalInformationFragment editor = ProfileTestSupport.openEditor(profile, "sectionFive", EditPersonalInformationFragment.class);
        com.calvaria.feat_member_profile_edition.binding.ProfileEditFormBinding form = ProfileTestSupport.field(editor, "binding");
        form.nameInput.performClick();
        AppTestSupport.await("the date picker", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1994, 4, 17);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        form.visibilitySwitch.setChecked(false);
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        assertEquals("1994-05-17", ProfileTestSupport.stored(1601).get("date_of_birth").getAsString());
        assertFalse(ProfileTestSupport.stored(1601).get("has_driving_licence").getAsBoolean());
        ProfileTestSupport.awaitText(profile, "1994-05-17");
    }
}
