package com.calvaria.feat_member_profile_edition;

/**
 * Fixed integer resource identifiers referenced by this module.
 */
public final class ResourceIds {
    public static final int resourceIdOne = 2131099958;
    public static final int resourceIdTwo = 2131099959;
    public static final int resourceIdThree = 2131099974;
    public static final int resourceIdFour = 2131100016;
}
