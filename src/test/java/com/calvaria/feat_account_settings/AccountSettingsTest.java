package com.calvaria.feat_account_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.SignInTest;
import com.calvaria.home.HomeActivity;
import com.calvaria.home.HomeTabsTest;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J3: account settings from Home's drawer: names, username and password saved; a too-short password shows its message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountSettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void namesUsernameAndPasswordAreSavedAndAShortPasswordRefused() {
        SignInTest.signIn("robin.lefevre@example.com", "secret123");
        HomeActivity home = AppTestSupport.follow(HomeActivity.class);
        AppTestSupport.tapText(HomeTabsTest.openDrawer(home), "Account settings");
        AccountSettingsActivity settings = AppTestSupport.follow(AccountSettingsActivity.class);
        View screen = settings.getWindow().getDecorView();
        AppTestSupport.awaitText(screen, "robin-lefevre");

        settings.getBinding().firstInput.setText("Robyn");
        settings.getBinding().fifthInput.setText("robin.l@example.com");
        settings.getBinding().thirdInput.setText("abc");
        settings.getBinding().fourthInput.setText("abc");
        AppTestSupport.tapText(screen, "Save");
        assertEquals(settings.getString(R.string.account_settings_password_error), String.valueOf(settings.getBinding().thirdLayout.getError()));

        settings.getBinding().thirdInput.setText("newsecret1");
        settings.getBinding().fourthInput.setText("newsecret1");
        AppTestSupport.tapText(screen, "Save");
        AppTestSupport.await("the settings saved", () -> "Robyn".equals(member(21).get("first_name").getAsString()));
        JsonObject member = member(21);
        assertEquals("robin.l@example.com", member.get("username").getAsString());
        assertEquals("newsecret1", member.get("_password").getAsString());
        AppTestSupport.await("the success dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.visibleTexts(dialog.getWindow().getDecorView()).contains("Your account settings have been saved."));
    }

    static JsonObject member(long id) {
        return AppTestSupport.storeItem("members", id);
    }
}
