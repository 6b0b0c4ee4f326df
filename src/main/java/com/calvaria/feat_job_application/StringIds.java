/*
 * String resource ids from the app-level com.calvaria.R, copied under the same names, so a lookup
 * through this class and one through R give the same text. The set covers the attachment labels,
 * the confirmations for clearing an attachment or a CV, the company format, button labels, the
 * phone-required modal's title, message and button, and select_file.
 */
package com.calvaria.feat_job_application;

/**
 * Strings of the job application screens.
 */
public final class StringIds {
    public static final int attachmentsEmptyLabel = com.calvaria.R.string.attachmentsEmptyLabel;
    public static final int attachmentsLabel = com.calvaria.R.string.attachmentsLabel;
    public static final int cancel = com.calvaria.R.string.cancel;
    public static final int clear_attachment_confirmation = com.calvaria.R.string.clear_attachment_confirmation;
    public static final int clear_cv_confirmation = com.calvaria.R.string.clear_cv_confirmation;
    public static final int companyFormat = com.calvaria.R.string.companyFormat;
    public static final int confirm = com.calvaria.R.string.confirm;
    public static final int defaultButton = com.calvaria.R.string.defaultButton;
    public static final int jobPageButton = com.calvaria.R.string.jobPageButton;
    public static final int phone_required_modal_button_text = com.calvaria.R.string.phone_required_modal_button_text;
    public static final int phone_required_modal_message = com.calvaria.R.string.phone_required_modal_message;
    public static final int phone_required_modal_title = com.calvaria.R.string.phone_required_modal_title;
    public static final int select_file = com.calvaria.R.string.select_file;
}
