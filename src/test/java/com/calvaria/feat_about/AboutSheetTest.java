/*
 * Drives the about bottom sheet on the sign-in landing screen under Robolectric, against a test
 * server started once for the class. The test checks the version text and the hidden developer
 * action. It then uses tap for each row: tap opens the sheet, captures the intent the row started
 * and waits until the sheet has gone. Last, it reopens the sheet and taps the version row until
 * the environment toast appears. open and tap both find the sheet by the fragment tag
 * "about_bottom_sheet", and withDescription searches the view tree by content description.
 */
package com.calvaria.feat_about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_sign_up.landing.SocialLandingTest;
import com.calvaria.feat_sign_up.landing_page.RegisterLandingPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The about sheet from the sign-in landing: the version text, contact, the legal links, share
 * the app; six taps on the version row show the environment; the developer settings action is
 * hidden, the flavour being "prod".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AboutSheetTest {

    /**
     * Runs once before any test, so every screen in the class talks to the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void aboutSheetRowsOpenTheirIntentsAndSixTapsShowTheEnvironment() {
        RegisterLandingPageActivity landing = SocialLandingTest.fromTheLauncher();

        View sheet = open(landing);
        assertTrue(AppTestSupport.visibleTexts(sheet).contains("Version 2.25.0 (624)"));
        // the developer settings action shows only outside "prod"
        assertFalse(withDescription(sheet, "Developer settings").isShown());

        Intent contact = tap(landing, "Contact us");
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto", contact.getData().getScheme());
        assertEquals("https://www.careers.example/en/terms-and-conditions", tap(landing, "Terms and Conditions").getDataString());
        assertEquals("https://www.careers.example/en/privacy-policy", tap(landing, "Privacy policy").getDataString());
        Intent share = tap(landing, "Share the app");
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://app.example/share"));

        sheet = open(landing);
        // Five taps are one short of the six the test expects to reveal the environment, so no
        // toast mentioning Env may exist yet.
        for (int i = 0; i < 5; i++) {
            AppTestSupport.tapText(sheet, "App version");
        }
        // The toast texts are passed as the failure message, so a failing run shows what was
        // actually toasted.
        assertFalse(String.valueOf(AppTestSupport.toastTexts()), String.valueOf(AppTestSupport.toastTexts()).contains("Env"));
        AppTestSupport.tapText(sheet, "App version");
        assertTrue(String.valueOf(AppTestSupport.toastTexts()), AppTestSupport.toastTexts().contains("Env : api.app.example, on release/prod"));
    }

    /** Taps the landing's About, unless the sheet is up already, and gives the sheet's view. */
    private static View open(RegisterLandingPageActivity landing) {
        // About is tapped only when no fragment carries the sheet's tag, so a call while the sheet
        // is already up just waits for it and returns its view.
        if (landing.getSupportFragmentManager().findFragmentByTag("about_bottom_sheet") == null) {
            AppTestSupport.tapText(landing.getWindow().getDecorView(), "About");
        }
        // A found fragment is not enough: its view must exist and be on screen before its rows can
        // be tapped.
        AppTestSupport.await("the about sheet", () -> {
            AboutBottomSheet sheet = (AboutBottomSheet) landing.getSupportFragmentManager().findFragmentByTag("about_bottom_sheet");
            return sheet != null && sheet.getView() != null && sheet.getView().isShown();
        });
        return landing.getSupportFragmentManager().findFragmentByTag("about_bottom_sheet").getView();
    }

    /** Opens the sheet, taps its row and gives what the app started; the sheet is dismissed. */
    private static Intent tap(RegisterLandingPageActivity landing, String row) {
        View sheet = open(landing);
        // Drains every recorded started intent, so the one read after the tap belongs to this row
        // and not to the landing screen or an earlier row.
        while (AppTestSupport.nextStarted() != null) {
            // what the earlier screens started
        }
        AppTestSupport.tapText(sheet, row);
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        AppTestSupport.await(row + " started", () -> (started[0] = AppTestSupport.nextStarted()) != null);
        // the sheet slides away in frames
        AppTestSupport.await("the sheet dismissed", () -> {
            // Each check advances the main looper by 16 ms, about one frame, so the dismiss
            // animation runs until the fragment is removed.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            return landing.getSupportFragmentManager().findFragmentByTag("about_bottom_sheet") == null;
        });
        return started[0];
    }

    /**
     * Depth-first search, parent before children, returning the first view whose content
     * description equals the text, or null. String.valueOf turns a missing description into
     * "null", so views without one never match here.
     */
    private static View withDescription(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
