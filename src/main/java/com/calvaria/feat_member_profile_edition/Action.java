/*
 * Declares one callback that takes no arguments, returns nothing, and runs via execute.
 */
package com.calvaria.feat_member_profile_edition;

public interface Action {
    void execute();
}
