/*
 * Drives another member's profile as reached from a web link. Each test signs in, hands the
 * profile activity a browsable VIEW intent for a member slug, and acts on the screen through
 * tapped texts. Connection requests are checked both on screen and in the server's stored member
 * record, so a button change without a stored change fails. Opening one's own slug must finish the
 * profile and start My profile, and a member with an incomplete profile gets a restricted-request
 * dialog instead of a request.
 */
package com.calvaria.feat_member_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_dialog_restricted_connection_request.RestrictedConnectionRequestDialog;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.inbox.InboxSteps;
import com.calvaria.inbox.conversation.ConversationActivity;

import com.google.gson.JsonPrimitive;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Another member's profile from its link: the member's data, connect, cancel the request, message; one's own goes to My profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberProfileTest {

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Signs in, then opens the member's link as the system would hand it to the app. */
    public static MemberProfileActivity openLink(String email, String slug) {
        SignInTest.signIn(email, "secret123");
        // Home must be the activity started after sign-in, and the link is opened only after that.
        AppTestSupport.follow(HomeActivity.class);
        return openLink(slug);
    }

    /** Opens the member's link as the system would hand it to the app. */
    public static MemberProfileActivity openLink(String slug) {
        // The URL is the fixed member path plus the slug, e.g. "nina-petrova" gives
        // ".../member/nina-petrova". BROWSABLE is added because links from a browser carry that
        // category, and that matching is what the loop below checks.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobsboard.example/member/" + slug))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The loop ORs over every resolved activity, so the check passes if the profile activity
        // is any one of several handlers, not only the first.
        boolean handled = false;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0)) {
            handled |= info.activityInfo.name.equals(MemberProfileActivity.class.getName());
        }
        assertTrue("the member link opens the member's profile", handled);
        // Launching with an explicit class name, after the resolution check, starts exactly the
        // profile activity even if other activities also resolve the link, and it keeps the same
        // data URI.
        return AppTestSupport.launch(MemberProfileActivity.class, link.setClassName(RuntimeEnvironment.getApplication(), MemberProfileActivity.class.getName()));
    }

    /**
     * Waits for the text to be shown before tapping, so the tap only happens once the screen
     * displays it.
     */
    public static void tap(View screen, String text) {
        InboxSteps.shows(() -> screen, text);
        AppTestSupport.tapText(screen, text);
    }

    @Test
    public void profileConnectAndCancelTheRequest() {
        MemberProfileActivity profile = openLink("alex.martin@example.com", "nina-petrova");
        View screen = profile.getWindow().getDecorView();
        InboxSteps.shows(() -> screen, "Nina Petrova");
        InboxSteps.shows(() -> screen, "Data engineer");
        View avatar = profile.getBinding().avatar;
        // The avatar must be square and taller than one pixel, since a 0x0 or 1x1 view would pass
        // the square check alone. For example, 0x0 fails, 96x96 passes and 96x80 fails.
        assertTrue("the member's picture is a square with room to show, not " + avatar.getWidth() + "x" + avatar.getHeight(),
                avatar.getHeight() > 1 && avatar.getWidth() == avatar.getHeight());

        tap(screen, "Connect");
        InboxSteps.shows(() -> screen, "Cancel request");
        // The button label alone is not enough: the stored record of member 2003 must list 1 among
        // its connection requests.
        assertTrue(InboxSteps.stored("members", 2003).getAsJsonArray("_connection_requests").contains(new JsonPrimitive(1)));

        tap(screen, "Cancel request");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InboxSteps.shows(() -> screen, "Connect");
        // Checking that the same value is gone shows that one request was made and then withdrawn.
        assertFalse(InboxSteps.stored("members", 2003).getAsJsonArray("_connection_requests").contains(new JsonPrimitive(1)));
    }

    @Test
    public void messageAConnectionOpensTheirConversation() {
        MemberProfileActivity profile = openLink("alex.martin@example.com", "elena-fontaine");
        View screen = profile.getWindow().getDecorView();
        tap(screen, "Message");
        ConversationActivity conversation = AppTestSupport.follow(ConversationActivity.class);
        // The shown message proves the conversation opened with that member's existing messages.
        InboxSteps.shows(() -> conversation.getWindow().getDecorView(), "Hi Alex, I saw your talk on dashboards at the meetup.");
    }

    @Test
    public void ownProfileGoesToMyProfile() {
        MemberProfileActivity profile = openLink("alex.martin@example.com", "alex-martin");
        // Opening one's own slug finishes the profile activity, and the next started intent names
        // My profile as its component.
        assertTrue(profile.isFinishing());
        assertEquals(MyProfileActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    /** Another member's experience, education, award and section rows offer no Edit: only the owner's do. */
    @Test
    public void anotherMembersRowsOfferNoEdit() {
        View nora = openLink("alex.martin@example.com", "nora-lindqvist").getWindow().getDecorView();
        InboxSteps.shows(() -> nora, "Northwind Analytics");
        InboxSteps.shows(() -> nora, "Master in data science");
        // Every visible text is scanned for a start of "Edit" or "Add " (with the space), so any
        // edit or add control on another member's rows fails the test.
        assertFalse(AppTestSupport.visibleTexts(nora).stream().anyMatch(t -> t.startsWith("Edit") || t.startsWith("Add ")));
        // Reuses the signed-in session through the slug-only overload.
        View karim = openLink("karim-nasser").getWindow().getDecorView();
        InboxSteps.shows(() -> karim, "Best demo");
        InboxSteps.shows(() -> karim, "Talks");
        assertFalse(AppTestSupport.visibleTexts(karim).stream().anyMatch(t -> t.startsWith("Edit") || t.startsWith("Add ")));
    }

    /** A member whose profile is not full may not send a request: the restricted-request dialog says so instead. */
    @Test
    public void connectingWithAnIncompleteProfileIsRestricted() {
        MemberProfileActivity profile = openLink("priya.nair@example.com", "nina-petrova");
        View screen = profile.getWindow().getDecorView();
        tap(screen, "Connect");
        // Waits both for the tagged fragment to be the restricted dialog class and for its view to
        // exist, since the tag alone does not mean its texts can be read yet.
        AppTestSupport.await("the restricted-request dialog", () -> {
            Fragment dialog = profile.getSupportFragmentManager().findFragmentByTag("restricted_connection_request_dialog");
            return dialog instanceof RestrictedConnectionRequestDialog && dialog.getView() != null;
        });
        // No request is stored: member 2003's requests must not hold 2005.
        assertFalse(InboxSteps.stored("members", 2003).getAsJsonArray("_connection_requests").contains(new JsonPrimitive(2005)));
        // its words say what each button does: the second opens My profile
        View dialog = profile.getSupportFragmentManager().findFragmentByTag("restricted_connection_request_dialog").requireView();
        // Checks the exact list and order of visible texts, so changed wording or an extra visible
        // text fails. The last text is the button tapped next.
        assertEquals(List.of("Complete your profile to connect",
                "Only members whose profile is full can send connection requests. Complete your profile, then send your request.",
                "Not now", "Complete your profile"), AppTestSupport.visibleTexts(dialog));
        AppTestSupport.tapText(dialog, "Complete your profile");
        // Tapping that button must start My profile.
        AppTestSupport.follow(MyProfileActivity.class);
    }
}
