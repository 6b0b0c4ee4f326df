/*
 * Callback with no arguments, fired when a member entry is clicked.
 */
package com.calvaria.feat_onboarding.modals.members;

public interface MemberClickListener {
    void onClick();
}
