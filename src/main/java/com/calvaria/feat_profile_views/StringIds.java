package com.calvaria.feat_profile_views;

// Resource ids used by this module.
public final class StringIds {

    /**
     * Fixed integer values, set once in the static initializer and never reassigned.
     */
    public final static int firstStringId;
    public final static int secondStringId;

    static {
        firstStringId = 2131886986;
        secondStringId = 2131887412;
    }
}
