package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.core.location.LocationActivity;
import com.calvaria.feat_company_directory.CompanyDirectoryTest;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.location.EditLocationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The location check of my profile; the location editor's place picker (LocationActivity, the places service): the chosen place saved and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LocationEditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void pickedPlaceIsSavedAndShown() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("noah.berg@example.com", "Noah");
        EditLocationFragment editor = ProfileTestSupport.openEditor(profile, "sectionFour", EditLocationFragment.class);
        pickStockholm(editor, "Change your location");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        assertEquals("place-stockholm", ProfileTestSupport.stored(1602).getAsJsonObject("location").get("place_id").getAsString());
        ProfileTestSupport.awaitText(profile, "Stockholm, Sweden");
    }

    /**
     * A member without a location sees my profile's location check; its edit choice opens the
     * location editor, and back on my profile the saved place shows.
     */
    @Test
    public void locationCheckEditChoiceSavesTheLocationShownOnReturn() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        View dialog = ProfileTestSupport.openLocationCheck(profile);
        ProfileTestSupport.awaitText(dialog, "Confirm");
        AppTestSupport.tapText(dialog, "Change my location");
        EditMyProfileActivity edit = AppTestSupport.follow(EditMyProfileActivity.class);
        EditLocationFragment editor = ProfileTestSupport.editorOf(edit, EditLocationFragment.class);
        pickStockholm(editor, "Choose a place");
        ProfileTestSupport.tapSave(edit);
        AppTestSupport.await("the editor closing", edit::isFinishing);
        AppTestSupport.restart(profile);

        assertEquals("place-stockholm", ProfileTestSupport.stored(1604).getAsJsonObject("location").get("place_id").getAsString());
        ProfileTestSupport.awaitText(profile, "Stockholm, Sweden");
    }

    /** Picks Stockholm in the place picker that the editor's location card opens: its words, those of a place to choose or of the place to change. */
    private static void pickStockholm(EditLocationFragment editor, String words) {
        AppTestSupport.tapText(editor.requireView(), words);
        pickPlace(AppTestSupport.follow(LocationActivity.class), "Stock", "Stockholm, Sweden", editor.requireActivity());
    }

    /** Types the words into the place picker's shown field, picks the place among its rows and hands the picker's answer to the screen that opened it. */
    public static void pickPlace(LocationActivity picker, String words, String place, Activity opener) {
        View root = picker.getWindow().getDecorView();
        CompanyDirectoryTest.find(root, EditText.class).setText(words);
        ProfileTestSupport.awaitText(picker, place);
        AppTestSupport.tapText(CompanyDirectoryTest.find(root, RecyclerView.class), place);
        AppTestSupport.await("the place chosen", picker::isFinishing);
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
