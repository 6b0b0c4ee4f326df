/*
 * Walks the job application flow: reach a job page, tap Apply to open the form, then act on it by
 * tapping texts. The test hands back results by hand with Robolectric's receiveResult, because
 * screens started for a result don't return one on their own here. Checks read the server's store
 * through AppTestSupport.storeList and JobSearchTest.member. The cases are a full application sent
 * from a recreated form, the phone-required dialog and its recreation, the contact editor round
 * trip, and a review request whose message must be long enough. The helpers apply, pick,
 * startedForResult and contactEditor are shared between the cases.
 */
package com.calvaria.feat_job_application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calvaria.jobsearch.JobCards;
import com.calvaria.AppTestSupport;
import com.calvaria.core.deeplink.Navigator;
import com.calvaria.feat_job_application.dialog.ApplicationStoryFragment;
import com.calvaria.feat_job_page.JobActivity;
import com.calvaria.feat_post_registration_save_job.PostRegistrationTest;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.EditMyProfileActivity;
import com.calvaria.feat_member_profile_edition.phone.PhoneFragment;
import com.calvaria.feat_post_job_application.PostJobApplicationActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_suggested_jobs.JobScreens;
import com.calvaria.home.HomeActivity;
import com.calvaria.jobsearch.JobSearchTest;
import com.calvaria.jobsearch.result.JobSearchResultFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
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


