/*
 * Robolectric tests of notification settings opened from Home's drawer. The screen holds two
 * fragments in a view pager: the jobalerts NotificationSettingsFragment is the push tab and the
 * callbacks one is the e-mail tab. open waits until both have views, and tab returns a fragment's
 * root view by its class. The tap, click and tapSetting helpers each advance the main looper 100
 * ms after acting, so bindings apply before the next check; tapSetting first scrolls the setting
 * to the top of its page. Saving goes through the snackbar's "Save", and the tests then read the
 * stub server's store. One test drives both job alert adapters directly, with no screen.
 */
package com.calvaria.settings.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaria.AppTestSupport;
import com.calvaria.R;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.calvaria.model.jobalert.JobAlert;
import com.calvaria.settings.notifications.callbacks.JobAlertsAdapter;
import com.calvaria.settings.notifications.jobalerts.JobAlertAdapter;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Notification settings from Home's drawer: push and e-mail settings, job alerts, the second address, deactivating all e-mails. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * A push setting, a job alert's push and two e-mail settings changed: the snackbar offers to
     * save; saved, the store holds them, and the screen opened again shows them.
     */
    @Test
    public void changedSettingsAreSavedFromTheSnackbarAndReadAgain() {
        // The member signed in here is read back from the store below as members item 21.
        SignInTest.signIn("robin.lefevre@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        NotificationSettingsActivity settings = open(home);
        View push = tab(settings, com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment.class);
        View mail = tab(settings, com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment.class);
        assertTrue(checked(push, "Application updates"));
        // The status alert has no push, so its "Application status" row starts unchecked.
        assertFalse("a status alert without push", checked(push, "Application status"));
        assertTrue(checked(mail, "Weekly newsletter"));
        assertFalse(checked(mail, "Send e-mails to my second address"));

        View screen = settings.getWindow().getDecorView();
        assertFalse(AppTestSupport.visibleTexts(screen).contains("Save your notification settings?"));
        // A single changed setting is enough to bring up the save snackbar.
        tap(push, "Application updates");
        AppTestSupport.awaitText(screen, "Save your notification settings?");
        tap(push, "Show my job alerts");
        AppTestSupport.awaitText(push, "Marketing internships");
        // Toggling this alert's box is what turns saved search 2112's pushAlert false below, while
        // 2111 stays true.
        click(alertBox(push, "Marketing internships"));
        // The e-mail settings are tapped only after the Emails page has slid into place.
        showEmails(settings);
        tapSetting(mail, "Weekly newsletter");
        tapSetting(mail, "Send e-mails to my second address");

        AppTestSupport.tapText(screen, "Save");
        AppTestSupport.awaitText(screen, "Saved");
        // Each setting is stored as 0 or 1 under its key. "message" stays 1 in both maps, which
        // shows that only the tapped keys changed.
        JsonObject stored = AppTestSupport.storeItem("members", 21).getAsJsonObject("_notification_settings");
        assertEquals(0, stored.getAsJsonObject("notificationsPush").get("job-application-update").getAsInt());
        assertEquals(1, stored.getAsJsonObject("notificationsPush").get("message").getAsInt());
        assertEquals(0, stored.getAsJsonObject("notifications").get("weekly-newsletter").getAsInt());
        assertEquals(1, stored.getAsJsonObject("notifications").get("message").getAsInt());
        assertTrue(stored.get("use_email_2").getAsBoolean());
        assertFalse(AppTestSupport.storeItem("saved_searches", 2112).get("pushAlert").getAsBoolean());
        assertTrue(AppTestSupport.storeItem("saved_searches", 2111).get("pushAlert").getAsBoolean());

        // Reopening from the same Home builds a new activity that loads the settings again, so the
        // checks below read what was saved, not what the old screen held.
        settings.finish();
        NotificationSettingsActivity again = open(home);
        assertFalse(checked(tab(again, com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment.class), "Application updates"));
        View mailAgain = tab(again, com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment.class);
        assertFalse(checked(mailAgain, "Weekly newsletter"));
        assertTrue(checked(mailAgain, "Send e-mails to my second address"));
    }

    /** Deactivating all e-mails asks first; confirmed and saved, every e-mail and job alert e-mail is off. */
    @Test
    public void deactivatingAllEmailsAsksThenTurnsEveryEmailOff() {
        SignInTest.signIn("lina.haddad@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        NotificationSettingsActivity settings = open(home);
        View mail = tab(settings, com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment.class);
        showEmails(settings);
        tapSetting(mail, "Deactivate all e-mails");
        // The confirmation is a DialogFragment found by its tag; "Deactivate" is tapped inside
        // that dialog's own window.
        AppTestSupport.await("the confirmation", () -> settings.getSupportFragmentManager().findFragmentByTag("deactivate_emails_dialog") != null);
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("deactivate_emails_dialog");
        AppTestSupport.tapText(dialog.getDialog().getWindow().getDecorView(), "Deactivate");
        // Once confirmed, the individual e-mail switches are off while the deactivate switch
        // itself reads as checked.
        assertFalse(checked(mail, "Weekly newsletter"));
        assertFalse(checked(mail, "Messages"));
        assertTrue(checked(mail, "Deactivate all e-mails"));

        View screen = settings.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "Save your notification settings?");
        AppTestSupport.tapText(screen, "Save");
        AppTestSupport.awaitText(screen, "Saved");
        JsonObject stored = AppTestSupport.storeItem("members", 2201).getAsJsonObject("_notification_settings").getAsJsonObject("notifications");
        // Every key of the stored e-mail map must be 0; a nonzero value fails with its key as the
        // message.
        stored.entrySet().forEach(e -> assertEquals(e.getKey(), 0, e.getValue().getAsInt()));
    }

    /** With a status alert before the saved searches, both tabs' lists show the saved searches, in order. */
    @Test
    public void jobAlertRowsAreTheSavedSearchesInOrder() {
        // The status alert comes first in the list but has type "status", while the other two are
        // "job-saved-search". Both adapters must leave it out, so three alerts give two rows.
        ArrayList<JobAlert> alerts = new ArrayList<>(Arrays.asList(
                new JobAlert(3, "My applications' status", null, true, true, false, false, "status", 4, null),
                new JobAlert(1, "Hospitality jobs in Lyon", null, true, true, false, false, "job-saved-search", 4, null),
                new JobAlert(2, "Marketing internships", null, true, true, false, false, "job-saved-search", 4, null)));
        // No-op callbacks let the adapters be built and bound without any activity.
        JobAlertAdapter push = new JobAlertAdapter(() -> { });
        push.setItems(alerts);
        JobAlertsAdapter mail = new JobAlertsAdapter(() -> { });
        mail.setItems(alerts);
        List<String> saved = Arrays.asList("Hospitality jobs in Lyon", "Marketing internships");
        assertEquals(saved, rows(push));
        assertEquals(saved, rows(mail));
    }

    /** Push on for the status alert alone (every saved search's off): the "Job alerts" switch stays off. */
    @Test
    public void jobAlertsSwitchFollowsTheSavedSearchesOnly() {
        SignInTest.signIn("robin.lefevre@example.com", "secret123");
        NotificationSettingsActivity settings = open(AppTestSupport.follow(HomeActivity.class));
        View push = tab(settings, com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment.class);
        tap(push, "Show my job alerts");
        AppTestSupport.awaitText(push, "Marketing internships");
        for (String search : new String[] {"Hospitality jobs in Lyon", "Marketing internships"}) {
            // A box is clicked only when checked, so both saved searches end up off whatever their
            // stored state was.
            if (((CompoundButton) alertBox(push, search)).isChecked()) {
                click(alertBox(push, search));
            }
        }
        tap(push, "Application status");
        assertTrue(checked(push, "Application status"));
        // Push on for the status alert alone must not turn the "Job alerts" switch on.
        assertFalse(checked(push, "Job alerts"));
    }

    /** Push paused and saved, then unpaused: the restored push settings are offered for saving. */
    @Test
    public void unpausingPushOffersToSaveTheRestoredSettings() {
        SignInTest.signIn("alex.martin@example.com", "secret123");
        NotificationSettingsActivity settings = open(AppTestSupport.follow(HomeActivity.class));
        View push = tab(settings, com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment.class);
        View screen = settings.getWindow().getDecorView();
        tapSetting(push, "Pause all push notifications");
        AppTestSupport.tapText(screen, "Save");
        AppTestSupport.awaitText(screen, "Saved");
        // The pause is tapped again after it was saved. Unpausing restores "Application updates",
        // and since that differs from the saved pause, the snackbar asks to save once more.
        tapSetting(push, "Pause all push notifications");
        assertTrue(checked(push, "Application updates"));
        AppTestSupport.awaitText(screen, "Save your notification settings?");
    }

    /** The titles an adapter's rows show, row by row. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(RecyclerView.Adapter adapter) {
        // The throwaway FrameLayout serves as parent for one view holder per position, all created
        // with view type 0. The title is the second child of the row's first child, a shape both
        // adapters' rows must share.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            ViewGroup row = (ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0);
            titles.add(((TextView) row.getChildAt(1)).getText().toString());
        }
        return titles;
    }

    private static NotificationSettingsActivity open(HomeActivity home) {
        AppTestSupport.tapText(HomeTabsTest.openDrawer(home), "Notification settings");
        NotificationSettingsActivity settings = AppTestSupport.follow(NotificationSettingsActivity.class);
        // Both tabs load their settings, so open waits until each fragment has a view before
        // returning.
        AppTestSupport.await("the settings loaded", () -> tabOrNull(settings, com.calvaria.settings.notifications.callbacks.NotificationSettingsFragment.class) != null
                && tabOrNull(settings, com.calvaria.settings.notifications.jobalerts.NotificationSettingsFragment.class) != null);
        return settings;
    }

    /**
     * Returns the first fragment of that class that has a view, or null while none has one yet.
     */
    private static View tabOrNull(NotificationSettingsActivity settings, Class<? extends Fragment> type) {
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Same as tabOrNull; it is called only after open has awaited both views, so it returns
     * non-null there.
     */
    private static View tab(NotificationSettingsActivity settings, Class<? extends Fragment> type) {
        return tabOrNull(settings, type);
    }

    /** Taps the Emails tab and waits for its page to slide in place. */
    private static void showEmails(NotificationSettingsActivity settings) {
        tap(settings.getWindow().getDecorView(), "Emails");
        AppTestSupport.slide(settings.findViewById(R.id.view_pager));
    }

    /** A tap on the shown words, then a frame: the bindings apply what the tap changed before the next tap, as on a device. */
    private static void tap(View root, String words) {
        AppTestSupport.tapText(root, words);
        // Advances the main looper 100 ms, which lets the data bindings apply the change.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Scrolls the tab's page until the setting stands at its top, as a user's swipe brings it up clear of
     * the snackbar at the screen's bottom, then taps it as {@link #tap} does.
     */
    private static void tapSetting(View tab, String setting) {
        // The setting's offset inside the tab is the sum of getTop over its ancestors up to the
        // tab. For example, words at 40 inside a row at 600 give 640, which is then scrolled to
        // the top. The walk stops at tab, so the setting must lie inside it.
        View words = AppTestSupport.find(tab, setting);
        int top = 0;
        for (View at = words; at != tab; at = (View) at.getParent()) {
            top += at.getTop();
        }
        tab.scrollTo(0, top);
        tap(tab, setting);
    }

    /** A click on a check box beside its words (a job alert's), then a frame, as {@link #tap} does. */
    private static void click(View box) {
        box.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static boolean checked(View tab, String setting) {
        // withText must land on the CompoundButton that carries the setting's text; the cast fails
        // if that text is on a plain TextView.
        return ((CompoundButton) AppTestSupport.withText(tab, setting)).isChecked();
    }

    /** The check box of the job alert row with that title. */
    private static View alertBox(View tab, String title) {
        // In a job alert row the title is a sibling of its box, so the parent's first
        // CompoundButton child is returned. An AssertionError is thrown when the row has none.
        ViewGroup row = (ViewGroup) AppTestSupport.withText(tab, title).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CompoundButton) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no check box in " + title);
    }
}
