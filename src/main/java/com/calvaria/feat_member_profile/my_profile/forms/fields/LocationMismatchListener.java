/*
 * These are the actions the location dialog's layout calls: confirm the checked option, or open
 * the location editor.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

public interface LocationMismatchListener {
    void onConfirm();

    void onEditLocation();
}
