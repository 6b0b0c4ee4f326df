package com.calvaria.feat_member_profile;

public final class StringIds {
    /**
     * Fixed string resource ids for this module.
     */
    public static final int stringOne = 2131755010;
    public static final int stringTwo = 2131755033;
    public static final int stringThree = 2131755040;
}
