/*
 * Callback with one no-argument action; ProfileCompletionDialog binds one that dismisses itself.
 */
package com.calvaria.feat_member_profile.my_profile.forms;

public interface CloseListener {
    void onClose();
}
