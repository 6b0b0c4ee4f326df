/*
 * Gives the three message-sent string resources of the course inquiry flow short constant names
 * for callers.
 */
package com.calvaria.feat_course_page;

public final class CourseInquiryStringRes {
    public static final int messageSentCta = R.string.course_inquiry_message_sent_cta;
    public static final int messageSentMessage = R.string.course_inquiry_message_sent_message;
    public static final int messageSentTitle = R.string.course_inquiry_message_sent_title;
}
