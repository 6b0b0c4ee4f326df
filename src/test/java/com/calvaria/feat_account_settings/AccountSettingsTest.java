/*
 * Exercises the account settings screen reached from Home's drawer against the test server, and
 * checks the effects in the server's store through member. The first test writes straight into the
 * binding's inputs. Invalid values get their error messages, while valid names and a valid
 * password are saved, after which the success dialog closes the screen. Then a malformed username
 * gets its error, and one already taken yields the generic error toast with the stored username
 * unchanged. The second test deactivates another member through the confirmation dialog and
 * follows the sign-out to the register screen.
 */
package com.calvaria.feat_account_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.feat_sign_up.register.RegisterActivity;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.calvaria.preferences.ContextPreferences;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Account settings from Home's drawer: names and password saved under the username the server gave, each field's check shows its message; deactivating the account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void namesAndPasswordAreSavedUnderTheServersUsernameAndEachFieldsCheckShowsItsMessage() {
        SignInTest.signIn("robin.lefevre@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        AccountSettingsActivity settings = open(home);
        View screen = settings.getWindow().getDecorView();
        // The username is read from the store rather than written out, so the test follows
        // whatever the server assigned to member 21; the screen shows it once loaded.
        String username = member(21).get("username").getAsString();
        AppTestSupport.awaitText(screen, username);

        // each field's check shows its message, and nothing is sent
        settings.getBinding().firstInput.setText("");
        settings.getBinding().thirdInput.setText("abc");
        settings.getBinding().fourthInput.setText("abd");
        AppTestSupport.tapText(screen, "Save");
        // String.valueOf turns a missing error into "null", so a field without an error fails
        // against its message.
        assertEquals(settings.getString(R.string.account_settings_first_name_error), String.valueOf(settings.getBinding().firstLayout.getError()));
        assertEquals(settings.getString(R.string.account_settings_password_error), String.valueOf(settings.getBinding().thirdLayout.getError()));
        assertEquals(settings.getString(R.string.account_settings_repeat_password_error), String.valueOf(settings.getBinding().fourthLayout.getError()));

        // the username the server gave kept, a new last name and a password of 7 characters: at least 6, as the message says
        settings.getBinding().firstInput.setText("Robin");
        settings.getBinding().secondInput.setText("Lefebvre");
        settings.getBinding().thirdInput.setText("tulip26");
        settings.getBinding().fourthInput.setText("tulip26");
        AppTestSupport.tapText(screen, "Save");
        // Waiting on the stored last name means the request has reached the store before the other
        // stored fields are read.
        AppTestSupport.await("the settings saved", () -> "Lefebvre".equals(member(21).get("last_name").getAsString()));
        JsonObject member = member(21);
        assertEquals(username, member.get("username").getAsString());
        // The store keeps the posted password under "_password", so this compares it with exactly
        // what was typed.
        assertEquals("tulip26", member.get("_password").getAsString());
        AppTestSupport.await("the success dialog", () -> ShadowDialog.getLatestDialog() != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.visibleTexts(dialog).contains("Your account settings have been saved."));
        AppTestSupport.tapText(dialog, "OK");
        // OK on the success dialog finishes the screen, so the next part has to reopen it from the
        // drawer.
        assertTrue(settings.isFinishing());

        // a username that is no e-mail address shows its message; one another member has: the server refuses it
        settings = open(home);
        screen = settings.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, username);
        // This check runs before any request, so its error is set as soon as Save is tapped.
        settings.getBinding().fifthInput.setText("robin");
        AppTestSupport.tapText(screen, "Save");
        assertEquals(settings.getString(R.string.account_settings_username_error), String.valueOf(settings.getBinding().fifthLayout.getError()));
        settings.getBinding().fifthInput.setText("lina.haddad@example.com");
        // The latest toast is kept so that the wait below recognises a new toast by identity, even
        // if an earlier one had the same text.
        android.widget.Toast before = org.robolectric.shadows.ShadowToast.getLatestToast();
        AppTestSupport.tapText(screen, "Save");
        AppTestSupport.await("the error toast", () -> org.robolectric.shadows.ShadowToast.getLatestToast() != before);
        assertTrue(AppTestSupport.toastTexts().contains(settings.getString(com.calvaria.ui.StringRes.genericError)));
        // The refused change leaves the stored username as it was.
        assertEquals(username, member(21).get("username").getAsString());
    }

    /**
     * Taps the drawer row and follows the activity it started; both parts of the first test use
     * it.
     */
    private static AccountSettingsActivity open(HomeActivity home) {
        AppTestSupport.tapText(HomeTabsTest.openDrawer(home), "Account settings");
        return AppTestSupport.follow(AccountSettingsActivity.class);
    }

    /**
     * Deactivation from account settings: the confirmation asks for its checkbox first; the policy
     * text's address writes the deletion request; confirmed, the account is deactivated in the
     * store and the app signs out to the register screen that tells so.
     */
    @Test
    public void deactivationSignsOutToTheDeactivatedRegisterScreen() {
        SignInTest.signIn("lina.haddad@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.tapText(HomeTabsTest.openDrawer(home), "Account settings");
        AccountSettingsActivity settings = AppTestSupport.follow(AccountSettingsActivity.class);
        AppTestSupport.awaitText(settings.getWindow().getDecorView(), "lina.haddad@example.com");
        AppTestSupport.tapText(settings.getWindow().getDecorView(), "Deactivate my account");
        // The dialog fragment can be found by tag before its Dialog exists, so both must be
        // non-null before the dialog's window is read.
        AppTestSupport.await("the confirmation", () -> settings.getSupportFragmentManager().findFragmentByTag("deactivate_account_dialog") != null
                && ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("deactivate_account_dialog")).getDialog() != null);
        DialogFragment confirmation = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("deactivate_account_dialog");
        View dialog = confirmation.getDialog().getWindow().getDecorView();

        // the deletion-by-e-mail option: the address in the policy text
        TextView policy = AppTestSupport.withText(dialog, "To delete your account and your data, write to privacy@company.example");
        Spanned text = (Spanned) policy.getText();
        // The policy text carries exactly one clickable span, the one on the address.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Drains earlier started intents, so the next one read is the mail intent.
        while (AppTestSupport.nextStarted() != null) {
            // what the earlier screens started
        }
        // Calls the span's onClick as a tap on the address would, and the mail intent it starts is
        // the next one recorded.
        links[0].onClick(policy);
        Intent mail = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("privacy@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Account deletion request", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // confirming without the checkbox does nothing
        AppTestSupport.tapText(dialog, "Deactivate my account");
        // The lambda returns true, so the wait ends at its first check; the store is then read to
        // show the member is still active.
        AppTestSupport.await("a moment", () -> true);
        assertTrue(member(2201).get("is_active").getAsBoolean());

        // Ticking the checkbox by its label meets the confirmation's condition, so the second tap
        // on the button deactivates.
        AppTestSupport.tapText(dialog, "I understand that my profile will no longer be visible");
        AppTestSupport.tapText(dialog, "Deactivate my account");
        AppTestSupport.await("the account deactivated", () -> !member(2201).get("is_active").getAsBoolean());
        RegisterActivity register = AppTestSupport.follow(RegisterActivity.class);
        // Builds fresh preferences over the application context, so the check reads the session
        // state that the sign-out wrote.
        assertFalse(new ContextPreferences(RuntimeEnvironment.getApplication()).getSessionPreferences().isLoggedIn());
        // The register screen reports the deactivation through a fragment tagged
        // "account_deactivated", which is awaited because it is added after the activity starts.
        AppTestSupport.await("the deactivated dialog", () -> register.getSupportFragmentManager().findFragmentByTag("account_deactivated") != null);
    }

    /**
     * Returns the store's JSON object for the member with this id in the "members" collection;
     * both tests read the server's state through it.
     */
    static JsonObject member(long id) {
        return AppTestSupport.storeItem("members", id);
    }
}
