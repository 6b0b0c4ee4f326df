/*
 * Fixed integer ids for data-binding variables, which DataBinderMapperImpl maps back to their
 * names.
 */
package com.calvaria.feat_post_registration_application;

public class BindingIds {
    public static final int firstId = 202;
    public static final int secondId = 228;
    public static final int thirdId = 362;

    /**
     * These aliases share the values of the numbered constants above.
     */
    public static final int itemId = firstId;
    public static final int listenerId = secondId;
    public static final int visibilityId = thirdId;
}
