/*
 * Gives code in this package named constants for string resources, each set to an R.string id.
 * Constant names do not always follow the resource names: camel-case names map to snake-case
 * resources, and the first_name and last_name groups hold personal information texts.
 */
package com.calvaria.feat_member_profile_edition;

import com.calvaria.R;

/**
 * Resource ids of this module's strings.
 */
public final class StringIds {
    /**
     * LOADING_MESSAGE, loadingMessage and loading_message all hold the same id.
     */
    public static final int LOADING_MESSAGE = R.string.loading_message;
    public static final int attachment_message = R.string.attachment_message;
    public static final int choosePhoto = R.string.choose_photo;
    public static final int extensionFormat = R.string.extension_format;
    // the personal information editor's nationality field (the binding names it first_name)
    public static final int first_name = R.string.personal_information_nationality;
    /**
     * The message for an empty nationality field, paired with first_name above.
     */
    public static final int first_name_empty = R.string.personal_information_nationality_empty;
    public static final int hintDefault = R.string.hint_default;
    public static final int hintNoLimit = R.string.hint_no_limit;
    public static final int hintSingle = R.string.hint_single;
    public static final int hintWithLimit = R.string.hint_with_limit;
    // and its work-permit field (the binding names it last_name)
    public static final int last_name = R.string.personal_information_work_permit;
    /**
     * The message for an empty work-permit field, paired with last_name.
     */
    public static final int last_name_empty = R.string.personal_information_work_permit_empty;
    public static final int cameraUnavailable = R.string.camera_unavailable;
    public static final int loadingMessage = R.string.loading_message;
    public static final int loading_message = R.string.loading_message;
    public static final int memberProfileCvEditEmptyCvCta = R.string.member_profile_cv_edit_empty_cv_cta;
    public static final int photoOptions = R.string.photo_options;
    /**
     * The section title and subtitle each have a label and a matching empty-field message.
     */
    public static final int section_subtitle = R.string.section_subtitle;
    public static final int section_subtitle_empty = R.string.section_subtitle_empty;
    public static final int section_title = R.string.section_title;
    public static final int section_title_empty = R.string.section_title_empty;
    public static final int skill_too_long_error = R.string.skill_too_long_error;
    public static final int takePhoto = R.string.take_photo;
    public static final int upload_file = R.string.upload_file;
}
