/*
 * Declares a request code, 202, and a result code, 210, as shared constants.
 */
package com.calvaria.feat_dialog_restricted_connection_request;

public class RestrictedRequestConstants {
    public static final int REQUEST_CODE = 202;
    public static final int RESULT_CODE = 210;
}
