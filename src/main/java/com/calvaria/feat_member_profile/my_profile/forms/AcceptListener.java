/*
 * Callback with a single no-argument action; IndexationDialog binds one that dismisses itself.
 */
package com.calvaria.feat_member_profile.my_profile.forms;

public interface AcceptListener {
    void onAccept();
}
