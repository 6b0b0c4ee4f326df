/*
 * Checks that a skill chosen from the suggestions is stored with its code and shown on my profile,
 * with the server started once for the class. The editor's private binding is read through
 * ProfileTestSupport.field. A typed prefix then brings the suggestion that choose picks.
 */
package com.calvaria.feat_member_profile_edition;

import static org.junit.Assert.assertTrue;



import com.calvaria.AppTestSupport;
import com.calvaria.feat_member_profile.my_profile.MyProfileActivity;
import com.calvaria.feat_member_profile.my_profile.ProfileTestSupport;
import com.calvaria.feat_member_profile_edition.binding.MemberProfileSkillsBinding;
import com.calvaria.feat_member_profile_edition.skills.EditSkillsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A skill from the suggestions, saved and shown on my profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SkillsEditTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void suggestedSkillIsSavedAndShown() {
        MyProfileActivity profile = ProfileTestSupport.openMyProfile("nora.lindqvist@example.com", "Nora");
        EditSkillsFragment editor = ProfileTestSupport.openEditor(profile, "sectionSix", EditSkillsFragment.class);
        // The binding is reached by the field's name, so renaming that field in EditSkillsFragment
        // breaks this test.
        MemberProfileSkillsBinding binding = ProfileTestSupport.field(editor, "binding");
        binding.skillInput.setText("power");
        ProfileTestSupport.choose(binding.skillInput, "Power BI");
        ProfileTestSupport.saveAndReturn(profile, editor.requireActivity());

        // The check looks for the skill's code, not its shown name, in the compact JSON of the
        // stored skills, so "Power BI" must be saved as power-bi.
        assertTrue(ProfileTestSupport.stored(1601).get("skills").toString().contains("\"code\":\"power-bi\""));
        ProfileTestSupport.awaitText(profile, "Power BI");
    }
}
