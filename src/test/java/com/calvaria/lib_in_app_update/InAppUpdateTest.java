/*
 * Checks the in-app update flow that starts from Home and from the drawer. A Robolectric shadow
 * makes AppUpdateManagerFactory.create return the static playStore, so every test assigns a fresh
 * FakeAppUpdateManager before signing in. Each test then drives the fake's dialog, download and
 * install steps itself. It feeds Home the activity result by hand, since the fake's flow never
 * delivers one. The app's state is read back from the update preferences file.
 */
package com.calvaria.lib_in_app_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The drawer's check for updates runs the flexible update flow on Play's AppUpdateManager; no Play
 * Store here, so Play Core's own FakeAppUpdateManager is what the library's factory hands the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = InAppUpdateTest.ShadowAppUpdateManagerFactory.class)
public class InAppUpdateTest {
    /**
     * Shared with the shadow: create reads it at call time, so it must be assigned before the app
     * first asks the factory for its manager.
     */
    static FakeAppUpdateManager playStore;

    /** Hands the app Play Core's testing fake wherever it asks the library's factory for its manager. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Ignores the context and hands back whatever playStore holds at that moment.
         */
        @Implementation
        protected static AppUpdateManager create(Context context) {
            return playStore;
        }
    }

    /**
     * Starts the stub server once, before any test of the class runs.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences flags() {
        // The preferences file where the update flow keeps its flags; the tests write and read the
        // same three keys.
        return app().getSharedPreferences("in_app_update_preferences", Context.MODE_PRIVATE);
    }

    /** A refused update (an earlier session's) makes the drawer offer a manual check, which downloads then restarts to update. */
    @Test
    public void checkFromTheDrawerDownloadsThenRestartsToUpdate() {
        // A fresh fake per test, so no dialog or download state carries over from another test.
        playStore = new FakeAppUpdateManager(app());
        playStore.setUpdateAvailable(700);
        // Seeds a refusal: version 700 is pending and skipped, and the checked version equals the
        // available 700, so the automatic check has nothing new to offer; commit writes
        // synchronously, before sign-in reads it.
        flags().edit().putBoolean("has_pending_app_update", true).putBoolean("skip_pending_app_update", true)
                .putInt("latest_app_version_checked", 700).commit();
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        // the session's automatic check leaves the refused version alone
        assertFalse(playStore.isConfirmationDialogVisible());
        View drawer = HomeTabsTest.openDrawer(home);
        AppTestSupport.tapText(drawer, "Check for updates");
        // Polls until the fake reports its confirmation dialog, which the drawer's manual check
        // opens despite the skip flag.
        AppTestSupport.await("the update dialog", playStore::isConfirmationDialogVisible);

        playStore.userAcceptsUpdate();
        // Delivers RESULT_OK under request code 999 straight to Home; the assertion reads with
        // default true, so it passes only if the skip flag was actually stored as false.
        shadowOf(home).callOnActivityResult(999, Activity.RESULT_OK, null);
        assertFalse(flags().getBoolean("skip_pending_app_update", true));
        // Moves the fake's install status through downloading to downloaded, which is what makes
        // the app post the restart notification.
        playStore.downloadStarts();
        playStore.downloadCompletes();
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] restart = new Notification[1];
        // A one-slot array lets the lambda hand the notification out; it waits until notification
        // 999 exists and carries the downloaded message.
        AppTestSupport.await("the restart notification", () -> {
            restart[0] = shadowOf(notifications).getNotification(999);
            return restart[0] != null && shadowOf(restart[0]).getContentText().toString().equals(app().getString(StringIds.updateDownloadedMessage));
        });

        // Tapping a notification isn't simulated, so the test checks that its saved intent targets
        // AppUpdateActivity and then launches that intent itself.
        Intent open = shadowOf(restart[0].contentIntent).getSavedIntent();
        assertEquals(AppUpdateActivity.class.getName(), open.getComponent().getClassName());
        AppTestSupport.launch(AppUpdateActivity.class, open);
        // The fake shows its install splash once completeUpdate is called, so this proves the
        // restart step reached the manager.
        AppTestSupport.await("the update installing", playStore::isInstallSplashScreenVisible);
    }

    /** The automatic check offers a new version once a session; refusing it is kept, with the app's message. */
    @Test
    public void automaticCheckOffersOnceAndKeepsARefusal() {
        playStore = new FakeAppUpdateManager(app());
        playStore.setUpdateAvailable(701);
        SignInTest.signIn("alex.martin@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.await("the update dialog", playStore::isConfirmationDialogVisible);
        // Defaults of false and -1 make both assertions fail if the automatic check never wrote
        // its keys.
        assertTrue(flags().getBoolean("has_pending_app_update", false));
        assertEquals(701, flags().getInt("latest_app_version_checked", -1));

        playStore.userRejectsUpdate();
        // RESULT_CANCELED under the same request code records the refusal; reading it with default
        // false proves that true was stored.
        shadowOf(home).callOnActivityResult(999, Activity.RESULT_CANCELED, null);
        assertTrue(flags().getBoolean("skip_pending_app_update", false));
        // The skip message must appear as a custom toast, in the view with id label.
        assertTrue(ShadowToast.showedCustomToast(app().getString(StringIds.inAppUpdateSkippingVersionMessage), com.calvaria.ui.R.id.label));

        // the same session asks no more
        AppTestSupport.launch(HomeActivity.class, new Intent(app(), HomeActivity.class));
        // Home relaunched in the same session must not reopen the dialog.
        assertFalse(playStore.isConfirmationDialogVisible());
    }
}
