package com.calvaria.feat_post_registration_save_job;

/**
 * Data binding variable ids of this module.
 */
public class BindingVariableIds {

    /**
     * Ids used by the generated binding setters; they are fixed integers, not resource ids.
     */
    public static final int handler = 202;
    public static final int saveState = 298;
    public static final int text = 362;

    public static final int loadState = 1;
}
