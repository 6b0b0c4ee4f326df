/*
 * Aliases two of this feature's view resource ids as constants.
 */
package com.calvaria.feat_course_search;

public final class ViewIds {
    public static final int searchInput = R.id.searchInput;
    public static final int toolbar = R.id.toolbar;
}
