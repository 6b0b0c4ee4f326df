/*
 * Declares one no-argument completion hook, onComplete, for implementers.
 */
package com.calvaria.feat_member_profile_edition.education;

public interface ProfileCallback {

    void onComplete();
}
