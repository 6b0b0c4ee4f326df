/*
 * Collects string resource ids for this feature as static constants. Three lines of the success
 * message are assigned in a static block, and three instruction and subtitle strings are assigned
 * directly. Either way, each field holds the id from the generated R class.
 */
package com.calvaria.feat_post_registration_application;

public final class PostRegistrationStringIds {
    public static final int firstStringId;
    public static final int secondStringId;
    public static final int thirdStringId;

    static {
        firstStringId = R.string.post_logged_out_application_success_message_first_line;
        secondStringId = R.string.post_logged_out_application_success_message_second_line;
        thirdStringId = R.string.post_logged_out_application_success_message_third_line;
    }

    public static final int ho_application_instructions = R.string.ho_application_instructions;
    public static final int offline_application_instructions = R.string.offline_application_instructions;
    public static final int registration_subtitle_anonymous = R.string.registration_subtitle_anonymous;
}
