package com.calvaria.feat_profile_views;

// Resource ids used by this module.
public final class ResourceIds {

    /**
     * Fixed integer values, set once in the static initializer and never reassigned.
     */
    public final static int firstId;
    public final static int secondId;
    public final static int thirdId;

    static {
        firstId = 2131558497;
        secondId = 2131558741;
        thirdId = 2131558877;
    }
}