/** Applying to a job from its page, with a message, a picked CV and attachment kept through a rotation, then its confirmation; the phone-required gate; the contact editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class JobApplicationTest {

    /**
     * Runs once before any test, so every case works against the same server and store.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Signs the member in and opens the job's page, as a link to it does. */
    private static JobActivity jobPage(String email, long jobId, String title) {
        // Each account used here signs in with the same password.
        SignInTest.signIn(email, "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // The Home activity only serves as the context for Navigator's intent; the page is
        // launched from that intent directly.
        return AppTestSupport.launch(JobActivity.class, Navigator.jobDetailsIntent(home, jobId, title, null));
    }

    /** Taps the job page's Apply and brings up the application form the app opens. */
    private static JobApplicationActivity apply(JobActivity page) {
        View pageRoot = page.getWindow().getDecorView();
        // Waits for Apply to be shown before tapping it.
        JobSearchTest.shows(pageRoot, "Apply");
        AppTestSupport.tapText(pageRoot, "Apply");
        return AppTestSupport.follow(JobApplicationActivity.class);
    }

    /** The next screen the activity started for a result whose intent has the action. */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity, String action) {
        // A one-element array lets the lambda hand back what it found.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        AppTestSupport.await(action, () -> {
            ShadowActivity.IntentForResult next;
            // Each call takes the next request off the queue, so requests of other actions are
            // dropped; on a miss await polls again until the action turns up.
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (action.equals(next.intent.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void theApplicationWithItsMessageAndPickedCvIsStoredAndTheJobCountsAsApplied() throws Exception {
        String email = "noah.petit@example.com";
        JobSearchResultFragment jobs = JobSearchTest.jobsTab(email);
        // The count before applying; it must read "1 application" once the confirmation has been
        // handled.
        JobSearchTest.shows(jobs.requireView(), "0 applications");
        JobCards.open(jobs.binding.resultsList, "Data Analyst Intern");
        // The intent the Jobs tab started is kept so the page's result can later be delivered back
        // against it.
        Intent pageRequest = JobSearchTest.started(JobActivity.class);
        JobActivity page = AppTestSupport.launch(JobActivity.class, pageRequest);
        JobApplicationActivity filled = apply(page);
        filled.getBinding().coverLetterInput.setText("I analyse data with SQL every day.");
        pick(filled, "Add a CV from my files", "noah-petit-cv.pdf");
        pick(filled, "Add an attachment from my files", "transcript.pdf");

        // the form made anew, as on a rotation, keeps the message and each file in its place
        JobApplicationActivity form = AppTestSupport.recreate(filled);
        // Sending from the recreated form, not the filled one, is what checks that the message and
        // both files survived.
        AppTestSupport.tapText(form.getWindow().getDecorView(), "Send my application");
        JsonObject[] stored = new JsonObject[1];
        AppTestSupport.await("the application in the store", () -> {
            for (JsonElement application : AppTestSupport.storeList("applications")) {
                // The application is found by member id 1204; the loop keeps the last match and
                // await repeats until there is one.
                if (application.getAsJsonObject().get("member_id").getAsLong() == 1204) {
                    stored[0] = application.getAsJsonObject();
                }
            }
            return stored[0] != null;
        });
        // 1001 is the job whose card was opened.
        assertEquals(1001, stored[0].get("job_id").getAsLong());
        assertEquals("I analyse data with SQL every day.", stored[0].get("message").getAsString());
        // Each picked file is stored by name under its own key: cv for the CV button, file for the
        // attachment button.
        assertEquals("noah-petit-cv.pdf", stored[0].getAsJsonObject("files").get("cv").getAsString());
        assertEquals("transcript.pdf", stored[0].getAsJsonObject("files").get("file").getAsString());
        assertTrue(JobSearchTest.holds(JobSearchTest.member(email), "_applications", 1001));

        // the form's result closes the page, and back on the Jobs tab the confirmation opens
        AppTestSupport.await("the form to close", form::isFinishing);
        // Results are chained by hand: the form's result reaches the page, which finishes. The
        // page's result then reaches the Jobs tab under pageRequest, and resuming the tab lets it
        // open the confirmation.
        shadowOf(page).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(page.isFinishing());
        shadowOf(jobs.requireActivity()).receiveResult(pageRequest, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        AppTestSupport.resume(jobs.requireActivity());
        JobScreens.shows(AppTestSupport.follow(PostJobApplicationActivity.class), "Your application has been sent",
                "Six-month internship analysing client data with SQL and Python.");
        JobSearchTest.shows(jobs.requireView(), "1 application");
    }

    /** Taps the form's button of that name and hands back a PDF of that name from the picker it opens. */
    private static void pick(JobApplicationActivity form, String button, String name) throws Exception {
        AppTestSupport.tapText(form.getWindow().getDecorView(), button);
        // The buttons open a chooser, so the chooser's request is the one answered.
        ShadowActivity.IntentForResult picker = startedForResult(form, Intent.ACTION_CHOOSER);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A minimal PDF header plus the name gives each file distinct content.
        Files.write(file.toPath(), ("%PDF-1.4 " + name).getBytes(StandardCharsets.US_ASCII));
        // RESULT_OK with the file's Uri as data is what the form reads as the picked document.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void aMemberWithoutAPhoneIsSentToTheContactEditorForAJobThatRequiresOne() {
        // Job 1101 requires a phone and this account has none, so Send raises the gate instead of
        // applying.
        JobActivity page = jobPage("elise.garnier@example.com", 1101L, "Revenue Analyst");
        JobApplicationActivity form = apply(page);
        View root = form.getWindow().getDecorView();
        AppTestSupport.tapText(root, "Send my application");

        // The dialog is looked up by its fragment tag on the form.
        DialogFragment shown = PostRegistrationTest.dialog(form, "phone_required_model");
        View dialog = shown.getDialog().getWindow().getDecorView();
        JobSearchTest.shows(dialog, "Phone number required");
        AppTestSupport.tapText(dialog, "Add a phone number");
        ShadowActivity.IntentForResult editor = contactEditor(form);
        // 1003 is the request code the form used to start the editor.
        assertEquals(1003, editor.requestCode);
        // The gate stopped the application: job 1101 is not among the member's applications.
        assertFalse(JobSearchTest.holds(JobSearchTest.member("elise.garnier@example.com"), "_applications", 1101));
    }

    /** The phone-required dialog made anew, as on a rotation, keeps no callback: its button closes it, with no crash. */
    @Test
    public void thePhoneRequiredDialogMadeAnewClosesOnItsButton() {
        JobApplicationActivity form = apply(jobPage("elise.garnier@example.com", 1101L, "Revenue Analyst"));
        AppTestSupport.tapText(form.getWindow().getDecorView(), "Send my application");
        PostRegistrationTest.dialog(form, "phone_required_model");

        // Recreating the form recreates its dialog fragment, which is then found again on the new
        // activity.
        JobApplicationActivity turned = AppTestSupport.recreate(form);
        DialogFragment shown = PostRegistrationTest.dialog(turned, "phone_required_model");
        AppTestSupport.tapText(shown.getDialog().getWindow().getDecorView(), "Add a phone number");
        // A closed dialog leaves no fragment under the tag; a crash would fail the test before
        // this.
        AppTestSupport.await("the dialog closed", () -> turned.getSupportFragmentManager().findFragmentByTag("phone_required_model") == null);
    }

    /** The request by which the form started the contact editor. */
    private static ShadowActivity.IntentForResult contactEditor(JobApplicationActivity form) {
        ShadowActivity.IntentForResult request;
        // Skips requests that target no component or another class; an empty queue fails the
        // assertNotNull.
        do {
            request = shadowOf(form).getNextStartedActivityForResult();
            assertNotNull("the contact editor was not started", request);
        } while (request.intent.getComponent() == null
                || !EditMyProfileActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        return request;
    }

    /** The shown field layout of a form whose label says what it takes. */
    public static TextInputLayout labelled(View root, String label) {
        // Only shown layouts count. String.valueOf turns a null hint into "null", so equals never
        // meets null. The search is pre-order, returning the first match.
        if (root.isShown() && root instanceof TextInputLayout && label.equals(String.valueOf(((TextInputLayout) root).getHint()))) {
            return (TextInputLayout) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextInputLayout found = labelled(((android.view.ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * "Edit my contact information" opens the contact editor with the member's contact e-mail and phone in the
     * fields labelled for them; the saved phone and e-mail come back on the form and in the store, and Apply still opens the form.
     */
    @Test
    public void theContactEditorOpensWithTheMembersPhoneAndEmailAndTheSavedOnesComeBackOnTheForm() {
        JobActivity page = jobPage("hugo.bernard@example.com", 1001L, "Data Analyst Intern");
        JobApplicationActivity form = apply(page);
        View root = form.getWindow().getDecorView();
        // The form shows the member's contact e-mail before any edit.
        JobSearchTest.shows(root, "hugo.bernard@example.com");
        AppTestSupport.tapText(root, "Edit my contact information");
        ShadowActivity.IntentForResult request = contactEditor(form);
        // The editor is launched from the form's own request, so it gets the same extras.
        EditMyProfileActivity edit = AppTestSupport.launch(EditMyProfileActivity.class, request.intent);
        View editor = ProfileTestSupport.editorOf(edit, PhoneFragment.class).requireView();

        // The fields fill once the profile loads, so both labels are awaited before reading them.
        AppTestSupport.await("the contact fields", () -> labelled(editor, "Phone number") != null && labelled(editor, "Contact e-mail") != null);
        assertEquals("+33 6 12 34 56 78", labelled(editor, "Phone number").getEditText().getText().toString());
        assertEquals("hugo.bernard@example.com", labelled(editor, "Contact e-mail").getEditText().getText().toString());
        labelled(editor, "Phone number").getEditText().setText("+33 7 44 55 66 77");
        ProfileTestSupport.tapSave(edit);
        AppTestSupport.await("the editor closing", edit::isFinishing);
        // The editor's result is delivered to the form under the original request, which refreshes
        // the shown contact.
        shadowOf(form).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        JobSearchTest.shows(root, "+33 7 44 55 66 77");
        JobSearchTest.shows(root, "hugo.bernard@example.com");
        // The store holds the new phone and the unchanged contact e-mail.
        JsonObject stored = JobSearchTest.member("hugo.bernard@example.com");
        assertEquals("+33 7 44 55 66 77", stored.get("phone").getAsString());
        assertEquals("hugo.bernard@example.com", stored.get("contact_email").getAsString());

        // the saved contact leaves the member free to apply: back on the job, Apply opens the form again
        form.onBackPressed();
        JobSearchTest.shows(apply(page).getWindow().getDecorView(), "+33 7 44 55 66 77");
    }

    @Test
    public void aMemberWhoseProfileIsIncompleteAsksForAReviewWithAMessageLongEnough() {
        JobActivity page = jobPage("salome.roux@example.com", 1002L, "Junior Data Scientist");
        View pageRoot = page.getWindow().getDecorView();
        JobSearchTest.shows(pageRoot, "Apply");
        AppTestSupport.tapText(pageRoot, "Apply");

        // For this account Apply raises the review request dialog on the page, not the form.
        DialogFragment shown = PostRegistrationTest.dialog(page, "request_review");
        View dialog = shown.getDialog().getWindow().getDecorView();
        // The cast reaches the fragment's binding so the message can be set directly.
        android.widget.EditText message = ((ApplicationStoryFragment) shown).getBinding().messageEdit;
        // This message is far under the 200-character rule, so sending must be refused.
        message.setText("I would like to join your data team.");
        AppTestSupport.tapText(dialog, "Ask for a review");
        AppTestSupport.await("the dialog to stay", () -> shown.getDialog().isShowing());
        // the rule's words take the colour of a story that is too short
        String rule = "Tell the company why your profile fits this job (200 characters at least)";
        int checked = dialog.getContext().getColor(com.calvaria.R.color.checkedTitle);
        AppTestSupport.await("the rule's words in the checked colour", () -> AppTestSupport.withText(dialog, rule) != null
                && AppTestSupport.withText(dialog, rule).getCurrentTextColor() == checked);
        // No review request exists yet for member 1203.
        for (JsonElement request : AppTestSupport.storeList("review_requests")) {
            assertFalse(request.getAsJsonObject().get("member_id").getAsLong() == 1203);
        }

        StringBuilder story = new StringBuilder();
        // Each sentence is 67 characters, so the loop stops after 4 at 268, past the 200 required.
        while (story.length() < 220) {
            story.append("I have built dashboards and data pipelines during two internships. ");
        }
        message.setText(story.toString());
        AppTestSupport.tapText(dialog, "Ask for a review");
        AppTestSupport.await("the review request in the store", () -> {
            for (JsonElement request : AppTestSupport.storeList("review_requests")) {
                JsonObject r = request.getAsJsonObject();
                // The request must match member, job and the exact long message.
                if (r.get("member_id").getAsLong() == 1203 && r.get("job_id").getAsLong() == 1002
                        && r.get("message").getAsString().equals(story.toString())) {
                    return true;
                }
            }
            return false;
        });
        // The confirmation fragment's tag on the page marks the request as sent.
        AppTestSupport.await("the confirmation", () -> page.getSupportFragmentManager().findFragmentByTag("message_sent_dialog") != null);
    }
}
