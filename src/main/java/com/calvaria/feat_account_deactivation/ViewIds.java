package com.calvaria.feat_account_deactivation;

/**
 * Resource ids of the dialog's confirm and cancel buttons and of a checkbox.
 */
public final class ViewIds {

    public static final int confirmButtonId = 2131362563;
    public static final int cancelButtonId = 2131362610;

    public static final int checkboxId = 2131363331;
}
