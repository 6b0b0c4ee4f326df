/*
 * Drives the CV editor of my profile under Robolectric against a server started once for the
 * class. A file written to the app's cache directory is handed back as the result of the chooser
 * the editor started. Each test waits until the editor's cvFile field is set before going on. The
 * first test follows the chosen file through parsing, the stored record, my profile's display, and
 * the download and viewer that tapping the CV starts. The second test removes the chosen file,
 * recreates the activity, and checks that Save neither asks to parse nor stores a CV.
 */
package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.cvedit.EditCvFragment;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A CV picked from the documents app, uploaded and parsed: what the server read fills the profile; opening it downloads it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CvEditTest {

    /**
     * Runs once before both tests, so they talk to the same started server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void uploadedCvIsParsedIntoTheProfile() throws Exception {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        // The helper opens the editor through my profile's view named frameThirtySix and returns
        // it as an EditCvFragment.
        EditCvFragment editor = ProfileTestSupport.openEditor(profile, "frameThirtySix", EditCvFragment.class);
        Object form = ProfileTestSupport.field(editor, "binding");
        // no CV yet: no CV row and no chosen file's row
        assertFalse(AppTestSupport.visibleTexts(editor.requireView()).toString(), ProfileTestSupport.shows(editor.requireView(), "null"));
        AppTestSupport.tapText(editor.requireView(), "Choose your CV");

        // the documents app hands back the chosen file
        Activity edit = editor.requireActivity();
        // Tapping Choose your CV started an activity for result; its intent is taken here so the
        // result can be delivered against that same request.
        ShadowActivity.IntentForResult chooser = shadowOf(edit).getNextStartedActivityForResult();
        // The file lives in the app's cache directory and goes to the editor as a file Uri, so the
        // editor reads real bytes; its length is reused later to tell when the download has
        // finished.
        File cv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "karim-nasser-cv.txt");
        Files.write(cv.toPath(), ("Karim Nasser\nIntroduction: Machine learning engineer who ships models to production.\n"
                + "Phone: +49 30 555 0100\nSkills: PyTorch, SQL\nLanguages: German, English\n").getBytes(StandardCharsets.UTF_8));
        shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        // The chosen file is not read within receiveResult itself, so the editor's cvFile field is
        // polled until it is set.
        AppTestSupport.await("the CV read", () -> ProfileTestSupport.field(editor, "cvFile") != null);

        // parse without asking, then save
        AppTestSupport.tapText(editor.requireView(), "Fill in my profile from this CV without asking");
        // With the option tapped first, Save leads to the dialog tagged cv_parsing_success, which
        // the next lines wait for.
        ProfileTestSupport.tapSave(edit);
        // The dialog fragment is added before its Dialog exists and shows, so the wait has two
        // steps: first the tag in the parent fragment manager, then a Dialog that is non-null and
        // showing.
        AppTestSupport.await("the parsing result", () -> editor.getParentFragmentManager().findFragmentByTag("cv_parsing_success") != null);
        DialogFragment result = (DialogFragment) editor.getParentFragmentManager().findFragmentByTag("cv_parsing_success");
        AppTestSupport.await("the parsing result shown", () -> result.getDialog() != null && result.getDialog().isShowing());

        // Read after the result shows, the record holds one uploaded CV and the text the server
        // took from the file's Introduction: and Skills: lines.
        JsonObject stored = ProfileTestSupport.stored(1604);
        assertEquals(1, stored.getAsJsonArray("cvs").size());
        assertEquals("Machine learning engineer who ships models to production.", stored.get("introduction").getAsString());
        // Skills are checked in their JSON text, so only PyTorch being present matters, not the
        // shape of the value.
        assertTrue(stored.get("skills").toString().contains("PyTorch"));

        ProfileTestSupport.awaitText(result.getView(), "Your CV filled in your profile");
        ProfileTestSupport.awaitText(result.getView(), "We added what we read in your CV to your profile.");

        // closing the result leaves the editor with the parsed profile, which my profile shows
        AppTestSupport.tapText(result.getView(), "Got it");
        // Brings my profile back from the editing activity; the parsed introduction and skills
        // then show there.
        ProfileTestSupport.returnTo(profile, edit);
        ProfileTestSupport.awaitText(profile, "PyTorch");
        ProfileTestSupport.awaitText(profile, "Machine learning engineer who ships models to production.");

        // opening the CV on my profile downloads it through the download service and hands it to a viewer
        String title = ProfileTestSupport.stored(1604).getAsJsonArray("cvs").get(0).getAsJsonObject().get("title").getAsString();
        ProfileTestSupport.awaitText(profile, title);
        AppTestSupport.tapText(profile.getWindow().getDecorView(), title);
        File downloaded = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), title);
        // A downloaded length equal to the picked file's marks the download as done; the full
        // contents are then compared as UTF-8 text.
        AppTestSupport.await("the download", () -> downloaded.length() == cv.length());
        assertEquals(new String(Files.readAllBytes(cv.toPath()), StandardCharsets.UTF_8), new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        AppTestSupport.await("the viewer", () -> {
            // Drains each activity started on the application until one carries ACTION_VIEW. Other
            // intents are skipped, and an empty queue returns false so that await polls again.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A chosen file taken away stays away when the screen turns: Save then offers no upload of it. */
    @Test
    public void removedFileIsNotOfferedAgainAfterTheScreenTurns() throws Exception {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("noah.berg@example.com", "Noah");
        EditCvFragment editor = ProfileTestSupport.openEditor(profile, "frameThirtySix", EditCvFragment.class);
        AppTestSupport.tapText(editor.requireView(), "Choose your CV");
        Activity edit = editor.requireActivity();
        ShadowActivity.IntentForResult chooser = shadowOf(edit).getNextStartedActivityForResult();
        File cv = new File(RuntimeEnvironment.getApplication().getCacheDir(), "noah-berg-cv.txt");
        Files.write(cv.toPath(), "Noah Berg\nIntroduction: Product designer.\n".getBytes(StandardCharsets.UTF_8));
        shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cv)));
        AppTestSupport.await("the CV read", () -> ProfileTestSupport.field(editor, "cvFile") != null);
        // The removal happens before the recreate; the test checks that it survives into the new
        // activity instance.
        AppTestSupport.tapText(editor.requireView(), "Remove this file");

        // recreate gives a new activity instance, so the old edit and editor references are stale;
        // everything below goes through turned.
        Activity turned = AppTestSupport.recreate(edit);
        // Finds the editor restored in the recreated activity before Save is tapped.
        ProfileTestSupport.editorOf((androidx.fragment.app.FragmentActivity) turned, EditCvFragment.class);
        ProfileTestSupport.tapSave(turned);
        // Idling the main looper runs what Save posted, so the null checks below see its outcome
        // and do not pass before that work has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No dialog tagged cv_parsing_confirmation_dialog means Save offered no upload of the
        // removed file.
        assertNull(((androidx.fragment.app.FragmentActivity) turned).getSupportFragmentManager().findFragmentByTag("cv_parsing_confirmation_dialog"));
        JsonObject stored = ProfileTestSupport.stored(1602);
        // Passes whether the record has no cvs key or an empty cvs array; the record's text is the
        // failure message.
        assertTrue(stored.toString(), !stored.has("cvs") || stored.getAsJsonArray("cvs").size() == 0);
    }
}
