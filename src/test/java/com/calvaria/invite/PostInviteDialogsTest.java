package com.calvaria.invite;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.profile.MemberProfileActivity;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_sign_up.SocialSignInTest;
import com.calvaria.feat_welcome.SplashActivity;
import com.calvaria.feat_welcome.WelcomeActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.calvaria.preferences.ContextPreferences;
import com.google.firebase.dynamiclinks.PendingDynamicLinks;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A visitor opens a member's invite link (a dynamic link), installs and opens the app: the
 * welcome screen names the inviter; once signed in, Home shows the after-invite dialog that fits
 * (logged in, signed up, or a profile that isn't full), once.
 */
@RunWith(RobolectricTestRunner.class)
public class PostInviteDialogsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /** Mia's invite link, as the app's dynamic links make it, opened before the install; then the app from the launcher. */
    private static void openMiasInviteThenTheApp() {
        String deepLink = "https://www.talentapp.example/invite?first_name=Mia&full_name=" + Uri.encode("Mia Costa")
                + "&avatar=" + Uri.encode("https://cdn.example/member/7105.png") + "&id=7105"
                + "&utm_source=talentapp&utm_medium=referral&utm_campaign=member_ref_7105";
        PendingDynamicLinks.open(Uri.parse("https://talentapp.example/?link=" + Uri.encode(deepLink) + "&apn=com.talentapp"));
        AppTestSupport.startProviders();
        AppTestSupport.launch(SplashActivity.class, AppTestSupport.launcherIntent());
        WelcomeActivity welcome = AppTestSupport.follow(WelcomeActivity.class);
        // the welcome's first page is the inviter's
        AppTestSupport.awaitText(welcome.getWindow().getDecorView(), "Mia");
    }

    private static DialogFragment awaitDialog(HomeActivity home, String tag) {
        AppTestSupport.await(tag, () -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        AppTestSupport.await(tag + " shown", () -> dialog.getView() != null);
        return dialog;
    }

    /** The dialog's "View profile" opens the inviter's page, which loads the inviter (from the link's id: it carries no slug). */
    private static void viewTheInvitersProfile(DialogFragment dialog) {
        AppTestSupport.tapText(dialog.requireView(), "View profile");
        View page = AppTestSupport.follow(MemberProfileActivity.class).getWindow().getDecorView();
        AppTestSupport.awaitText(page, "Mia Costa");
        AppTestSupport.awaitText(page, "Paris");
    }

    @Test
    public void loggingInAfterAnInviteShowsTheLoginDialogOnce() {
        openMiasInviteThenTheApp();
        SignInTest.signIn("nora.lind@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        DialogFragment dialog = awaitDialog(home, "login_after_invite_dialog");
        assertTrue(AppTestSupport.visibleTexts(dialog.requireView()).contains("Mia Costa"));
        assertTrue(new ContextPreferences(RuntimeEnvironment.getApplication()).getSessionPreferences().isPostInviteDialogSeen());

        viewTheInvitersProfile(dialog);

        // the app opened again: Home loads the member, and no dialog comes back
        AppTestSupport.launch(SplashActivity.class, AppTestSupport.launcherIntent());
        HomeActivity again = AppTestSupport.follow(HomeActivity.class);
        View drawer = HomeTabsTest.openDrawer(again);
        AppTestSupport.await("the member loaded", () -> AppTestSupport.withText(drawer, "Hi Nora") != null);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("login_after_invite_dialog"));
    }

    @Test
    public void signingUpAfterAnInviteShowsTheSignUpDialog() {
        openMiasInviteThenTheApp();
        SocialSignInTest.signInWithFacebook("fb-token-alex", "fb-1001");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        DialogFragment dialog = awaitDialog(home, "sign_up_after_invite_dialog");
        assertTrue(AppTestSupport.visibleTexts(dialog.requireView()).contains("Mia Costa"));
        viewTheInvitersProfile(dialog);
    }

    @Test
    public void aProfileThatIsNotFullGetsThePendingConnectionDialog() {
        openMiasInviteThenTheApp();
        SignInTest.signIn("hana.sato@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        DialogFragment dialog = awaitDialog(home, "pending_connection_after_invite_dialog");
        assertTrue(AppTestSupport.visibleTexts(dialog.requireView()).contains("Mia Costa"));
    }
}
