package com.calvaria.feat_member_profile;

public final class DrawableIds {
    /**
     * Fixed drawable resource ids for this module.
     */
    public static final int drawableOne = 2131231107;
    public static final int drawableTwo = 2131231108;
    public static final int drawableThree = 2131231148;
    public static final int drawableFour = 2131231184;
}
