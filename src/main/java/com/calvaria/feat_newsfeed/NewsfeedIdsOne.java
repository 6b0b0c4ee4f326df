/*
 * Holds one integer resource id as a constant, set when the class loads.
 */
package com.calvaria.feat_newsfeed;

public final class NewsfeedIdsOne {
    public static final int resourceId;

    static {
        resourceId = 2131099958;
    }
}
