/*
 * Holds two integer resource ids as constants, both set once when the class loads.
 */
package com.calvaria.feat_newsfeed;

public final class NewsfeedIdsThree {
    public static final int firstResourceId;
    public static final int secondResourceId;

    static {
        firstResourceId = 2131886318;
        secondResourceId = 2131887542;
    }
}
