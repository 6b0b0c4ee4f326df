package com.calvaria.feat_post_registration_save_job;

/**
 * Layout resource ids of this module.
 */
public final class LayoutIds {

    /**
     * Layout id that DataBinderMapperImpl maps to SaveJobBindingImpl.
     */
    public static final int postRegistrationSaveJobLayout = 2131558625;
}
