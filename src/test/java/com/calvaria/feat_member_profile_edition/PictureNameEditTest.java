package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G2: the picture and name editor from my profile's header: the new name saved and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PictureNameEditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void newNameIsSavedAndShownOnMyProfile() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("noah.berg@example.com", "Noah");
        ProfileEditFragment editor = ProfileTestSupport.openEditor(profile, "frameFortyThree", ProfileEditFragment.class);
        System.out.println("NAME EDITOR " + AppTestSupport.visibleTexts(editor.requireView()));
        editor.getBinding().lastNameInput.setText("Bergström");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        assertEquals("Bergström", ProfileTestSupport.stored(1602).get("last_name").getAsString());
        ProfileTestSupport.awaitText(profile, "Noah Bergström");
    }
}
