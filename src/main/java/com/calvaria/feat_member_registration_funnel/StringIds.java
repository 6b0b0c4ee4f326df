/*
 * Re-exports eleven string ids of the shared R class: title, subtitle and description texts for
 * education, experiences and profile, plus one profile message and one loading message. Each
 * constant is bound to the R field with the matching resource name.
 */
package com.calvaria.feat_member_registration_funnel;

import com.calvaria.R;

/**
 * Resource ids of this module's strings.
 */
public final class StringIds {
    public static final int educationDescription = R.string.education_description;
    public static final int educationSubtitle = R.string.education_subtitle;
    public static final int educationTitle = R.string.education_title;
    public static final int experiencesDescription = R.string.experiences_description;
    public static final int experiencesSubtitle = R.string.experiences_subtitle;
    public static final int experiencesTitle = R.string.experiences_title;
    public static final int loading_message = R.string.loading_message;
    public static final int profileDescription = R.string.profile_description;
    public static final int profileMessage = R.string.profile_message;
    public static final int profileSubtitle = R.string.profile_subtitle;
    public static final int profileTitle = R.string.profile_title;
}
