/*
 * No-argument callback that chosen-skill rows use to remove their skill.
 */
package com.calvaria.feat_member_profile_edition.skills;

public interface SkillRemovalListener {
    void onRemove();
}
