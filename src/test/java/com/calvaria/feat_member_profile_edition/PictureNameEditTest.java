/*
 * Drives the picture and name editor opened from my profile's header under Robolectric, against
 * the server that startServer brings up once for the class. The name test types a last name and
 * saves. The picture test plays each outside app by hand: it picks the gallery, answers the
 * editor's request with a cached file, then answers the uCrop request the editor sends next. Both
 * tests read the member record that ProfileTestSupport.stored returns after saveAndReturn, then
 * wait for my profile to show the change.
 */
package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.edit2.ProfileEditFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The picture and name editor from my profile's header: the new name, and a picture from the gallery cropped by uCrop, saved and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PictureNameEditTest {

    /**
     * Runs once before either test, so both share one server; each test opens a different member's
     * profile, so their saves don't meet.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void newNameIsSavedAndShownOnMyProfile() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("noah.berg@example.com", "Noah");
        ProfileEditFragment editor = ProfileTestSupport.openEditor(profile, "frameFortyThree", ProfileEditFragment.class);
        // Only the last name changes, so the header must show the untouched first name, a space,
        // then this new last name.
        editor.getBinding().lastNameInput.setText("Bergström");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        // The stored last_name must match exactly, non-ASCII letter included, so the text must
        // reach the server unchanged.
        assertEquals("Bergström", ProfileTestSupport.stored(1602).get("last_name").getAsString());
        ProfileTestSupport.awaitText(profile, "Noah Bergström");
    }

    @Test
    public void pictureFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("lea.hoffmann@example.com", "Lea");
        ProfileEditFragment editor = ProfileTestSupport.openEditor(profile, "frameFortyThree", ProfileEditFragment.class);
        android.app.Activity edit = editor.requireActivity();
        // Grants the storage read permission on the application before the picture button is
        // tapped, so it is already held when the gallery path runs.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");

        // the picture button offers the camera or the gallery: the gallery
        AppTestSupport.tapText(editor.requireView(), "Change your picture");
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The gallery choice sits on the dialog's negative button.
        options.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();

        // the gallery app hands back a picture
        java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "lea.png");
        // Writes 12 bytes, the count later expected in _avatar_bytes, so the upload is checked to
        // carry this whole file through the crop.
        java.nio.file.Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        // The start is polled for in case it happens after the tap returns;
        // getNextStartedActivityForResult then removes it, so the crop wait below sees only the
        // next request.
        AppTestSupport.await("the gallery", () -> org.robolectric.Shadows.shadowOf(edit).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(edit).receiveResult(gallery.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));

        // uCrop's activity crops it, and hands back its output as uCrop does
        AppTestSupport.await("the crop", () -> org.robolectric.Shadows.shadowOf(edit).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        // Confirms the editor hands the picture to uCrop's activity before the test answers as
        // that activity.
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        android.net.Uri output = crop.intent.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        // uCrop writes its result to the output URI named in the request; copying the original
        // there makes the cropped picture the same 12 bytes.
        java.nio.file.Files.copy(picture.toPath(), new java.io.File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        org.robolectric.Shadows.shadowOf(edit).receiveResult(crop.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, output));
        // The avatar before saving lets the assertion tell a fresh upload from the old picture.
        String before = ProfileTestSupport.stored(1603).get("avatar").getAsString();
        ProfileTestSupport.saveAndReturn(profile, edit);

        String after = ProfileTestSupport.stored(1603).get("avatar").getAsString();
        assertTrue(!after.equals(before) && ProfileTestSupport.stored(1603).get("_avatar_bytes").getAsInt() == 12);
        // My profile's bound model changes after the return, so the test polls until its avatar
        // equals the newly stored one.
        AppTestSupport.await("my profile's new picture", () -> after.equals(profile.getBinding().getProfile().getAvatar()));
    }
}
