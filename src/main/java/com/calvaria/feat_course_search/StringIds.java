/*
 * Aliases one of this feature's string resource ids as a constant.
 */
package com.calvaria.feat_course_search;

public final class StringIds {
    public static final int gefl_error_retry = R.string.course_search_gefl_error_retry;
}
