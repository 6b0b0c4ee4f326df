package com.calvaria.feat_member_profile;

public final class LayoutIds {
    /**
     * Fixed resource id for this module.
     */
    public static final int layoutId = 2130903040;
}
