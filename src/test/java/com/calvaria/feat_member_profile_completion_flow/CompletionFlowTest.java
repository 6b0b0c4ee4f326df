/*
 * Runs the "Complete your profile" flow for a member missing an introduction. The flow activity
 * shows one editor at a time, and saving the introduction both stores it on the server and moves
 * on to the experience editor. Pressing back then raises an exit confirmation, and choosing to
 * keep going must close it while the flow stays open.
 */
package com.calvaria.feat_member_profile_completion_flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.experience.ExperienceEditFragment;
import com.calvaria.feat_member_profile_edition.introduction.IntroductionEditFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** "Complete your profile" on my profile steps through the editors of what is missing; leaving asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CompletionFlowTest {

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void stepsThroughTheMissingPartsAndConfirmsLeaving() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("lea.hoffmann@example.com", "Lea");
        // The banner is awaited first because My profile binds the server's data after it opens.
        ProfileTestSupport.awaitText(profile, "Complete your profile");
        AppTestSupport.tapText(profile.getWindow().getDecorView(), "Complete your profile");
        CompletionFlowActivity flow = AppTestSupport.follow(CompletionFlowActivity.class);

        // the first missing part: the introduction
        IntroductionEditFragment introduction = ProfileTestSupport.editorOf(flow, IntroductionEditFragment.class);
        introduction.getBinding().editText.setText("Robotics engineer moving into data science projects.");
        // The test waits for the button's text before tapping it, so the tap follows the text
        // change made just above.
        AppTestSupport.awaitText(flow.getWindow().getDecorView(), "Save and continue");
        AppTestSupport.tapText(flow.getWindow().getDecorView(), "Save and continue");
        // saved, and on to the next missing part: an experience
        ProfileTestSupport.editorOf(flow, ExperienceEditFragment.class);
        // Checked only after the next editor is shown, by which point the save has reached the
        // store for member 1603.
        assertEquals("Robotics engineer moving into data science projects.",
                ProfileTestSupport.stored(1603).get("introduction").getAsString());

        flow.onBackPressed();
        // The tag is awaited first, and then the fragments are scanned for the dialog's class to
        // get it typed. If several were to match, the last one would win.
        AppTestSupport.await("the exit confirmation", () -> flow.getSupportFragmentManager().findFragmentByTag("exit_profile_completion_flow") != null);
        DialogFragment exit = null;
        for (androidx.fragment.app.Fragment f : flow.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExitCompletionFlowDialogFragment) {
                exit = (DialogFragment) f;
            }
        }
        assertTrue(exit != null);
        // its two choices say what they do: staying keeps the flow open
        View choices = exit.requireView();
        // Waiting for "Leave" makes sure the dialog's texts are bound before "Keep going" is
        // tapped.
        AppTestSupport.awaitText(choices, "Leave");
        AppTestSupport.tapText(choices, "Keep going");
        AppTestSupport.await("the confirmation closed", () -> flow.getSupportFragmentManager().findFragmentByTag("exit_profile_completion_flow") == null);
        // Once the confirmation has closed, the flow must not be finishing.
        assertFalse(flow.isFinishing());
    }
}
