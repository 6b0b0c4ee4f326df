/*
 * Exposes the restricted connection request dialog's string resource ids as constants, each text
 * in a plain form and a selected form: title, message and accept label.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

import com.calvaria.R;

/**
 * Resource ids of this module's strings.
 */
public final class DialogStrings {
    public static final int acceptLabel = R.string.restricted_request_accept;
    public static final int acceptLabelSelected = R.string.restricted_request_accept_selected;
    public static final int message = R.string.restricted_request_message;
    public static final int messageSelected = R.string.restricted_request_message_selected;
    public static final int title = R.string.restricted_request_title;
    public static final int titleSelected = R.string.restricted_request_title_selected;
}
