/*
 * Posts a photo taken with a faked camera app, from the composer that a text share opens. A
 * capture activity is registered with Robolectric's package manager and the camera permission is
 * granted; the test then picks the camera in the add-pictures dialog, writes a PNG through the
 * FileProvider URI the app passed, and returns a result with no data. The post is published and
 * checked in the feed and in the server's store, reusing InputTest's share, wait, publish and
 * lookup helpers.
 */
package com.calvaria.input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.calvaria.input.InputActivity.getMediaAdapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.calvaria.AppTestSupport;
import com.google.gson.JsonObject;

import java.io.OutputStream;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A photo from the device's camera app, through the app's FileProvider, posted from the composer
 * (a class, so a JVM, of its own: FileProvider keeps the folders it read at its first start for the
 * JVM's life, and the host gives each test its own external files folder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CameraPostTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the test server once for the class, before any test signs in.
        AppTestSupport.startServer();
    }

    @After
    public void close() {
        // Runs after each test.
        AppTestSupport.closeAll();
    }

    @Test
    public void photoFromTheCameraIsPosted() throws Exception {
        InputActivity input = InputTest.shareToTheApp(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "First day at the new office"));
        // The shared text fills the composer's message field as soon as it opens.
        assertEquals("First day at the new office", input.getBinding().messageInput.getText().toString());

        // the device's camera app
        ResolveInfo camera = new ResolveInfo();
        // Robolectric's package manager resolves an intent only to activities that are registered
        // for it, so without this entry no camera app could be found for the capture intent.
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Granting CAMERA up front means no permission request comes between the tap and the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        AppTestSupport.tapText(input.getWindow().getDecorView(), "Add pictures");
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the camera choice; InputTest's gallery test taps the negative
        // one.
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult capture = InputTest.nextForResult(input, "the camera");
        // The capture intent was started for a result, so the result handed back below reaches the
        // composer's result handling.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera writes its photo where the app's FileProvider points it
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app passes its own FileProvider URI as the output, so the photo is written into the
        // app's storage and not into the camera's.
        assertEquals("com.calvaria.fileprovider", photo.getAuthority());
        // Writing through the content resolver goes through the FileProvider's path mapping to the
        // file the app expects to read back.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(photo)) {
            out.write(InputTest.GalleryProvider.png());
        }
        // The data is null, as it is from camera apps that write to EXTRA_OUTPUT, so the composer
        // has to use the URI it sent out.
        shadowOf(input).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Checks the adapter's list first, then the shown row, because the URI may be added before
        // the list lays out its child.
        AppTestSupport.await("the photo taken", () -> getMediaAdapter(input).getUris().size() == 1);
        AppTestSupport.await("the photo shown", () -> input.getBinding().messageRecycler.getChildCount() == 1);

        InputTest.publishAndOpenTheFeed(input, "First day at the new office");
        // Member 1 is the member shareToTheApp signs in, so the newest post of that member is this
        // one.
        JsonObject stored = InputTest.newestOf(1);
        assertEquals("picture", stored.get("type").getAsString());
        assertEquals(1, stored.getAsJsonArray("files").size());
    }
}
