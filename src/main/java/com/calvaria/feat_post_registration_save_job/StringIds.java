package com.calvaria.feat_post_registration_save_job;

/**
 * String resource ids of this module.
 */
public final class StringIds {

    public static final int stringBeforeDialogText = 2131887383;
    /**
     * Text of the dialog; it must contain the "green_dot" marker for the drawable span.
     */
    public static final int dialogText = 2131887384;
    public static final int stringAfterDialogText = 2131887385;
}
