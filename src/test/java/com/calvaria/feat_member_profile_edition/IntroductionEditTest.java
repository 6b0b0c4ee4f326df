/*
 * Tests the introduction editor opened from my profile. A valid text is saved, stored and shown on
 * my profile, while a short one is refused with the rule's message and the editor stays open.
 */
package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.introduction.IntroductionEditFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The introduction, edited from my profile, saved and shown; its length rule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class IntroductionEditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void introductionIsSavedAndShownOnMyProfile() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        IntroductionEditFragment editor = ProfileTestSupport.openEditor(profile, "frameTwo", IntroductionEditFragment.class);
        // getBinding gives the editor's form directly, so no lookup of a field by name is needed.
        editor.getBinding().editText.setText("I turn raw event data into dashboards that product teams use daily.");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        assertEquals("I turn raw event data into dashboards that product teams use daily.",
                ProfileTestSupport.stored(1601).get("introduction").getAsString());
        // Awaiting only the opening words keeps the check true whether or not my profile shows the
        // text in full.
        ProfileTestSupport.awaitText(profile, "I turn raw event data into dashboards");
    }

    @Test
    public void tooShortIntroductionShowsTheRuleAndIsNotSaved() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("noah.berg@example.com", "Noah");
        IntroductionEditFragment editor = ProfileTestSupport.openEditor(profile, "frameOne", IntroductionEditFragment.class);
        // "Hello there" has 11 characters: it is not empty and is under the 20 that the message
        // names, so the length rule applies.
        editor.getBinding().editText.setText("Hello there");
        ProfileTestSupport.tapSave(editor.requireActivity());
        ProfileTestSupport.awaitText(editor.requireView(), "Your introduction needs at least 20 characters, or none.");
        // The editing activity staying open and the record having no introduction key show that
        // nothing was saved.
        assertFalse(editor.requireActivity().isFinishing());
        assertFalse(ProfileTestSupport.stored(1602).has("introduction"));
    }
}
