/*
 * Callbacks the location layout fires for manual picking or automatic detection.
 */
package com.calvaria.feat_member_profile_edition.location;

public interface LocationPickerListener {
    void onPickLocationRequested();

    void onDetectLocationRequested();
}
