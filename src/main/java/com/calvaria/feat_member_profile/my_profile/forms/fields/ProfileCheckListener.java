/*
 * The three actions ProfileCheckDialog binds: fix location, edit experience, hide profile.
 */
package com.calvaria.feat_member_profile.my_profile.forms.fields;

public interface ProfileCheckListener {
    void onFixLocation();
    void onEditExperience();
    void onHideProfile();
}
