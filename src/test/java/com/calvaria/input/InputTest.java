/*
 * Tests the post composer that the system share target opens. Pictures come from a small content
 * provider registered as a gallery app; gallery, camera and uCrop results are faked with
 * Robolectric's activity-result shadows; and the mention, visibility and link dialogs are driven
 * through their views. After Publish, each test reads the newest stored post of the signed-in
 * member and, where it publishes, waits for the feed to list the post's text. Shared helpers sign
 * in, route a share to the composer, wait for a started-for-result intent, publish and open the
 * feed, and find a member's newest post; CameraPostTest uses several of them.
 */
package com.calvaria.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.calvaria.input.InputActivity.getMediaAdapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.model.news.ConnectionKind;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.mainfeed.MainFeedActivity;
import com.calvaria.mainfeed.MainFeedTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Writing a post with the composer the system's share target opens: a shared link (its preview), a
 * shared picture or several (three kept), the gallery, uCrop and the camera (their results handed as
 * those apps hand them; the camera in CameraPostTest), a mention, the visibility; the multipart post stored, then listed in the feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class InputTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the test server once for the class; the store it keeps carries over between the
        // tests.
        AppTestSupport.startServer();
    }

    @org.junit.Before
    public void gallery() {
        // Registered before each test, because Robolectric sets the application up again for every
        // test and the provider registration goes with it.
        Robolectric.setupContentProvider(GalleryProvider.class, GalleryProvider.AUTHORITY);
    }

    @After
    public void close() {
        // Runs after each test.
        AppTestSupport.closeAll();
    }

    /** The newest stored post of the member. */
    static JsonObject newestOf(long memberId) {
        // Searches from the end, on the assumption that the store's list is in the order posts
        // were made, so the first match from the back is the newest. It returns null when the
        // member has no post.
        JsonArray news = AppTestSupport.storeList("news");
        for (int i = news.size() - 1; i >= 0; i--) {
            if (news.get(i).getAsJsonObject().get("_owner_id").getAsLong() == memberId) {
                return news.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void sharedLinkIsPostedAndListed() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        // setPackage limits resolution to this app, so the resolve below can only find the app's
        // own share target.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://www.careers.example/advice/cover-letter")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the system resolves the share to the app's target
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0));
        // An explicit class is set after the resolve check, so the launch goes to the composer no
        // matter what resolution would return.
        share.setClassName(RuntimeEnvironment.getApplication(), InputActivity.class.getName());
        InputActivity input = AppTestSupport.launch(InputActivity.class, share);
        // the link's preview, read from the server, shows above the text
        AppTestSupport.await("the link preview", () -> input.getBinding().getAttachments() != null && input.getBinding().headerLayout.isShown());
        assertEquals("How to write a cover letter", input.getBinding().getAttachments().getName());

        input.getBinding().messageInput.setText("Worth a read before applying");
        AppTestSupport.tapText(input.getWindow().getDecorView(), "Publish");
        // Publishing closes the composer and goes back to Home.
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);

        JsonObject stored = newestOf(1);
        assertEquals("Worth a read before applying", stored.get("content").getAsString());
        assertEquals("link", stored.get("type").getAsString());
        // The stored post keeps the shared URL under link.url, and its type is "link" because no
        // picture was attached.
        assertEquals("https://www.careers.example/advice/cover-letter", stored.getAsJsonObject("link").get("url").getAsString());

        home.startActivity(Navigator.newsfeedIntent(home, false));
        MainFeedActivity feed = AppTestSupport.follow(MainFeedActivity.class);
        // The feed loads from the server, so the new text appears only after a wait.
        AppTestSupport.await("the new post listed", () -> MainFeedTest.texts(feed).contains("Worth a read before applying"));
    }

    /** The gallery app's shared pictures, as its content provider hands them to other apps. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * The authority the test's gallery provider registers under; content URIs built with it
         * are answered by the methods below.
         */
        static final String AUTHORITY = "com.example.gallery.files";

        /**
         * Writes a real PNG under the app's external files folder and returns a content URI whose
         * last segment is the file name. openFile maps that segment back to the file, so the name
         * must not contain a slash.
         */
        static Uri picture(String name) throws IOException {
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
            Files.write(file.toPath(), png());
            return Uri.parse("content://" + AUTHORITY + "/" + name);
        }

        /** A small picture, as a camera or gallery would keep it. */
        static byte[] png() throws IOException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // A 40 by 30 RGB image, black since nothing is drawn on it, encoded with the desktop
            // ImageIO that the JVM tests run on, so the app gets PNG bytes that decode.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as created and ready to answer.
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every file is opened read-only whatever mode is asked for, from the same folder that
            // picture writes to.
            return ParcelFileDescriptor.open(new File(getContext().getExternalFilesDir(null), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // Answers with a single row of the file's name and a fixed size of 12, whatever the
            // projection asks for, which is enough for a caller reading the display name and size.
            cursor.addRow(new Object[] {uri.getLastPathSegment(), 12});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG, matching what picture writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The gallery is only read from, so inserting, deleting and updating do nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Signs in as member 1's account, waits for Home, and then hands the share to the composer as
     * the system would.
     */
    static InputActivity shareToTheApp(Intent share) {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        AppTestSupport.follow(HomeActivity.class);
        share.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving with the package set must land on the composer; if the manifest's share filter
        // didn't match, the assertion below would fail.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0);
        assertEquals(InputActivity.class.getName(), target.activityInfo.name);
        // After the check, the class is set explicitly so launch starts exactly this activity.
        share.setClassName(RuntimeEnvironment.getApplication(), InputActivity.class.getName());
        return AppTestSupport.launch(InputActivity.class, share);
    }

    private static void mention(InputActivity input, String typed, String name) {
        // Types a mention at the end of the message field and taps the suggested member.
        MentionsEditText text = input.getBinding().messageInput;
        text.requestFocus();
        // The cursor goes to the end so the typed text is added after what's already there; a
        // start of -1 would make the insert throw.
        text.setSelection(text.getText().length());
        text.getText().insert(text.getSelectionStart(), typed);
        RecyclerView suggestions = input.getBinding().mentionRecycler;
        // Waits for a bound first row as well as a count, because a tap needs a laid-out view
        // holding the name.
        AppTestSupport.await("the mention suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0
                && suggestions.findViewHolderForAdapterPosition(0) != null);
        AppTestSupport.tapText(suggestions, name);
    }


    /**
     * Publishes, waits for Home, then opens the main feed and waits for the post's text in it.
     */
    static void publishAndOpenTheFeed(InputActivity input, String text) {
        AppTestSupport.tapText(input.getWindow().getDecorView(), "Publish");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        home.startActivity(Navigator.newsfeedIntent(home, false));
        MainFeedActivity feed = AppTestSupport.follow(MainFeedActivity.class);
        AppTestSupport.await("the new post listed", () -> MainFeedTest.texts(feed).contains(text));
    }

    /** The next activity the screen started for a result, once it has. */
    static ShadowActivity.IntentForResult nextForResult(InputActivity input, String what) {
        // peek does not take the intent, so polling doesn't lose it; the get afterwards takes it
        // for the caller.
        AppTestSupport.await(what, () -> shadowOf(input).peekNextStartedActivityForResult() != null);
        return shadowOf(input).getNextStartedActivityForResult();
    }

    @Test
    public void sharedPictureWithAMentionIsPostedToConnections() throws Exception {
        InputActivity input = shareToTheApp(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, GalleryProvider.picture("team-offsite.png")));
        // A single shared stream adds exactly one picture to the composer's list.
        assertEquals(1, input.getBinding().messageRecycler.getAdapter().getItemCount());

        input.getBinding().messageInput.setText("Great offsite with ");
        // The typed "@Cam" is replaced by the member's name, so the text reads "Great offsite with
        // Camille Durand" before " and the team" is added; the whole string is what the feed is
        // then searched for.
        mention(input, "@Cam", "Camille Durand");
        input.getBinding().messageInput.getText().append(" and the team");
        // the visibility: my connections only
        AppTestSupport.tapText(input.getWindow().getDecorView(), "Visibility");
        // A one-element array, because a lambda can't assign a local variable; the await keeps the
        // last lookup in it.
        DialogFragment[] dialog = {null};
        AppTestSupport.await("the visibility dialog", () -> {
            dialog[0] = (DialogFragment) input.getSupportFragmentManager().findFragmentByTag("visibility_dialog");
            // The fragment can be found by its tag before its view exists, so both are waited for
            // before tapping in it.
            return dialog[0] != null && dialog[0].getView() != null;
        });
        AppTestSupport.tapText(dialog[0].getView(), "My connections only");
        // The chosen visibility reaches the binding as ConnectionKind.connection and is stored as
        // "connections".
        AppTestSupport.await("the visibility chosen", () -> input.getBinding().getProfile() == ConnectionKind.connection);

        publishAndOpenTheFeed(input, "Great offsite with Camille Durand and the team");
        JsonObject stored = newestOf(1);
        assertEquals("picture", stored.get("type").getAsString());
        assertEquals("connections", stored.get("visibility").getAsString());
        // The first mention's profile id is 2, the member picked from the suggestions.
        assertEquals(2, stored.getAsJsonArray("mentions").get(0).getAsJsonObject().getAsJsonObject("profile").get("id").getAsInt());
        assertEquals(1, stored.getAsJsonArray("files").size());
    }

    /** Where the storage takes no compressed copy (its folder cannot be made), the picture is posted as it was shared. */
    @Test
    public void sharedPictureIsPostedWhenNoCompressedCopyCanBeWritten() throws Exception {
        // An empty file named MyFolder is put in external storage, so a folder of that name can't
        // be made there; the post must still go out with the picture as shared.
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        Files.write(new File(storage, "MyFolder").toPath(), new byte[0]);
        InputActivity input = shareToTheApp(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, GalleryProvider.picture("harbour.png")));
        input.getBinding().messageInput.setText("Morning at the harbour");

        publishAndOpenTheFeed(input, "Morning at the harbour");
        JsonObject stored = newestOf(1);
        assertEquals("picture", stored.get("type").getAsString());
        assertEquals(1, stored.getAsJsonArray("files").size());
    }

    @Test
    public void sharedPicturesAreKeptToThreeReplacedFromTheGalleryAndCropped() throws Exception {
        ArrayList<Uri> shared = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.png", "c.png", "d.png"}) {
            // Four pictures, a to d, each a real PNG behind the gallery provider.
            shared.add(GalleryProvider.picture(name));
        }
        InputActivity input = shareToTheApp(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared));
        // only the first three are kept
        assertEquals(shared.subList(0, 3), getMediaAdapter(input).getUris());

        // the gallery, from the add-pictures choice, hands back two pictures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // The read permission is granted beforehand, so the dialog's gallery choice leads straight
        // to the picking intent.
        AppTestSupport.tapText(input.getWindow().getDecorView(), "Add pictures");
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the gallery choice; CameraPostTest taps the positive one for the
        // camera.
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowActivity.IntentForResult gallery = nextForResult(input, "the gallery");
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Two picked pictures arrive as ClipData items, as a gallery that allows several picks
        // returns them; the label is left empty.
        ClipData picked = ClipData.newRawUri("", GalleryProvider.picture("e.png"));
        picked.addItem(new ClipData.Item(GalleryProvider.picture("f.png")));
        Intent pickedResult = new Intent();
        pickedResult.setClipData(picked);
        shadowOf(input).receiveResult(gallery.intent, Activity.RESULT_OK, pickedResult);
        // The two picked pictures replace the three kept ones, so the list goes from 3 to 2 rather
        // than to 5.
        AppTestSupport.await("the gallery's pictures taken", () -> getMediaAdapter(input).getUris().size() == 2);
        RecyclerView pictures = input.getBinding().messageRecycler;
        // Waits for a bound first row because the tap below needs its view.
        AppTestSupport.await("the gallery's pictures shown", () -> pictures.getAdapter().getItemCount() == 2 && pictures.findViewHolderForAdapterPosition(0) != null);
        // The listed URI carries this file-provider authority rather than the gallery's, so what
        // uCrop gets below is that URI and not e.png's own.
        assertEquals("com.talentapp.fileprovider", getMediaAdapter(input).getUris().get(0).getAuthority());

        // a tap on the first opens uCrop, whose output replaces it
        Uri first = getMediaAdapter(input).getUris().get(0);
        // The tappable picture sits two levels down, as the first child of the first child of the
        // row's view.
        AppTestSupport.tap(((ViewGroup) ((ViewGroup) pictures.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)).getChildAt(0), "the first picture");
        ShadowActivity.IntentForResult crop = nextForResult(input, "the crop");
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // uCrop is asked to crop the very URI that was listed first.
        assertEquals(first, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(first)) {
            // Stands in for uCrop by copying the first picture's bytes to the output's file path,
            // which getPath treats as a plain file path.
            Files.copy(in, new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The result carries the output URI under the key uCrop uses, and the composer puts it in
        // place of the first picture.
        shadowOf(input).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertEquals(output, getMediaAdapter(input).getUris().get(0));

        input.getBinding().messageInput.setText("Two views of the new campus");
        publishAndOpenTheFeed(input, "Two views of the new campus");
        JsonObject stored = newestOf(1);
        assertEquals("picture", stored.get("type").getAsString());
        // Two files are stored: the cropped first picture and the second one from the gallery.
        assertEquals(2, stored.getAsJsonArray("files").size());
    }

    @Test
    public void addedLinkIsRemovedByATapOnItsPreview() {
        // A text share with no extra text opens an empty composer.
        InputActivity input = shareToTheApp(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        View root = input.getWindow().getDecorView();
        AppTestSupport.tapText(root, "Add a link");
        DialogFragment[] dialog = {null};
        AppTestSupport.await("the link dialog", () -> {
            // The fragment is looked up by the tag the composer gives it, and the test waits until
            // its dialog is actually showing before filling it in.
            dialog[0] = (DialogFragment) input.getSupportFragmentManager().findFragmentByTag("add_ink_dialog");
            return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing();
        });
        View form = dialog[0].getDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.link_input)).setText("https://www.careers.example/advice/cover-letter");
        // Adding the link sets the binding's attachment, which is what the wait below checks.
        AppTestSupport.tapText(form, "Add");
        AppTestSupport.await("the link added", () -> input.getBinding().getAttachments() != null);

        // A tap on the preview's remove control clears the attachment and hides the header.
        AppTestSupport.tapText(root, "Remove the link");
        AppTestSupport.await("the link removed", () -> input.getBinding().getAttachments() == null && !input.getBinding().headerLayout.isShown());
    }

    @Test
    public void blankPostIsNotPublished() {
        // The number of stored posts before the attempt, compared with the count afterwards.
        int before = AppTestSupport.storeList("news").size();
        InputActivity input = shareToTheApp(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // the text's watcher lets Publish take non-blank text only
        input.getBinding().messageInput.setText("   ");
        // A message of only spaces counts as blank, so Publish stays disabled and the tap does
        // nothing.
        AppTestSupport.tapText(input.getWindow().getDecorView(), "Publish");
        assertFalse(AppTestSupport.withText(input.getWindow().getDecorView(), "Publish").isEnabled());
        // The composer stays open, and the store's post count is unchanged.
        assertFalse(input.isFinishing());
        assertEquals(before, AppTestSupport.storeList("news").size());
    }
}
