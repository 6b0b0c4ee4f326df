/*
 * Callback with a single no-argument method that signals an action.
 */
package com.calvaria.feat_member_profile_edition.skills;

public interface OnActionListener {
    void onAction();
}
