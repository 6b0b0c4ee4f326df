/*
 * Single-method callback set on the keyword search binding; the activity's implementation hides
 * the keyboard and closes the screen.
 */
package com.calvaria.feat_course_search.keyword;

public interface KeywordCallback {

	void onKeywordChanged();

}
