/*
 * Tests the section editor and the attachments editor of my profile under Robolectric, with the
 * server started once for the class. The first test types a title and a text holding a URL and
 * waits for the preview. It answers the documents-app request with a cached file, saves, and
 * checks the stored sections JSON. It then taps the file's title on my profile and waits for the
 * downloaded copy and a view intent. The second test edits a listed section and leaves the check
 * that it changed in place to saveInPlace. The third follows the same document answer through the
 * attachments editor.
 */
package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.section.SectionEditFragment;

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

/** A section of my profile with a link (its preview from parse/url) and a file from the documents app (its title opens it), and an attachment: saved and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SectionEditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void sectionWithLinkAndFileIsSavedAndShown() throws Exception {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        SectionEditFragment editor = ProfileTestSupport.openEditor(profile, "frameFifteen", SectionEditFragment.class);
        Activity edit = editor.requireActivity();
        editor.getBinding().textField.setText("Data portfolio");
        // The URL sits inside the free text, yet the stored sections hold it as its own url value,
        // so the editor takes it out of the text.
        editor.getBinding().inputField.setText("My dashboards: https://portfolio.example/nora");
        // the link typed in the text brings its preview
        ProfileTestSupport.awaitText(editor.requireView(), "Nora's portfolio");

        // a file from the documents app
        AppTestSupport.tapText(editor.requireView(), "Add a photo or a file");
        // The start is polled for, since the documents app may be started after the tap returns.
        AppTestSupport.await("the documents app", () -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult documents = shadowOf(edit).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pipeline-notes.pdf");
        // a PDF's second line: bytes that are not text
        byte[] pdf = "%PDF-1.4\n%\u00E2\u00E3\u00CF\u00D3\npipeline notes".getBytes(StandardCharsets.ISO_8859_1);
        // The array is kept to compare with the downloaded copy byte for byte; ISO-8859-1 turns
        // each char here into exactly one byte.
        Files.write(file.toPath(), pdf);
        shadowOf(edit).receiveResult(documents.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // hasFile on the editor's bound model marks the file as attached before its name is
        // awaited on screen.
        AppTestSupport.await("the file on the section", () -> editor.getBinding().getProfile().hasFile());
        ProfileTestSupport.awaitText(editor.requireView(), "pipeline-notes.pdf");
        ProfileTestSupport.saveAndReturn(profile, edit);

        // The sections are matched as serialized JSON text, so the checks rely on the compact
        // form, with no space after a colon.
        String sections = ProfileTestSupport.stored(1601).get("sections").toString();
        assertTrue(sections, sections.contains("\"title\":\"Data portfolio\"") && sections.contains("\"url\":\"https://portfolio.example/nora\"")
                && sections.contains("pipeline-notes.pdf"));
        ProfileTestSupport.awaitText(profile, "Data portfolio");
        // The link preview must reach my profile too, not only the editor.
        ProfileTestSupport.awaitText(profile, "Nora's portfolio");

        // a finger on the file's title downloads the stored file and hands it to a viewer
        AppTestSupport.tapText(profile.getWindow().getDecorView(), "pipeline-notes.pdf");
        File downloaded = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pipeline-notes.pdf");
        // Waits until the copy in the external files directory is as long as the source, then
        // compares every byte.
        AppTestSupport.await("the download of the section's file", () -> downloaded.length() == file.length());
        assertArrayEquals(pdf, Files.readAllBytes(downloaded.toPath()));
        AppTestSupport.await("the viewer", () -> {
            // Drains the application's started intents one by one until a view intent appears;
            // other intents taken on the way are dropped, and an empty queue returns false so the
            // await tries again.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The edit button of a listed section opens that section; saved, it is changed in place. */
    @Test
    public void tappedSectionIsEditedInPlace() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("karim.nasser@example.com", "Karim");
        SectionEditFragment editor = ProfileTestSupport.openRowEditor(profile.getBinding().extraList, "container", SectionEditFragment.class);
        // The member's listed section starts titled Talks, which shows the editor opened on that
        // row's entry.
        assertEquals("Talks", editor.getBinding().textField.getText().toString());
        editor.getBinding().textField.setText("Talks and workshops");

        // the same entry changed, none added
        ProfileTestSupport.saveInPlace(profile, editor.requireActivity(), 1604, "sections", "title", "Talks and workshops");
    }

    /** An attachment picked in the documents app from the attachments editor, uploaded, stored and listed on my profile. */
    @Test
    public void attachmentFromTheDocumentsAppIsSavedAndListed() throws Exception {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        // Fully qualified because this is the edit package's ProfileEditFragment, not the class of
        // the same simple name in edit2 that the picture and name tests use.
        com.calvaria.feat_member_profile_edition.edit.ProfileEditFragment editor = ProfileTestSupport.openEditor(profile, "frameEleven",
                com.calvaria.feat_member_profile_edition.edit.ProfileEditFragment.class);
        Activity edit = editor.requireActivity();
        AppTestSupport.tapText(editor.requireView(), "Add an attachment");
        AppTestSupport.await("the documents app", () -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult documents = shadowOf(edit).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reference-letter.pdf");
        Files.write(file.toPath(), "%PDF-1.4 reference letter".getBytes(StandardCharsets.UTF_8));
        shadowOf(edit).receiveResult(documents.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ProfileTestSupport.saveAndReturn(profile, edit);

        // Only the base name is looked for, so the check passes whether or not the stored entry
        // keeps the .pdf extension.
        String attachments = ProfileTestSupport.stored(1601).get("attachments").toString();
        assertTrue(attachments, attachments.contains("reference-letter"));
        ProfileTestSupport.awaitText(profile, "reference-letter");
    }
}
