package com.calvaria.feat_post_registration_save_job;

/**
 * Drawable resource ids of this module.
 */
public final class DrawableIds {

    /**
     * Resource id used for the green-dot span in the dialog text.
     */
    public static final int greenDotDrawable = 2131231008;
}
