/*
 * Lists the kinds of profile edit, with separate add and edit values for experience, education,
 * awards and sections.
 */
package com.calvaria.model.profile3;

public enum EditProfileType {
    PICTURE_NAME,
    INTRODUCTION,
    ADD_EXPERIENCE,
    EDIT_EXPERIENCE,
    ADD_EDUCATION,
    EDIT_EDUCATION,
    PERSONAL_INFORMATION,
    CONTACT,
    LANGUAGES,
    SKILLS,
    ATTACHMENTS,
    CVS,
    ADD_AWARD,
    EDIT_AWARD,
    ADD_SECTION,
    EDIT_SECTION,
    LOCATION
}
