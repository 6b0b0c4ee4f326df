package com.calvaria.feat_member_profile_edition;

/**
 * Runs the save action of the profile editor screen.
 */
public interface SaveListener {
    void execute();
}
