package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.core.location.LocationActivity;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.location.EditLocationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G8: the location editor's place picker (LocationActivity, the places service): the chosen place saved and shown. */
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
        ProfileTestSupport.tap(editor.getBinding(), "firstCard");
        LocationActivity picker = AppTestSupport.follow(LocationActivity.class);
        EditText search = ProfileTestSupport.field(ProfileTestSupport.field(picker, "binding"), "searchInput");
        search.setText("Stock");
        ProfileTestSupport.awaitText(picker, "Stockholm, Sweden");
        RecyclerView rows = ProfileTestSupport.first(picker.getWindow().getDecorView(), RecyclerView.class);
        View row = AppTestSupport.withText(rows, "Stockholm, Sweden");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppTestSupport.await("the place chosen", picker::isFinishing);
        Activity edit = editor.requireActivity();
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ProfileTestSupport.saveAndReturn(profile, edit);

        assertEquals("place-stockholm", ProfileTestSupport.stored(1602).getAsJsonObject("location").get("place_id").getAsString());
        ProfileTestSupport.awaitText(profile, "Stockholm, Sweden");
    }
}
