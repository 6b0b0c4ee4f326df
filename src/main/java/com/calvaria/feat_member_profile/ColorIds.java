package com.calvaria.feat_member_profile;

public final class ColorIds {
    /**
     * Fixed color resource ids for this module.
     */
    public static final int colorOne = 2131099838;
    public static final int colorTwo = 2131099942;
    public static final int colorThree = 2131099958;
}
