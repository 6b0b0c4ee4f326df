/*
 * Checks the invite path end to end. After sign-in, Home keeps an invite link in the session
 * preferences, and the test polls for it rather than reading it at once. It then goes from the
 * drawer to the notification center, taps the invite button and the dialog's button, and reads the
 * intent that was started. The link captured before navigating is the value compared at the end,
 * so the stored preference and the shared text must agree.
 */
package com.calvaria.feat_member_invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_notification_center.InAppNotificationActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.calvaria.inbox.InboxSteps;
import com.calvaria.preferences.ContextPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Home keeps the member's invite link (a short dynamic link made from the long one); the
 * notification center's invite opens the invite dialog, whose button shares a text with that link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MemberInviteTest {

    /**
     * Runs once before any test of the class, so every test here uses the same started server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void inviteSharesTheMembersShortLink() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        ContextPreferences preferences = new ContextPreferences(RuntimeEnvironment.getApplication());
        // Polls until the kept link is non-empty, so a read made before Home has stored it cannot
        // fail the pattern check below.
        AppTestSupport.await("the invite link kept", () -> !preferences.getSessionPreferences().getInviteLink().isEmpty());
        String link = preferences.getSessionPreferences().getInviteLink();
        // The pattern demands that exact host and a path of exactly four digits or lower-case
        // letters: a four-character path such as "ab12" passes, while a five-character path or one
        // with an upper-case letter fails. The link is also the failure message.
        assertTrue(link, link.matches("https://talentapp\\.example/[0-9a-z]{4}"));

        View drawer = HomeTabsTest.openDrawer(home);
        AppTestSupport.tapText(drawer, "Notifications");
        InAppNotificationActivity notifications = AppTestSupport.follow(InAppNotificationActivity.class);
        // the invite button heads the notification center
        AppTestSupport.tapText(notifications.getWindow().getDecorView(), "Invite friends");
        // The dialog is found by its fragment tag, and the test waits because the fragment may not
        // be added yet when the tap returns.
        AppTestSupport.await("the invite dialog", () -> notifications.getSupportFragmentManager().findFragmentByTag("invite_contacts_dialog") != null);
        DialogFragment dialog = (DialogFragment) notifications.getSupportFragmentManager().findFragmentByTag("invite_contacts_dialog");
        InboxSteps.shows(dialog::getView, "Invite");
        AppTestSupport.tapText(dialog.getView(), "Invite");

        // The intent is checked unwrapped: the outer one must be the chooser, and its EXTRA_INTENT
        // must be the plain send.
        Intent chooser = AppTestSupport.nextStarted();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Uses contains rather than equals because the shared text may surround the link with
        // other words; only the link itself must appear.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(link));
    }
}
