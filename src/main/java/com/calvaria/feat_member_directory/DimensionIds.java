/*
 * Holds two int constants, each assigned once in a static initializer.
 */
package com.calvaria.feat_member_directory;

public final class DimensionIds {
    public static final int emptyMessageRes;
    public static final int listTitleRes;

    static {
        emptyMessageRes = 2131099946;
        listTitleRes = 2131099958;
    }
}
