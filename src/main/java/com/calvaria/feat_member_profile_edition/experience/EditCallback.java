/*
 * Declares one no-argument completion hook, onComplete, for its implementers.
 */
package com.calvaria.feat_member_profile_edition.experience;

public interface EditCallback {

    void onComplete();
}
